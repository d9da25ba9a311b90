/*
 * Binds one order-detail row per item. It fills the order type, finish time, fee, settlement
 * method, order code, address and rating. The appeal label and appeal button are shown or hidden
 * by complainStatus, and the invite-review button by canComment. Every branch sets visibility
 * explicitly, so a recycled row does not keep the previous item's state.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisOrderDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderStatisOrderDetailAdapter(layoutResId: Int, data: MutableList<OrderStatisOrderDetailData>) :
    BaseQuickAdapter<OrderStatisOrderDetailData, BaseViewHolder>(layoutResId, data) {
    init {
        // Registers these three views so that taps on them go to the adapter's child-click
        // listener rather than the whole-row click.
        addChildClickViewIds(R.id.visit_complaint_view, R.id.order_code_view, R.id.invite_comment_view)
    }

    override fun convert(holder: BaseViewHolder, item: OrderStatisOrderDetailData) {
        holder.setText(R.id.order_type_view, item.ordertype)
        holder.setText(R.id.operate_datetime_view, "${item.finishtime}完成")
        // Joins the two strings with no separator, so the text is settlestatus immediately
        // followed by settleplatfee.
        holder.setText(R.id.money_view, item.settlestatus + item.settleplatfee)
        holder.setText(R.id.settle_method_view, item.settletype)
        // Sets a bracketed default first. The first two branches below replace it with the raw
        // status, and the last branch hides the view.
        holder.setText(R.id.appeal_status_view, "(${item.complainStatus})")
        when (item.complainStatus) {
            "待申诉" -> {
                holder.setVisible(R.id.appeal_status_view, true)
                holder.setText(R.id.appeal_status_view, item.complainStatus)
                holder.setVisible(R.id.visit_complaint_view, true)
                holder.setText(R.id.visit_complaint_view, "去申诉")
            }
            "申诉中", "申诉失败", "申诉成功" -> {
                holder.setVisible(R.id.appeal_status_view, true)
                holder.setText(R.id.appeal_status_view, item.complainStatus)
                holder.setVisible(R.id.visit_complaint_view, true)
                holder.setText(R.id.visit_complaint_view, "查看详情")
            }
            else -> {
                holder.setVisible(R.id.appeal_status_view, false)
                holder.setVisible(R.id.visit_complaint_view, false)
            }
        }
        holder.setText(R.id.order_code_view, "${item.ordercode}>")
        holder.setText(R.id.address_view, "维修地址：${item.address}")
        holder.setText(R.id.order_rating_view, "评价:${item.commentgrade}")

        // 可邀评 shows an enabled invite button, 评价超时 shows it disabled with that text, and any other
        // value hides it.
        when (item.canComment) {
            "可邀评" -> {
                holder.setVisible(R.id.invite_comment_view, true)
                holder.setEnabled(R.id.invite_comment_view, true)
                holder.setText(R.id.invite_comment_view, "邀请评价")
            }
            "评价超时" -> {
                holder.setVisible(R.id.invite_comment_view, true)
                holder.setEnabled(R.id.invite_comment_view, false)
                holder.setText(R.id.invite_comment_view, "评价超时")
            }
            else -> {
                holder.setVisible(R.id.invite_comment_view, false)
                holder.setEnabled(R.id.invite_comment_view, false)
            }
        }
    }

}
