/*
 * Lets the user withdraw from the account balance passed in as the serialized "data" extra.
 * initView computes the withdrawable balance as balance minus the frozen and abnormal-frozen
 * amounts, clamps it at zero, and shows it floored to two decimals. It wires three controls: fill
 * in the maximum, a link that dials a service number, and submit. onWithdrawClick runs its checks
 * in a fixed order and calls submitWithdrawal only when all of them pass. submitWithdrawal posts
 * {"money": amount} as JSON, and a successful response shows a toast and posts EventMessage(1011)
 * on EventBus.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.AccountData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.ContentPageBinding
import app.event.EventMessage
import app.repository.WorkbenchRepository
import app.util.RequestBodyFactory
import org.greenrobot.eventbus.EventBus
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap

class WithdrawalActivity : BaseBindingActivity<ContentPageBinding?>() {
    /**
     * Read from the intent in initView; onWithdrawClick checks its Alipay name and code.
     */
    private var accountData: AccountData? = null

    /**
     * 实际可以提现的余额
     */
    private var withdrawableBalance = 0.0
    override fun getLayoutId(): Int =
        R.layout.content_page

    override fun initView(bundle: Bundle?) {
        val vm = ToolbarCommonWhiteVM(this)
        vm.titleName.set("提现")
        val binding = getBinding()
        val toolbar = binding?.toolbar
        toolbar?.setVm(vm)
        // Expects an AccountData under the "data" key.
        accountData = getIntent().getSerializableExtra("data") as AccountData
        if (binding != null) {
            binding.labelSeventh.setText(accountData?.alipayName)
            binding.labelFirst.setText(accountData?.alipayCode)
            // Example: balance 100, frozen 30 and abnormal-frozen 80 give -10, which is then
            // clamped to 0.
            withdrawableBalance =
                accountData!!.balance - accountData!!.frozenBalance!! - accountData!!.abnormalFrozenBalance!!
            if (withdrawableBalance <= 0) {
                withdrawableBalance = 0.0
            }
            // FLOOR with "0.##" never shows more than is available, e.g. 12.349 displays as
            // "12.34" and 12.0 as "12".
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            binding.labelSixth.setText("可提现余额 ¥ " + decimalFormat.format(withdrawableBalance))
            // Writes the floored figure into the input, so the filled amount never exceeds the
            // real balance.
            binding.labelSecond.setOnClickListener { view ->
                fillMaxAmount(
                    binding,
                    decimalFormat,
                    this,
                    view
                )
            }
            // Only a callback value of 0 dials; other values are ignored.
            binding.linkText.setOnClickCallBack { behavior ->
                dialServicePhone(
                    behavior
                )
            }
            binding.submitButton.setOnClickListener { view ->
                onWithdrawClick(
                    this,
                    binding,
                    view
                )
            }
        }
    }

    /**
     * Sends the amount as a double under "money". No loading dialog is shown, and the screen stays
     * open after submitting.
     */
    private fun submitWithdrawal(money: Double) {
        val map = HashMap<String, Double>()
        map["money"] = money
        WorkbenchRepository.getLazyInstance().submitOrder(
            RequestBodyFactory.create(GsonUtils.toJson(map)),
            WithdrawalSubmitObserver()
        )
    }

    /**
     * A nested class holding no reference to the activity; it only toasts and posts event 1011 on
     * EventBus.
     */
    class WithdrawalSubmitObserver : BaseObserver<String>() {
        override fun onSuccess(t: HttpResponse<String>?) {
            ToastUtils.showShort("已提交申请")
            EventBus.getDefault().post(EventMessage(1011))
        }
    }

    companion object {
        private fun fillMaxAmount(
            binding: ContentPageBinding,
            format: DecimalFormat,
            activity: WithdrawalActivity,
            view: View
        ) {
            binding.inputText.setText(format.format(activity.withdrawableBalance))
        }

        private fun dialServicePhone(behavior: Int) {
            if (behavior == 0) {
                PhoneUtils.dial("4000000000")
            }
        }

        private fun onWithdrawClick(
            activity: WithdrawalActivity,
            binding: ContentPageBinding,
            view: View
        ) {
            // Without both Alipay name and code, the user is sent to bind an account and this
            // screen closes before any amount check.
            if (TextUtils.isEmpty(activity.accountData?.alipayName) || TextUtils.isEmpty(
                    activity.accountData?.alipayCode
                )
            ) {
                ActivityUtils.startActivity(BindAlipayActivity::class.java)
                activity.finish()
                return
            }
            if (activity.withdrawableBalance <= 0) {
                ToastUtils.showShort("当前您的金额无法提现")
                return
            }
            if (binding.inputText.getText() == null || binding.inputText.getText()!!.length == 0) {
                ToastUtils.showShort("请输入提现金额")
                return
            }
            // Text such as "abc" parses to null, and "NaN" or "Infinity" parse but are not finite;
            // both get the same toast as an empty field.
            val amount = binding.inputText.getText().toString().toDoubleOrNull()
            if (amount == null || !amount.isFinite()) {
                ToastUtils.showShort("请输入提现金额")
                return
            }
            // Compares against the unrounded balance, e.g. a balance of 10.005 is shown as "10"
            // yet an input of 10.005 still passes.
            if (amount > activity.withdrawableBalance
            ) {
                ToastUtils.showShort("输入金额超过可提现余额")
                return
            }
            activity.submitWithdrawal(amount)
        }
    }
}
