/*
 * Binds one dispatch record per row, showing only its remarks text and its operation time; there
 * is no click handling or conditional layout.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SendOrderRecordsAdapter(layoutResId: Int, data: MutableList<SendOrderRecordsData>) :
    BaseQuickAdapter<SendOrderRecordsData, BaseViewHolder>(layoutResId, data) {
    
    override fun convert(holder: BaseViewHolder, item: SendOrderRecordsData) {
        holder.setText(R.id.name_view, item.remarks)
        holder.setText(R.id.operate_datetime_view, item.operateTime)
    }
    
}
