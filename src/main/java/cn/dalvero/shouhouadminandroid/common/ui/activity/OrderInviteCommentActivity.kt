/*
 * Shows the amount received for a work order and loads an image named by the server into
 * statusImage. initView reads the "code" and "money" extras before loadQrCode sends code to
 * fetchOrderDetail. The response's info field gives the image path, and when info is empty a toast
 * appears instead.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import app.binding.ActionBaseBinding
import app.repository.WorkbenchRepository
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide

/***
 * 工单邀评：显示已收款金额和二维码
 * */
class OrderInviteCommentActivity: BaseBindingActivity<ActionBaseBinding>() {
    private var code: String = ""
    private var money: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = ToolbarCommonWhiteVM(this)
        toolbar.titleName.set("工单邀评")
        binding?.toolbar?.setVm(toolbar)

        // toString on a missing extra gives the text "null", not an empty string, so a missing
        // money extra is displayed as "null".
        code = intent.getStringExtra("code").toString()
        money = intent.getStringExtra("money").toString()
        binding?.apply {
            priceText.text = "已收款:   ￥$money"
            // The action button only closes the page.
            actionButton.setOnClickListener {
                finish()
            }
        }
        loadQrCode()
    }

    private fun loadQrCode() {
        WorkbenchRepository.getLazyInstance().fetchOrderDetail(code, object : BaseObserver<String>() {
            override fun onSuccess(t: HttpResponse<String>?) {
                t?.run {
                    // The return exits onSuccess, so no image load is attempted.
                    if (info.isNullOrEmpty()) {
                        ToastUtils.showShort("二维码获取失败")
                        return
                    }
                    // The image address is a fixed host followed by info. Glide is bound to the
                    // application context rather than to this activity's lifecycle. The !!
                    // requires the binding to exist.
                    Glide.with(BaseApplication.context).load("http://image.vendor.example/${info}").into(binding?.statusImage!!)
                }

            }
        })
    }

    override fun getLayoutId(): Int = R.layout.invite_comment
}
