/*
 * Shows a modal XPopup listing installation content. The popup cannot be dismissed by the back key
 * or an outside touch, and its list is filled with the given shop detail entries before show is
 * called.
 */
package app.util

import android.content.Context
import cn.dalvero.shouhouadminandroid.utils.pop.InstallContentPop
import cn.dalvero.shouhouadminandroid.common.bean.ShopDetailListData
import com.lxj.xpopup.XPopup

object InstallPopupHelper {
    fun showInstallContent(context: Context, shopDetailListData: List<ShopDetailListData>) {
        context.let {
            var popupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(InstallContentPop(context)) as InstallContentPop
            popupView.apply {
                // Clearing first leaves exactly the passed entries in the popup.
                installContentData.clear()
                installContentData.addAll(shopDetailListData)
                show()
            }
        }
    }
}
