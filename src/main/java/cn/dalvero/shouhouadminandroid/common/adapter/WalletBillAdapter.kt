/*
 * Renders one wallet ledger entry: content and type, reason and order code, a shortened start
 * time, status, and a signed, coloured amount chosen by type.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.WalletBillData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletBillAdapter(
    resId: Int,
    data: MutableList<WalletBillData>?
) : BaseQuickAdapter<WalletBillData, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: WalletBillData) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: WalletBillData) {
        //晚上12:30-提现-收入
        holder.setText(R.id.tv_time_type, "${item.content}-${item.type}")
        holder.setText(R.id.tv_desc, "${item.reason}  ${item.orderCode}")
        //日期从第6个字符起截取
        val date = item.startTime.substring(5)
        holder.setText(R.id.tv_date, date)
        //状态
        holder.setText(R.id.tv_remark, item.status)
        // 收入 gets a plus sign in color51D47C and 支出 a minus sign in colorFF5C5C. Any other type
        // sets neither the amount text nor its color here.
        if (item.type == "收入") {
            holder.setText(R.id.tv_amount, "+${item.money}")
            holder.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color51D47C))
        } else if (item.type == "支出") {
            holder.setText(R.id.tv_amount, "-${item.money}")
            holder.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.colorFF5C5C))
        }
    }
}
