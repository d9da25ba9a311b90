/*
 * Receives the reply to a reported workbench action and ignores a successful response.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse

class ReportObserver : BaseObserver<String>() {
    override fun onSuccess(response: HttpResponse<String>?) {
    }
}
