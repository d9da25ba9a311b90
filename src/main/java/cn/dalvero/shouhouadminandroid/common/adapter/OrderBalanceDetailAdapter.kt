/*
 * Shows each OrderBalanceDetailData as one row of type, count and man-hour fee, with
 * BaseQuickAdapter calling convert for each item in its list.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderBalanceDetailAdapter(layoutResId: Int, data: MutableList<OrderBalanceDetailData>?) :
    BaseQuickAdapter<OrderBalanceDetailData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: OrderBalanceDetailData) {
        holder.setText(R.id.item_order_balance_child_comment_tv, item.type)
        holder.setText(R.id.item_order_balance_detail_count_tv, item.count)
        // The fee is turned into text and suffixed with 元, without the ¥ prefix that
        // OrderBalanceAdapter adds.
        holder.setText(R.id.item_account_detail_month_money_tv, item.manhourfee.toString() + "元")
    }
}
