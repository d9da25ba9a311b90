/*
 * Shows each ShopDetailListData entry as a row with a Glide-loaded picture, the part name and the
 * quantity.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import androidx.appcompat.widget.AppCompatImageView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.ShopDetailListData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopDetailAdapter2(layoutResId: Int, data: MutableList<ShopDetailListData>?) :
    BaseQuickAdapter<ShopDetailListData, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: ShopDetailListData) {
        bindShopDetail(holder, item)
    }

    /**
     * Glide's into replaces any earlier request on iconView, so a recycled row shows the picture
     * of its new item; both texts get fixed labels prepended in code.
     */
    protected fun bindShopDetail(holder: BaseViewHolder, item: ShopDetailListData) {
        val iconView = holder.getView<AppCompatImageView>(R.id.iconIV)
        Glide.with(iconView).load(item.picUrl).into(iconView)
        holder.setText(R.id.title, "安装内容：商品名称" + item.partName)
        holder.setText(R.id.qty, "数量：" + item.qty + "件")
    }
}
