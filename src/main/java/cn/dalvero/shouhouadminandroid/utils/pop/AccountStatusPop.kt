/*
 * Bottom popup listing account statuses as radio buttons, with rb_work preselected. Choosing a
 * different button closes the popup and hands that button's text and its group to the inherited
 * reasonListener.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.widget.FlowRadioGroup

@SuppressLint("ViewConstructor")
class AccountStatusPop(context: Context) : BaseBottomPopupView(context) {

    private lateinit var radioGroup: FlowRadioGroup

    /**
     * The popup is dismissed even when no listener is set. The reason text comes from the button
     * whose id was just checked.
     */
    private fun onRadioCheckedChanged(group: RadioGroup, checkedId: Int) {
        dismiss()
        if (reasonListener != null) {
            var reason = findViewById<View>(checkedId) as AppCompatRadioButton
            reasonListener?.onSureReasonClick(reason.text.toString(), group)
        }
    }

    override fun onCreate() {
        super.onCreate()
        radioGroup = findViewById(R.id.rg_account)
        // The preselection is made before the listener is attached, so it does not fire a
        // callback. Re-tapping the already checked button also fires nothing.
        radioGroup.check(R.id.rb_work)
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioCheckedChanged(
                group,
                checkedId
            )
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_account_status
    }

}
