/*
 * Binds one workbench grid cell for the nested grids in WorkbenchGroupAdapter. Each cell gets its
 * icon from the fixed image host plus iconurl and its function name as the label. It also gets a
 * message badge driven by the item's num. The full image URL is logged on every bind.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.widget.ImageView
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchItemData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import glide.GlideOptions
import timer.LogHelper

class WorkbenchItemAdapter(layoutResId: Int, data: MutableList<WorkbenchItemData>) : BaseQuickAdapter<WorkbenchItemData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WorkbenchItemData) {
        // Logged on every bind, so scrolling the grid repeats this entry for each cell.
        LogHelper.logError("imageURL","http://image.shop.example/${item.iconurl}")
        Glide.with(BaseApplication.context).load("http://image.shop.example/${item.iconurl}").apply(GlideOptions.defaultOptions()).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_label,item.funname)
        // The badge is hidden for zero or negative counts. Counts from 1 to 99 are shown as the
        // number, and 100 or more is shown as "99+", e.g. 150 gives "99+".
        if(item.num<=0) {
            holder.setVisible(R.id.tv_msg_count, false)
        } else {
            holder.setVisible(R.id.tv_msg_count, true)
            holder.setText(R.id.tv_msg_count, if(item.num >=100) "99+" else "${item.num}")
        }
    }
}
