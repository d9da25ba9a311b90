/*
 * Edits Alipay binding details. The form is prefilled from an AccountData passed as the "data"
 * extra, checked for three non-blank fields, and sent as a JSON map through
 * WorkbenchRepository.saveDraft. On success it posts EventMessage(1011) on the default EventBus
 * and closes the screen, so subscribers elsewhere can react to the change.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.AccountData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.OrderFormBinding
import app.event.EventMessage
import app.repository.WorkbenchRepository
import app.util.RequestBodyFactory

class BindAlipayActivity : BaseBindingActivity<OrderFormBinding>() {

    /**
     * Null when the extra is absent or is not an AccountData; the form then starts empty.
     */
    private var accountData: AccountData? = null

    override fun getLayoutId(): Int = R.layout.activity_order_form

    override fun initView(savedInstanceState: Bundle?) {
        val vm = ToolbarCommonWhiteVM(this)
        vm.titleName.set("绑定支付宝")
        (binding as OrderFormBinding?)?.toolbarCommon?.setVm(vm)

        accountData = intent.getSerializableExtra("data") as? AccountData
        (binding as OrderFormBinding?)?.run {
            // In this form, remarkEdit holds the Alipay name, phoneEdit the account and nameEdit
            // the ID card number.
            remarkEdit.setText(accountData?.alipayName)
            phoneEdit.setText(accountData?.alipayCode)
            nameEdit.setText(accountData?.idCard)
            confirmButton.setOnClickListener {
                // Checks run in form order and stop at the first blank field, so only one toast
                // shows. Whitespace-only input counts as blank because of trim.
                if (TextUtils.isEmpty(remarkEdit.text.toString().trim())) {
                    ToastUtils.showShort("请填写姓名")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(phoneEdit.text.toString().trim())) {
                    ToastUtils.showShort("请填写支付宝账号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(nameEdit.text.toString().trim())) {
                    ToastUtils.showShort("请填写身份证号")
                    return@setOnClickListener
                }
                // Values are trimmed again so the sent map matches what was validated.
                val map = mapOf<String, String>(
                    "alipayName" to remarkEdit.text.toString().trim(),
                    "alipayCode" to phoneEdit.text.toString().trim(),
                    "idCard" to nameEdit.text.toString().trim()
                )
                submitBinding(map)
            }
        }
    }

    /**
     * 提交申请
     */
    private fun submitBinding(map: Map<String, String>) {
        showLoading()
        val requestBody = RequestBodyFactory.create(GsonUtils.toJson(map))
        // The activity finishes only in onSuccess, so when the request does not succeed the user
        // stays on the filled form.
        WorkbenchRepository.getLazyInstance()
            .saveDraft(requestBody, object : BaseObserver<String>() {
                override fun onFinish() {
                    hideLoadingLater()
                }

                override fun onSuccess(t: HttpResponse<String>?) {
                    ToastUtils.showShort("保存成功")
                    EventBus.getDefault().post(EventMessage(1011))
                    finish()
                }
            })
    }
}
