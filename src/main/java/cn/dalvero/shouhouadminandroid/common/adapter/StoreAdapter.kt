/*
 * Shows each store name as a selectable chip whose look follows the item's isSelected flag. The
 * adapter never changes that flag itself, so the style changes only after the data is updated and
 * the row is rebound.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.graphics.Color
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.StoreData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StoreAdapter(
    resId: Int,
    data: MutableList<StoreData>?
) : BaseQuickAdapter<StoreData, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: StoreData) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: StoreData) {
        holder.setText(R.id.tv_name, item.storeName)
        // Selected rows get a blue background with white text; others get a white background with
        // color333 text. Both properties are set each time, so recycled holders reset.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_bg_blue_2_radio_8)
            holder.setTextColor(R.id.tv_name, Color.WHITE)
        } else {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.shape_bg_white_radio_8)
            holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.color333))
        }
    }
}
