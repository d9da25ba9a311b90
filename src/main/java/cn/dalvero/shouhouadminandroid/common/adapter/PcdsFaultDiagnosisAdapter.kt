/*
 * Binds fault-diagnosis rows in two styles chosen by item.type. Type 0 gets bold 16-size gray text
 * and no status or arrow. Type 1 gets regular 14-size text, and its status decides between a gray
 * 待检测 label, a next arrow, or a red 故障 label.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.common.bean.PcdsFaultDiagnosisData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PcdsFaultDiagnosisAdapter(layoutResId: Int, data: MutableList<PcdsFaultDiagnosisData>) :
    BaseQuickAdapter<PcdsFaultDiagnosisData, BaseViewHolder>(layoutResId, data) {
    
    override fun convert(holder: BaseViewHolder, item: PcdsFaultDiagnosisData) {
        val nameView: AppCompatTextView = holder.getView(R.id.fault_name_view)
        nameView.text = item.name
        when (item.type) {
            0 -> {
                nameView.setTextColor(ColorUtils.getColor(R.color.color_gray72))
                // getDimension returns a pixel value, so the size is applied with COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                nameView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    BaseApplication.INSTANCE.resources.getDimension(R.dimen.text_size_16)
                )
                nameView.setTypeface(Typeface.DEFAULT_BOLD)
                holder.setVisible(R.id.status_view, false)
                holder.setVisible(R.id.next_icon_view, false)
            }
            1 -> {
                nameView.setTextColor(ColorUtils.getColor(R.color.color_gray86))
                nameView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    BaseApplication.INSTANCE.resources.getDimension(R.dimen.text_size_14)
                )
                nameView.setTypeface(Typeface.DEFAULT)
                // Status -2 shows the pending label, 0 shows only the arrow and 1 shows the red
                // fault label; each case sets both views.
                when (item.status) {
                    -2 -> {
                        holder.setVisible(R.id.status_view, true)
                        holder.setTextColor(R.id.status_view, ColorUtils.getColor(R.color.color_gray80))
                        holder.setText(R.id.status_view, "待检测")
                        holder.setVisible(R.id.next_icon_view, false)
                    }
                    0 -> {
                        holder.setVisible(R.id.status_view, false)
                        holder.setVisible(R.id.next_icon_view, true)
                    }
                    1 -> {
                        holder.setText(R.id.status_view, "故障")
                        holder.setTextColor(R.id.status_view, ColorUtils.getColor(R.color.color_red82))
                        holder.setVisible(R.id.status_view, true)
                        holder.setVisible(R.id.next_icon_view, false)
                    }
                }
            }
        }
    }
    
}
