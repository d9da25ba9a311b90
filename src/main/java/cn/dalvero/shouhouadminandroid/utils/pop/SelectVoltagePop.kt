/*
 * Shows a centered confirmation popup whose title and content can be set at any time. On confirm
 * it closes itself and posts an EventMessage with code 2008 to the default EventBus instead of
 * calling a listener. Cancel only closes it.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.event.EventMessage
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.CenterPopupView

class SelectVoltagePop(context: Context) : CenterPopupView(context) {

    private var title: String = ""
    private var content: String = ""
    private var tvTitle: AppCompatTextView? = null
    private var tvContent: AppCompatTextView? = null
    private lateinit var btnCancel: AppCompatButton
    private lateinit var btnSure: AppCompatButton

    /**
     * Can be called before or after the view exists; the value is kept and applied in onCreate() when the
     * view is built later.
     */
    fun setTitle(title: String) {
        this.title = title
        tvTitle?.text = title
    }

    /**
     * Like setTitle, stores the text so that onCreate can apply it if the view does not exist yet.
     */
    fun setContent(content: String) {
        this.content = content
        tvContent?.text = content
    }

    override fun onCreate() {
        super.onCreate()
        btnCancel = findViewById(R.id.btn_cancel)
        btnSure = findViewById(R.id.btn_sure)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        btnSure.setOnClickListener {
            onSureClick(it)
        }
        // An empty title or content leaves the text from the layout in place.
        if (title.isNotEmpty()) {
            tvTitle?.text = title
        }
        if (content.isNotEmpty()) {
            tvContent?.text = content
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_voltage
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        dismiss()
        // Posted after dismiss; any subscriber registered on the default bus receives it.
        EventBus.getDefault().post(EventMessage(2008))
    }

}
