/*
 * Shows each dispatch record as one text: a bullet-prefixed remark with its operate time on the
 * following line.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SendOrderRecordsAdapter2(
    resId: Int,
    data: MutableList<SendOrderRecordsData>?
) : BaseQuickAdapter<SendOrderRecordsData, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: SendOrderRecordsData) {
        bindData(holder, item)
    }

    protected fun bindData(holder: BaseViewHolder, item: SendOrderRecordsData) {
        // The embedded newline splits the text into two lines, e.g. remarks R and time T give ·R
        // above T.
        holder.setText(R.id.tv_name, "·${item.remarks}\n${item.operateTime}")
    }
}
