/*
 * Collects a free-text remark in a centered popup and submits it, together with orderCode, through
 * WorkOrderRepository.submitQuery. orderCode must be set before confirming. Only after a
 * successful response does the listener receive the remark text and a null view, and the popup
 * then closes.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import listener.OnSureReasonClickListener
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.repository.WorkOrderRepository
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 备注
 */
class RemarkPop(context: Context) : CenterPopupView(context) {

    var orderCode = ""
    var onSureReasonClickListener: OnSureReasonClickListener? = null

    override fun onCreate() {
        super.onCreate()
        etRemark = findViewById(R.id.et_remark)
        btnCancel = findViewById(R.id.btn_cancel)
        btnSure = findViewById(R.id.btn_sure)
        btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        btnSure.setOnClickListener {
            onSureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_remark
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        // Only null or zero-length text is rejected, so a remark made only of spaces still goes
        // through.
        if (etRemark.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入备注")
            return
        }
        submitRemark()
    }


    /**
     * Assigned in onCreate; reading them before the view is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnCancel: AppCompatButton
    private lateinit var btnSure: AppCompatButton
    private lateinit var etRemark: AppCompatEditText


    private fun submitRemark() {
        if (orderCode.isEmpty()) {
            ToastUtils.showShort("订单不存在")
            return
        }
        val map: HashMap<String, String> = HashMap()
        map["orderCode"] = orderCode
        map["remark"] = etRemark.text.toString()
        // Only onSuccess is overridden here, so without a successful response the popup stays open
        // and the listener is not called.
        WorkOrderRepository.getInstance().submitQuery(map, object : BaseObserver<Any>() {
            override fun onSuccess(response: HttpResponse<Any>?) {
                if (onSureReasonClickListener != null) {
                    onSureReasonClickListener?.onSureReasonClick(etRemark.text.toString(), null)
                }
                dismiss()
            }
        })
    }

}
