/*
 * Two-button confirmation: cancel only closes the popup, while sure closes it and then calls the
 * listener given to setOnSureClickListener, if one was set. The listener is held in a nullable
 * field, so it can be set before or after the popup is created.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.CenterPopupView
import listener.ClickListener

/**
 * 异常工单不申诉的确认弹窗
 */
@SuppressLint("ViewConstructor")
class NoAppealAbnormalOrderPop(context: Context) : CenterPopupView(context) {

    private lateinit var btnCancel: AppCompatButton
    private lateinit var btnSure: AppCompatButton

    private var sureClickListener: ClickListener? = null

    override fun onCreate() {
        super.onCreate()
        btnCancel = findViewById(R.id.btn_cancel)
        btnSure = findViewById(R.id.btn_sure)
        btnCancel.setOnClickListener { dismiss() }
        btnSure.setOnClickListener {
            // Dismiss starts before the callback runs; with no listener set, sure behaves like
            // cancel.
            dismiss()
            sureClickListener?.onClick(it)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_no_appeal_abnormal_order

    fun setOnSureClickListener(listener: ClickListener) {
        this.sureClickListener = listener
    }
}
