/*
 * Binds abnormal-order rows into a list, each showing a checkbox that mirrors the item's isCheck
 * flag, a tappable order code, the visit fee and the abnormal reason. Tapping the code opens the
 * order detail screen with the code passed as "orderCode". Checkbox taps are only reported to the
 * host, and this adapter never writes isCheck back.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.AbnormalOrderData
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderDetailActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AbnormalOrderAdapter(layoutResId: Int, data: MutableList<AbnormalOrderData>) : BaseQuickAdapter<AbnormalOrderData, BaseViewHolder>(layoutResId, data) {

    init {
        // Registers the checkbox as a child click so the host's child-click listener receives taps
        // and can update isCheck before rebinding.
        addChildClickViewIds(R.id.cb_check)
    }

    override fun convert(holder: BaseViewHolder, item: AbnormalOrderData) {
        holder.getView<AppCompatCheckBox>(R.id.cb_check).isChecked = item.isCheck
        val builder = SpannableString("工单号："+item.orderCode)
        // Offset 4 is the length of the four-character prefix "工单号：", so only the order code
        // itself is coloured and clickable.
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.blue2d83ec)), 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("orderCode", item.orderCode)
                ActivityUtils.startActivity(intent)
            }
        }, 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        holder.getView<AppCompatTextView>(R.id.tv_order_code).movementMethod = LinkMovementMethod.getInstance()
        holder.setText(R.id.tv_order_code,builder)
        holder.setText(R.id.tv_fee,"上门费：￥ "+item.settleplatfee+"元")
        holder.setText(R.id.tv_reason,"异常原因："+item.abnormalReason)
    }

}
