/*
 * Shows each candidate for redeploying an order as one label with name, order count and distance,
 * styled by the item's isSelected flag.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.graphics.Color
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RedeployOrderPopAdapter(
    resId: Int,
    data: MutableList<RedeployOrderPopData>?
) : BaseQuickAdapter<RedeployOrderPopData, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: RedeployOrderPopData) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: RedeployOrderPopData) {
        // For example, realName X, orderCount 3 and distance 2.5 give X（3单 2.5km）.
        holder.setText(
            R.id.tv_name,
            "${item.realName}（${item.orderCount}单 ${item.distance}km）"
        )
        // Both branches set background and text color, so a reused holder never keeps the previous
        // item's selection look. Selection is only read from the item here, never changed.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_bg_blue_2_radio_8)
            holder.setTextColor(R.id.tv_name, Color.WHITE)
        } else {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_bg_white_radio_8)
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color333))
        }
    }
}
