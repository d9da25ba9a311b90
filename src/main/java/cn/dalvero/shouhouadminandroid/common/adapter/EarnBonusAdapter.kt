/*
 * Binds bonus-task rows, showing the task title, the date range, the bonus amount as text and the
 * status, straight from each item.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.AllEarnBonusData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EarnBonusAdapter(layoutResId: Int, data: MutableList<AllEarnBonusData>) : BaseQuickAdapter<AllEarnBonusData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: AllEarnBonusData) {
        holder.setText(R.id.tv_label, item.tasktitle)
        // Start and end dates are joined with a hyphen, e.g. "A" and "B" become "A-B".
        holder.setText(R.id.tv_time, item.startdate + "-" + item.enddate)
        holder.setText(R.id.tv_amount,item.bonus.toString())
        holder.setText(R.id.tv_state,item.status)
    }
}
