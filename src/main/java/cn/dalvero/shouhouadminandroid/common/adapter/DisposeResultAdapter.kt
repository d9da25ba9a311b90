/*
 * Binds each DisposeResultBean to a single text view, showing its sysVaule and choosing background
 * and text colour from the bean's isSelected flag. BaseQuickAdapter calls convert for every row it
 * binds, so how a row looks comes only from the bean's current state.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.graphics.Color
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 处理结果adapter
 */
class DisposeResultAdapter(layoutResId: Int, data: MutableList<DisposeResultBean>?) :
    BaseQuickAdapter<DisposeResultBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DisposeResultBean) {
        holder.setText(R.id.item_order_balance_child_comment_tv, item.sysVaule)
        // Both branches set the background and the colour, so a recycled view that was drawn as
        // selected is reset when it is bound to an unselected item.
        if (item.isSelected){
            holder.setBackgroundResource(R.id.item_order_balance_child_comment_tv, R.drawable.round_corner_blue)
            holder.setTextColor(R.id.item_order_balance_child_comment_tv, Color.WHITE)
        } else {
            holder.setBackgroundResource(R.id.item_order_balance_child_comment_tv, R.drawable.btn_not_clicked_round)
            holder.setTextColor(R.id.item_order_balance_child_comment_tv, ColorUtils.getColor(R.color.colorForgetText))
        }
    }
}
