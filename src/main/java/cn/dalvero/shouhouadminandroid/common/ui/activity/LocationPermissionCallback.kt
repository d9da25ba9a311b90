/*
 * Handles the result of the location permission request: it always closes the explanation popup,
 * then starts a BLE scan if granted, otherwise toasts a retry hint.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import ble.control.PcdsManager
import app.util.PermissionPopupHolder

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.rxjava3.functions.Consumer

internal object LocationPermissionCallback : Consumer<Boolean> {
    override fun accept(aBoolean: Boolean) {
        PermissionPopupHolder.getInstance().dismiss()
        if (aBoolean) {
            PcdsManager.getInstance().startScan()
        } else {
            ToastUtils.showShort("请打开定位的权限,再重试")
        }
    }
}
