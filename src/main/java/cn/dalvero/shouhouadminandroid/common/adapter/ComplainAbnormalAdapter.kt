/*
 * Binds rows for complained abnormal orders. Each row shows a blue, tappable order code that opens
 * the order detail screen, plus the visit fee, the abnormal reason, the complaint time and the
 * status. A result line joins the status and the audit reason. No state is kept between binds, and
 * each call to convert builds a fresh span for its row.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.ComplainAbnormalData
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderDetailActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ComplainAbnormalAdapter(layoutResId: Int, data: MutableList<ComplainAbnormalData>) : BaseQuickAdapter<ComplainAbnormalData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ComplainAbnormalData) {
        val builder = SpannableString("工单号："+item.orderCode)
        // Offset 4 skips the four-character prefix "工单号：", so the colour and click cover only the
        // order code.
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.blue2d83ec)), 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("orderCode", item.orderCode)
                ActivityUtils.startActivity(intent)
            }
        }, 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The movement method is required for the ClickableSpan to receive taps.
        holder.getView<AppCompatTextView>(R.id.tv_order_code).movementMethod = LinkMovementMethod.getInstance()
        holder.setText(R.id.tv_order_code,builder)
        holder.setText(R.id.tv_fee,"上门费：￥ "+item.settleplatfee+"元")
        holder.setText(R.id.tv_reason,"异常原因："+item.abnormalReason)
        holder.setText(R.id.tv_time,"申诉时间："+item.abnormalComplainTime)
        holder.setText(R.id.tv_state,"状态："+item.abnormalStatus)
        // The status and the audit reason are split across two lines, e.g. a status S and reason R
        // give "S,\nR".
        holder.setText(R.id.tv_result,item.abnormalStatus+",\n"+item.abnormalAuditReason)
    }
}
