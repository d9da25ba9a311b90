/*
 * Bottom popup with three radio groups, for all, income and expense, that act together as one
 * filter choice. Choosing a button in any group clears the other two, dismisses the popup and
 * sends the button's text to the inherited reasonListener. Income and expense choices carry a
 * fixed prefix. onCreate preselects the all button, and the listeners are attached only in onShow.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatRadioButton

import cn.dalvero.shouhouadminandroid.R

class WalletDetailPop(context: Context) : BaseBottomPopupView(context) {

    private lateinit var rg_all: RadioGroup
    private lateinit var rg_income: RadioGroup
    private lateinit var rg_expend: RadioGroup

    override fun getImplLayoutId(): Int {
        return R.layout.view_wallet_detail
    }

    override fun onCreate() {
        rg_all = findViewById(R.id.rg_all)
        rg_income = findViewById(R.id.rg_income)
        rg_expend = findViewById(R.id.rg_expend)
        rg_all.check(R.id.view_wallet_detail_all_radiobutton)
    }

    override fun onShow() {
        super.onShow()
        // Listeners are attached again on every show because each check handler detaches the
        // listeners of the other two groups.
        rg_all.setOnCheckedChangeListener(allCheckedListener)
        rg_income.setOnCheckedChangeListener(incomeCheckedListener)
        rg_expend.setOnCheckedChangeListener(expendCheckedListener)
    }


    /**
     * The other groups' listeners are removed before clearCheck, because clearing a group fires
     * its change listener, which would then clear this group and report a second selection.
     */
    private val allCheckedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        rg_income.setOnCheckedChangeListener(null)
        rg_income.clearCheck()
        rg_expend.setOnCheckedChangeListener(null)
        rg_expend.clearCheck()
        dismiss()
        if (reasonListener != null) {
            // checkedId is the id of the newly checked button, and that button's label becomes the
            // reported value.
            val reasonText = (findViewById<View>(checkedId) as AppCompatRadioButton).text.toString()
            reasonListener?.onSureReasonClick(
                reasonText,
                group
            )
        }
    }


    private val incomeCheckedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        rg_all.setOnCheckedChangeListener(null)
        rg_all.clearCheck()
        rg_expend.setOnCheckedChangeListener(null)
        rg_expend.clearCheck()
        dismiss()
        if (reasonListener != null) {
            val reasonText = (findViewById<View>(checkedId) as AppCompatRadioButton).text.toString()
            // Income choices are reported as a fixed prefix and a hyphen followed by the button
            // text.
            reasonListener?.onSureReasonClick(
                "收入-${reasonText}",
                group
            )
        }
    }


    private val expendCheckedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        rg_all.setOnCheckedChangeListener(null)
        rg_all.clearCheck()
        rg_income.setOnCheckedChangeListener(null)
        rg_income.clearCheck()
        dismiss()
        if (reasonListener != null) {
            val reasonText = (findViewById<View>(checkedId) as AppCompatRadioButton).text.toString()
            // Expense choices are reported the same way, with their own prefix.
            reasonListener?.onSureReasonClick(
                "支出-${reasonText}",
                group
            )
        }
    }

}
