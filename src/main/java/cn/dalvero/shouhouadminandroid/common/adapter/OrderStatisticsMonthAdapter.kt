/*
 * Binds one monthly statistics row per item: the month, satisfaction, total fee, order count,
 * distance and a breakdown of the three fee kinds. A "this month" label is shown only for the row
 * matching the current date.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisticsMonthData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.DateUtils

class OrderStatisticsMonthAdapter(layoutResId: Int, data: MutableList<OrderStatisticsMonthData>) :
    BaseQuickAdapter<OrderStatisticsMonthData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: OrderStatisticsMonthData) {
        val now = DateUtils.formatCurrentTime2Date("yyyy-MM-dd")
        // The label is gone unless the current date text, formatted as yyyy-MM-dd, contains
        // item.yearMonth as a substring.
        holder.setGone(R.id.this_month_label_view, !now.contains(item.yearMonth))
        holder.setText(R.id.year_month_view, item.yearMonth)

        holder.setText(
            R.id.satisfaction_result_view,
            if (item.satisfaction == -1) "-" else "${item.satisfaction}%"
        )
        holder.setText(R.id.money_view, item.allfee.toString())
        holder.setText(R.id.total_orders_view, "${item.ordercount}")
        holder.setText(R.id.total_kilometers_view, "${item.distance}")
        holder.setText(
            R.id.hint_view,
            "上门费${item.platfee}/任务${item.taskfee}/其他${item.otherfee}"
        )
    }
    
}
