/*
 * Fills one list row per IncomeExpendStatisticsData record through BaseQuickAdapter, which calls
 * convert for each bound row and hands the work on to bindIncomeItem.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.IncomeExpendStatisticsData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IncomeExpendAdapter(layoutResId: Int, data: MutableList<IncomeExpendStatisticsData>?) :
    BaseQuickAdapter<IncomeExpendStatisticsData, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, bean: IncomeExpendStatisticsData) {
        bindIncomeItem(holder, bean)
    }

    /**
     * Writes yearMonth as given and each of the eight amount fields through toString into the
     * TextView with the matching id, so the row layout must hold all nine ids.
     */
    protected fun bindIncomeItem(holder: BaseViewHolder, record: IncomeExpendStatisticsData) {
        holder.setText(R.id.date, record.yearMonth)
        holder.setText(R.id.zsr, record.zsr.toString())
        holder.setText(R.id.smfsr, record.smfsr.toString())
        holder.setText(R.id.rwzc, record.rwzc.toString())
        holder.setText(R.id.qtsr, record.qtsr.toString())
        holder.setText(R.id.zzc, record.zzc.toString())
        holder.setText(R.id.qtzc, record.qtzc.toString())
        holder.setText(R.id.cpcf, record.cpcf.toString())
        holder.setText(R.id.yetx, record.yetx.toString())
    }

}
