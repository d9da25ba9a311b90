/*
 * Supplies banner pages for the workbench banner view, inflating one fixed layout for every view
 * type and setting each page's icon from the item's image resource id.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.BannerWorkbenchData
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.BaseBannerAdapter

class BannerWorkbenchAdapter: BaseBannerAdapter<BannerWorkbenchData>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_workbench
    }

    override fun bindData(holder: BaseViewHolder<BannerWorkbenchData>?, data: BannerWorkbenchData?, position: Int, pageSize: Int) {
        bindBanner(holder,data,position,pageSize)
    }

    protected fun bindBanner(holder: BaseViewHolder<BannerWorkbenchData>?, data: BannerWorkbenchData?, position: Int, pageSize: Int) {
        if (holder!=null) {
            // The !! applies to the safe-call result, so a null data item or null imageSrc throws
            // here.
            holder.setImageResource(R.id.iv_icon, data?.imageSrc!!)
        }
    }
}
