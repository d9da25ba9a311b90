/*
 * Centered popup that writes the content string into tv_content once, when its view is created.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class BaseTextPop(
    context: Context,
    title: String,
    private val content: String,
    cancelText: String,
    sureText: String
) : CenterPopupView(context) {
    private lateinit var tvContent: AppCompatTextView

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_content)
        // content is a val, so the text shown cannot change after construction.
        tvContent.text = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_base_text
    }

}
