/*
 * Lists parts for a shop detail: a labelled part name, a picture Glide loads straight from picUrl
 * with no prefix or options, and the quantity with a 件 suffix.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import androidx.appcompat.widget.AppCompatImageView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.ShopDetailListData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopDetailAdapter(
    resId: Int,
    data: MutableList<ShopDetailListData>?
) : BaseQuickAdapter<ShopDetailListData, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: ShopDetailListData) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: ShopDetailListData) {
        holder.setText(R.id.tv_name, "商品名称${item.partName}")
        // Glide.with(image) ties the request to the view's host, and into(image) replaces any
        // earlier request on this recycled view.
        holder.getView<AppCompatImageView>(R.id.iv_pic).also { image ->
            Glide.with(image).load(item.picUrl).into(image)
        }
        // For example, qty 3 shows 3件.
        holder.setText(R.id.tv_num, "${item.qty}" + "件")
    }
}
