/*
 * Binds one function row per item: its name, its description and a switch that is checked only
 * when status equals 1.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import androidx.appcompat.widget.SwitchCompat
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.PcdsFunctionData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PcdsFunctionAdapter(layoutResId: Int, data: MutableList<PcdsFunctionData>) :
    BaseQuickAdapter<PcdsFunctionData, BaseViewHolder>(layoutResId, data) {
    
    override fun convert(holder: BaseViewHolder, item: PcdsFunctionData) {
        holder.setText(R.id.name_view, item.name)
        holder.setText(R.id.custom_text_view, item.desc)
        val switch: SwitchCompat = holder.getView(R.id.switch_compat)
        // Any status other than 1, including 0 or other numbers, leaves the switch unchecked.
        switch.isChecked = item.status == 1
    }
    
}
