/*
 * Opens the release build of a WeChat mini program at the given path through the WeChat Open SDK.
 * When WeChat is not installed, it instead shows a short toast asking the user to install it.
 */
package app.util

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cn.dalvero.shouhouadminandroid.base.BaseApplication

object MiniProgramLauncher {
  fun launch(userName: String, path: String) {
    Log.e("MiniProgramUtils", "$userName---$path")
    // A new API object is created on every call, using the application context.
    val api = WXAPIFactory.createWXAPI(BaseApplication.context, "YOUR_WECHAT_APP_ID")
    if (api.isWXAppInstalled) {
      val req = WXLaunchMiniProgram.Req().apply {
        this.userName = userName
        this.path = path
        miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
      }
      api.sendReq(req)
    } else {
      ToastUtils.showShort("请先安装微信")
    }
  }
}
