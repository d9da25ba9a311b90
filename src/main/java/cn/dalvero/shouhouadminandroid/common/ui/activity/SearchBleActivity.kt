/*
 * Lists nearby Bluetooth devices, connects to the one the user taps and, depending on the bleType
 * extra, opens fault diagnosis or fetches controller status before opening voltage selection.
 * Scanning starts in initView and from the toolbar's right button through
 * startScanWithPermissionCheck, which reaches PcdsManager.startScan either directly or through the
 * two permission callbacks. Scan, connection and status progress arrive as EventMessage codes in
 * onMessageEvent, which drives the countdown, the device list, loading dialogs and navigation. A
 * status request shows loading and arms a 5 s timeout that only the status-success event cancels.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.Manifest
import android.bluetooth.BluetoothProfile
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import bus.RxBus
import app.binding.RecyclerToolbarBindingBase
import app.event.EventMessage
import location.LocationUtils
import timer.LogHelper
import app.util.PermissionPopupHolder

import ble.control.BleConnectionHolder
import ble.control.PcdsManager

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.TextItemAdapter
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import timer.RxTimer

class SearchBleActivity : BaseBindingActivity<RecyclerToolbarBindingBase>() {

    /**
     * Read from the bleType extra in initView and used only when a connection succeeds; any other
     * value, including the -1 default, leaves that event with no action.
     */
    private var bleType = -1 // 0:故障诊断 1:电压切换

    /**
     * Holds the running countdown's subscription, captured in onSubscribe, so a new countdown or
     * onDestroy can stop it.
     */
    private var scanDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var permissionDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private val bleDevices: MutableList<BleDevice> = ArrayList()
    private lateinit var searchBleAdapter: TextItemAdapter
    private lateinit var toolbarCommonWhiteVM: ToolbarCommonWhiteVM
    private lateinit var countdownObserver: Observer<Long>
    /** 等待控制器状态返回时的超时兜底Handler，5s未响应则取消loading并提示重新连接获取 */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Message of the last showStatusWithTimeout call, which timeoutRunnable checks before
     * toasting; the only caller passes 正在获取控制器状态, which contains 控制器状态, so every timeout currently
     * shows the toast.
     */
    private var pendingStatusMessage = ""
    /**
     * Runs 5000 ms after showStatusWithTimeout unless event 6 removes it first; besides hiding
     * loading it tells PcdsManager to drop its pending command.
     */
    private val timeoutRunnable = Runnable {
        ThreadUtils.runOnUiThread {
            hideLoadingLater()
            if (pendingStatusMessage.contains("控制器状态")) {
                ToastUtils.showShort("获取控制器状态超时,请重新连接获取")
            }
            PcdsManager.getInstance().clearPendingCommand()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_ble
    }

    override fun initView(bundle: Bundle?) {
        // Registration happens before the first scan below, so its scan and connection events
        // reach onMessageEvent.
        registerEventBus()
        toolbarCommonWhiteVM = ToolbarCommonWhiteVM(this).apply {
            this.titleName.set("搜索设备")
            this.rightText.set("重新搜索")
            this.rightTextEnabled.set(true)
            this.rightTextColor.set(R.color.daylight)
            // The right toolbar text doubles as the rescan button; event 3 disables it for the
            // scan window and the countdown's end re-enables it.
            this.setRightTextClickListener {
                startScanWithPermissionCheck()
            }
        }
        (binding as RecyclerToolbarBindingBase?)?.toolbar?.setVm(toolbarCommonWhiteVM)
        bleType = intent.getIntExtra("bleType", -1)
        searchBleAdapter = TextItemAdapter(R.layout.item_text, bleDevices).apply {
            this.addChildClickViewIds(R.id.tv_text)
            // A new device (no current device, or a different MAC) is stored and connected; the
            // current device queries status if connected, else reconnects. Example: tapping the
            // already connected device again goes straight to requestControllerStatus without
            // reconnecting.
            this.setOnItemChildClickListener { _, _, position ->
                if (BleConnectionHolder.getCurrentDevice() == null || BleConnectionHolder.getCurrentDevice()!!.mac !=
                    bleDevices[position].mac
                ) {
                    BleConnectionHolder.setCurrentDevice(bleDevices[position])
                    BleConnectionHolder.setCurrentMac(bleDevices[position].mac)
                    PcdsManager.getInstance().connect(BleConnectionHolder.getCurrentDevice())
                } else {
                    if (BleConnectionHolder.getConnectState() == BluetoothProfile.STATE_CONNECTED) {
                        requestControllerStatus()
                    } else {
                        PcdsManager.getInstance().connect(BleConnectionHolder.getCurrentDevice())
                    }
                }
            }
        }
        (binding as RecyclerToolbarBindingBase?)?.recyclerView?.adapter = searchBleAdapter
        startScanWithPermissionCheck()
    }

    private fun requestControllerStatus() {
        // Loading and the 5 s timeout are armed before the query is sent; a successful reply
        // arrives as event 6.
        showStatusWithTimeout("正在获取控制器状态")
        PcdsManager.getInstance().queryControllerStatus()
    }

    /**
     * 进入Loading显示提示语，并启动5s超时。
     */
    private fun showStatusWithTimeout(message: String) {
        showLoadingWithTitle(message)
        pendingStatusMessage = message
        handler.postDelayed(timeoutRunnable, 5000)
    }

    private fun startScanWithPermissionCheck() {
        // Checks run in order and stop at the first failure with a toast: BLE support, Bluetooth
        // switched on, location services on.
        if (!BleManager.getInstance().isSupportBle()) {
            ToastUtils.showShort("当前的手机不支持蓝牙功能")
            return
        }
        if (!BleManager.getInstance().isBlueEnable()) {
            ToastUtils.showLong("请打开手机蓝牙")
            return
        }
        if (!LocationUtils.isLocationEnabled()) {
            ToastUtils.showLong("请打开手机位置信息")
            return
        }
        // Any state other than STATE_DISCONNECTED returns silently, so no scan starts while a
        // device is connecting or connected.
        if (BleConnectionHolder.getConnectState() != BluetoothProfile.STATE_DISCONNECTED) {
            return
        }
        // Android 12 (API 31) and later use the nearby-devices permissions; older versions require
        // location permissions for BLE scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.isGranted(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            ) {
                PcdsManager.getInstance().startScan()
            } else {
                // The explanation popup stays up during the system dialog; BlePermissionCallback
                // dismisses it and scans only if RxPermissions reports every requested permission
                // granted.
                PermissionPopupHolder.getInstance().show(this, "发现连接附近设备权限使用", "用于搜索附近的蓝牙设备并连接")
                permissionDisposable = RxPermissions(this)
                    .request(
                        Manifest.permission.BLUETOOTH_CONNECT, Manifest
                            .permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BlePermissionCallback)
            }
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PcdsManager.getInstance().startScan()
            } else {
                // Same flow as above with location permissions, handled by
                // LocationPermissionCallback.
                PermissionPopupHolder.getInstance().show(this, "位置权限使用", "用于搜索附近的蓝牙设备并连接")
                permissionDisposable = RxPermissions(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LocationPermissionCallback)
            }
        }

    }

    private fun startCountdown() {
        // Disposing the previous countdown keeps a single timer writing to the toolbar when event
        // 3 arrives again.
        if (scanDisposable != null && !scanDisposable!!.isDisposed) {
            scanDisposable!!.dispose()
        }
        countdownObserver = object : Observer<Long> {
            override fun onNext(aLong: Long) {
                LogHelper.logError(className + "[onNext]", aLong.toString())
                toolbarCommonWhiteVM.rightText.set("剩余" + aLong + "s")
            }


            // Completion and error both end the scan window the same way: cancel the scan and
            // re-enable the "重新搜索" button.
            override fun onComplete() {
                LogHelper.logError(className + "[onComplete]", "onComplete")
                PcdsManager.getInstance().cancelScan()
                toolbarCommonWhiteVM.rightTextEnabled.set(true)
                toolbarCommonWhiteVM.rightText.set("重新搜索")
                toolbarCommonWhiteVM.rightTextColor.set(R.color.daylight)
            }

            override fun onError(e: Throwable) {
                LogHelper.logError(className + "[onError]", e.toString())
                PcdsManager.getInstance().cancelScan()
                toolbarCommonWhiteVM.rightTextEnabled.set(true)
                toolbarCommonWhiteVM.rightText.set("重新搜索")
                toolbarCommonWhiteVM.rightTextColor.set(R.color.daylight)
            }

            // Captured so the next startCountdown or onDestroy can stop this countdown.
            override fun onSubscribe(d: Disposable) {
                scanDisposable = d
            }
        }
        // The 15 lines up with the 剩余15s label event 3 shows before the first tick; each onNext
        // then replaces it with the remaining seconds.
        RxTimer.countdown(1, 15, countdownObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown and any scan still running when the screen goes away.
        RxBus.getInstance().dispose(scanDisposable)
        PcdsManager.getInstance().cancelScan()
    }

    override fun onMessageEvent(event: EventMessage?) {
        // event!! throws on a null event. Codes: 3 starts the scan countdown, 4 adds a found
        // device, 1 connecting, 2 connected, 0 connection failed, 6 controller status received;
        // other codes are ignored.
        when (event!!.code) {
            3 -> {
                // Greys out and disables the rescan button for the scan window.
                toolbarCommonWhiteVM.rightText.set("剩余15s")
                toolbarCommonWhiteVM.rightTextColor.set(R.color.text_hint)
                toolbarCommonWhiteVM.rightTextEnabled.set(false)
                startCountdown()
            }

            4 -> {
                //添加扫描到的设备
                if (event.data != null) {
                    bleDevices.add(event.data as BleDevice)
                    // Only the new last row is notified, so the adapter inserts it instead of
                    // redrawing the whole list.
                    searchBleAdapter.notifyItemInserted(bleDevices.size - 1)
                }
            }

            1 -> {
                // 连接前更新ui
                showLoadingWithTitle("蓝牙连接中")
            }

            2 -> {
                //连接成功
                when (bleType) {
                    0 -> {
                        // Hides the loading event 1 showed, then leaves this screen for fault
                        // diagnosis.
                        hideLoadingLater()
                        finish()
                        ActivityUtils.startActivity(PcdsFaultDiagnosisActivity::class.java)
                    }

                    1 -> {
                        // For bleType 1 navigation waits for the status reply in event 6; if none
                        // comes within 5 s the timeout hides loading instead.
                        requestControllerStatus()
                    }
                }

            }

            0 -> {
                //连接失败
                ToastUtils.showShort("蓝牙连接失败")
                // Hides the 蓝牙连接中 loading from event 1; tapping the device again retries the
                // connection.
                hideLoadingLater()
            }

            6 -> {
                //获取控制器状态成功
                handler.removeCallbacks(timeoutRunnable)
                hideLoadingLater()
                this.finish()
                ActivityUtils.startActivity(SelectVoltageActivity::class.java)
            }
        }
    }

}
