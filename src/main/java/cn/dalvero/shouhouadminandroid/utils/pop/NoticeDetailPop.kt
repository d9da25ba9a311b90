/*
 * Centered popup whose single sure button only dismisses it; the layout supplies every bit of
 * content, and the class sets no text.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 公告详情
 */
@SuppressLint("ViewConstructor")
class NoticeDetailPop(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatButton>(R.id.btn_sure).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_notice_detail
}
