/*
 * Centered popup in which the user types an appeal reason. Sure rejects empty input with a toast;
 * otherwise it dismisses the popup and passes the text and the clicked view to the listener.
 * Cancel only dismisses. Views are bound in onCreate, and beforeShow clears the field for each
 * showing.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import listener.OnSureReasonClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import cn.dalvero.shouhouadminandroid.R
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class AppealAbnormalOrderPop(context: Context) : CenterPopupView(context) {

    private lateinit var etReason: AppCompatEditText
    private lateinit var btnCancel: AppCompatButton
    private lateinit var btnSure: AppCompatButton

    /**
     * If this stays null, Sure still validates the input and dismisses, but the reason is not
     * delivered anywhere.
     */
    private var sureReasonListener: OnSureReasonClickListener? = null
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        // Only empty text is rejected; a reason of spaces alone passes this check.
        if (etReason.text.isNullOrEmpty()) {
            ToastUtils.showShort("请填写申诉理由")
            return
        }
        // Reading the text after dismiss is fine, because the field is cleared only on the next
        // beforeShow.
        dismiss()
        sureReasonListener?.onSureReasonClick(etReason.text.toString(), view)
    }

    override fun onCreate() {
        super.onCreate()
        etReason = findViewById(R.id.et_reason)
        btnCancel = findViewById(R.id.btn_cancel)
        btnSure = findViewById(R.id.btn_sure)
        btnCancel.setOnClickListener { onCancelClick(it) }
        btnSure.setOnClickListener { onSureClick(it) }
    }

    /**
     * beforeShow runs on each show, clearing the previous reason so a reused popup starts blank.
     */
    override fun beforeShow() {
        super.beforeShow()
        etReason.setText("")
    }

    override fun getImplLayoutId(): Int = R.layout.pop_appeal_abnormal_order
    /**
     * Must be set before Sure is clicked, since the click reads the listener at that moment.
     */
    fun setOnSureReasonClickListener(onReasonListener:OnSureReasonClickListener) {
        this.sureReasonListener = onReasonListener
    }
}
