/*
 * Lists AMap search Tip results and marks each row checked or unchecked from a checkedList that
 * runs parallel to the data.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timer.LogHelper

class TipAdapter(layoutResId: Int, data: MutableList<Tip>?, private var checkedList: ArrayList<Boolean>?) :
    BaseQuickAdapter<Tip, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: Tip) {
        bindTip(holder, item)
    }

    protected open fun bindTip(holder: BaseViewHolder, item: Tip) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.tipAddress, item.district + item.address)
        LogHelper.logError("convert", item.address + "--" + item.name + "--" + item.district)
        // The check flags are applied only when checkedList is non-empty and exactly as long as
        // data, and each flag is looked up by the row's layoutPosition.
        if (checkedList != null && checkedList!!.size != 0 && checkedList!!.size == data.size) {
            holder.setVisible(R.id.isChecked, checkedList!![holder.layoutPosition])
        }
    }
}
