package cn.dalvero.shouhouadminandroid.common.adapter

import ble.data.ScanResult
import cn.dalvero.shouhouadminandroid.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists scan results by name only; any other scan fields are not shown.
 */
class TextItemAdapter(
    resId: Int,
    data: MutableList<ScanResult>?
) : BaseQuickAdapter<ScanResult, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: ScanResult) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: ScanResult) {
        // A result without a name passes null straight to the text view.
        holder.setText(R.id.tv_text, item.name)
    }
}
