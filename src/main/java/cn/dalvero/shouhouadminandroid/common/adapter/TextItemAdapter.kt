/*
 * Lists BLE devices by showing each BleDevice's name in a single text view.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import com.clj.fastble.data.BleDevice
import cn.dalvero.shouhouadminandroid.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TextItemAdapter(
    resId: Int,
    data: MutableList<BleDevice>?
) : BaseQuickAdapter<BleDevice, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: BleDevice) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: BleDevice) {
        // Only the name is shown, so two devices with the same name look identical in this list.
        holder.setText(R.id.tv_text, item.name)
    }
}
