/*
 * Process-wide holder, reached through getInstance, for one permission-description popup. Both
 * show and dismiss post their work to the UI thread. There, show builds a new XPopup with the
 * given title and content, and dismiss closes the most recently built popup only if it is showing.
 */
package app.util

import android.content.Context
import cn.dalvero.shouhouadminandroid.utils.pop.PermissionDescriptionPop
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.XPopup

class PermissionPopupHolder {
    companion object {
        /**
         * Synchronized lazy creation gives every caller the same instance.
         */
        private val lazyInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PermissionPopupHolder() }
        fun getInstance() = lazyInstance
    }

    private var popup: PermissionDescriptionPop? = null

    fun dismiss() {
        ThreadUtils.runOnUiThread { dismissPopup() }
    }

    fun show(context: Context, title: String, content: String) {
        ThreadUtils.runOnUiThread { showPopup(context, title, content) }
    }

    private fun dismissPopup() {
        popup?.takeIf { it.isShow }?.run { dismiss() }
    }

    private fun showPopup(context: Context, title: String, content: String) {
        // Each show replaces the stored reference, so a popup from an earlier show that is still
        // on screen can no longer be closed by dismiss.
        popup = XPopup.Builder(context)
            .popupWidth(ScreenUtils.getScreenWidth() - 60)
            .dismissOnTouchOutside(true)
            .offsetY(100)
            .hasShadowBg(false)
            .asCustom(PermissionDescriptionPop(context)) as PermissionDescriptionPop
        popup?.apply {
            setTitle(title)
            setContent(content)
            show()
        }
    }
}
