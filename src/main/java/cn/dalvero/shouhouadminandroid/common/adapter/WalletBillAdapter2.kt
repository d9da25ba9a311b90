/*
 * Binds one WalletBillData row each; the sign and color of the amount come from type, and the
 * status color comes from status.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.text.TextUtils
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.WalletBillData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WalletBillAdapter2(layoutResId: Int, data: MutableList<WalletBillData>?) :
    BaseQuickAdapter<WalletBillData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: WalletBillData) {
        bindWalletBill(holder, item)
    }


    protected fun bindWalletBill(holder: BaseViewHolder, item: WalletBillData) {
        holder.setText(R.id.typeName, item.content)
        // Only the two literal type values set the amount; any other type leaves the zsr view's
        // text and color as the layout or an earlier bind left them.
        if (item.type == "收入") {
            holder.setText(R.id.zsr, "+" + item.money)
            holder.setTextColor(R.id.zsr, ColorUtils.getColor(R.color.blue))
        } else if (item.type == "支出") {
            holder.setText(R.id.zsr, "-" + item.money)
            holder.setTextColor(R.id.zsr, ColorUtils.getColor(R.color.turquoise))
        }
        // reason is appended after " | " only when it is non-empty, so time T with reason R shows
        // "T | R".
        val time =
            if (TextUtils.isEmpty(item.reason)) item.time else item.time + " | " + item.reason
        holder.setText(R.id.time, time)
        holder.setText(R.id.status, item.status)
        if (item.status.contains("提现中")) {
            holder.setTextColor(R.id.status, ColorUtils.getColor(R.color.txtYellow))
        } else {
            holder.setTextColor(R.id.status, ColorUtils.getColor(R.color.red_f03))
        }
    }
}
