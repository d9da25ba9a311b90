/*
 * Binds one selectable bike model per row. It colors the name, hint and extra label, and picks the
 * check image from item.isSelected. Text is filled after the styling branch, the same way for both
 * states.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.PcdsBikeModeData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PcdsBikeModeAdapter(layoutResId: Int, data: MutableList<PcdsBikeModeData>) :
    BaseQuickAdapter<PcdsBikeModeData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PcdsBikeModeData) {
        // Both branches set every styled view, so a recycled row always drops the look of the item
        // it showed before.
        if(item.isSelected){
            holder.setTextColor(R.id.custom_text_view, ColorUtils.getColor(R.color.colorPrimary))
            holder.setVisible(R.id.custom_text_view, true)
            holder.setTextColor(R.id.name_view, ColorUtils.getColor(R.color.colorPrimary))
            holder.setTextColor(R.id.hint_view, ColorUtils.getColor(R.color.colorPrimary))
            holder.setBackgroundResource(R.id.checked_image_view, R.drawable.ic_image_bike_checked)
        }else{
            holder.setTextColor(R.id.custom_text_view, ColorUtils.getColor(R.color.color_gray80))
            // The extra label is only made invisible, not gone, so it still takes its space in the
            // row.
            holder.setVisible(R.id.custom_text_view, false)
            holder.setTextColor(R.id.name_view, ColorUtils.getColor(R.color.color_gray80))
            holder.setTextColor(R.id.hint_view, ColorUtils.getColor(R.color.color_gray80))
            holder.setBackgroundResource(R.id.checked_image_view, R.drawable.ic_image_bike_unchecked)
        }
        holder.setText(R.id.hint_view, item.hint)
        holder.setText(R.id.name_view, item.name)
    }
    
}
