/*
 * Binds workbench function entries as an icon and a label. The icon is loaded with Glide from a
 * fixed image host prefix joined to the item's iconurl using default options, and the label is the
 * function name. Unlike WorkbenchItemAdapter, it shows no count badge.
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

class WorkbenchIconAdapter(layoutResId: Int, data: MutableList<WorkbenchItemData>) : BaseQuickAdapter<WorkbenchItemData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WorkbenchItemData) {
        // iconurl is appended directly after the host path, so it is expected to be a relative
        // path.
        Glide.with(BaseApplication.context).load("http://image.shop.example/${item.iconurl}").apply(GlideOptions.defaultOptions()).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_label,item.funname)
    }
}
