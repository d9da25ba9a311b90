/*
 * Lets the user confirm the controller voltage for the connected BLE controller and sends it
 * through PcdsManager. initView reads the controller's voltageType. Types 1–3 show a two-choice
 * radio group. Types 4–8 write a fixed voltage into both ChildLockStatusCache battery maps at
 * once. For types 1–3 the button opens a confirmation popup, and event 2008 then sends code 1 or 2
 * by the checked button; types 4–8 send code 1 straight away. Each send shows a loading dialog and
 * posts a 5-second timeout, which event 7 cancels before it either opens PcdsMainActivity or shows
 * a failure toast.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.RepairTypeSelectionBinding
import app.event.EventMessage
import util.ViewInjector
import ble.control.BleConnectionHolder
import ble.control.PcdsManager
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.SelectVoltagePop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import cache.ChildLockStatusCache

// The binding holds the radio1/radio2 buttons as btnOne/btnTwo.
private val RepairTypeSelectionBinding.radio1 get() = btnOne
private val RepairTypeSelectionBinding.radio2 get() = btnTwo

class SelectVoltageActivity : BaseBindingActivity<RepairTypeSelectionBinding>() {

    /**
     * Being lazy, the popup is only built on first access; the cast lets setTitle and setContent
     * be called on the result of asCustom.
     */
    private val popLazy = lazy { XPopup.Builder(this).dismissOnTouchOutside(true).hasShadowBg(true).asCustom(SelectVoltagePop(this)) as SelectVoltagePop }
    private val voltagePop get() = popLazy.value
    private var statusText = ""
    /**
     * The Handler is bound to the looper of the thread that constructs the activity, and the !!
     * throws if that thread has none.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * One shared runnable instance lets removeCallbacks in the event-7 branch cancel exactly what
     * showSettingLoading posted.
     */
    private val timeoutRunnable = Runnable { postTimeoutCheck(this) }
    override fun getLayoutId() = R.layout.repair_type_selection

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()
        ViewInjector.inject(this)
        binding?.apply {
            // This return sits inside an inline apply, so it leaves initView entirely: with no
            // controller info, no label text is set and no listeners are registered.
            if(BleConnectionHolder.getControllerInfo()==null){
                return
            }
            val bleControllerInfoData = BleConnectionHolder.getControllerInfo()!!
            // For example, voltageType 2 labels the buttons "60V" and "72V" and yields the
            // "60V72V" hint for label1.
            val hint = when (bleControllerInfoData.voltageType) {
                1->{
                    radioGroup.visibility = View.VISIBLE
                    radioGroup.clearCheck()
                    radio1.text = "48V"
                    radio2.text = "60V"
                    "48V60V通配车款"
                }
                2->{
                    radioGroup.visibility = View.VISIBLE
                    radioGroup.clearCheck()
                    radio1.text = "60V"
                    radio2.text = "72V"
                    "60V72V通配车款"
                }
                3->{
                    radioGroup.visibility = View.VISIBLE
                    radioGroup.clearCheck()
                    radio1.text = "72V"
                    radio2.text = "84V"
                    "72V84V通配车款"
                }
                // For single-mode types 4–8 the group is hidden and the fixed voltage is stored at
                // once, so the button needs no selection.
                4->{
                    radioGroup.visibility = View.INVISIBLE
                    radioGroup.clearCheck()
                    radio1.text = ""
                    radio2.text = ""
                    ChildLockStatusCache.getBatteryMap()["battery"] = "48V"
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = "48V"
                    "48V单模车款"
                }
                5->{
                    radioGroup.visibility = View.INVISIBLE
                    radioGroup.clearCheck()
                    radio1.text = ""
                    radio2.text = ""
                    ChildLockStatusCache.getBatteryMap()["battery"] = "60V"
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = "60V"
                    "60V单模车款"
                }

                6->{
                    radioGroup.visibility = View.INVISIBLE
                    radioGroup.clearCheck()
                    radio1.text = ""
                    radio2.text = ""
                    ChildLockStatusCache.getBatteryMap()["battery"] = "72V"
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = "72V"
                    "72V单模车款"
                }
                7->{
                    radioGroup.visibility = View.INVISIBLE
                    radioGroup.clearCheck()
                    radio1.text = ""
                    radio2.text = ""
                    ChildLockStatusCache.getBatteryMap()["battery"] = "84V"
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = "84V"
                    "84V单模车款"
                }
                8->{
                    radioGroup.visibility = View.INVISIBLE
                    radioGroup.clearCheck()
                    radio1.text = ""
                    radio2.text = ""
                    ChildLockStatusCache.getBatteryMap()["battery"] = "96V"
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = "96V"
                    "96V单模车款"
                }
                else->{
                    ""
                }
            }
            // An unknown voltageType leaves the label empty and does not touch the radio group.
            label1.text = hint
            // Every id other than R.id.radio1 takes the else branch, including -1 from a cleared
            // check, and writes radio2's text into both maps.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                if(checkedId==R.id.radio1) {
                    ChildLockStatusCache.getBatteryMap()["battery"] = radio1.text
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = radio1.text
                }else{
                    ChildLockStatusCache.getBatteryMap()["battery"] = radio2.text
                    ChildLockStatusCache.getBatteryMapCopy()["battery"] = radio2.text
                }
            }
            button2.setOnClickListener {
                // The controller info is read again at click time, and the !! throws if it has
                // become null since initView.
                val voltageType = BleConnectionHolder.getControllerInfo()!!.voltageType
                if(voltageType==1||voltageType==2||voltageType==3){
                    // -1 means no button in the group is checked.
                    if (radioGroup.checkedRadioButtonId == -1) {
                        ToastUtils.showShort("请选择电压")
                        return@setOnClickListener
                    }
                    voltagePop.apply {
                        setTitle(label1.text.toString())
                        setContent(if (radioGroup.checkedRadioButtonId == R.id.radio1) radio1.text.toString() else radio2.text.toString())
                        // The isShow guard keeps repeated taps from showing the popup again while
                        // it is already open.
                        if (!isShow) show()
                    }
                }else{
                    // Single-mode types always send code 1, whatever voltage was stored in the
                    // maps.
                    sendVoltageCommand(1)
                }
            }
        }
    }

    override fun onMessageEvent(event: EventMessage?) {
        when (event?.code) {
            // This sends code 1 for radio1 and code 2 for radio2; with nothing checked it only
            // shows a toast and sends nothing.
            2008->{
                val checkedId = binding?.radioGroup?.checkedRadioButtonId

                if(checkedId==R.id.radio1){
                    sendVoltageCommand(1)
                }else if(checkedId==R.id.radio2){
                    sendVoltageCommand(2)
                }else{
                    ToastUtils.showShort("请选择电压")
                }
            }
            7->{
                // Cancelling first stops a later timeout from hiding the loading dialog or showing
                // the timeout toast after the result has been handled.
                handler.removeCallbacks(timeoutRunnable)
                hideLoadingLater()
                // Only a message exactly equal to "成功" counts as success; any other message, null
                // included, shows the retry toast.
                if ("成功" ==  event?.message) {
                    ActivityUtils.startActivity(PcdsMainActivity::class.java)
                    finish()
                }else{
                    ToastUtils.showShort("设置电压失败,请重试")
                }
            }
            else -> {}
        }
    }
    private fun sendVoltageCommand(code: Int) {
        // The timeout is posted before the command is sent, so a reply that arrives quickly still
        // finds a callback to remove.
        showSettingLoading()
        PcdsManager.getInstance().setVoltageType(code)
    }
    private fun showSettingLoading() {
        showLoadingWithTitle("正在设置电压")
        statusText = "正在设置电压"
        // If no event 7 arrives within 5000 ms, handleTimeout runs through postTimeoutCheck.
        handler.postDelayed(timeoutRunnable, 5000L)
    }
    private fun postTimeoutCheck(activity: SelectVoltageActivity) {
        ThreadUtils.runOnUiThread {
            handleTimeout(activity)
        }
    }
    private fun handleTimeout(activity: SelectVoltageActivity) {
        activity.hideLoadingLater()
        // statusText is only ever set to the loading text, so this check passes for every timeout
        // that fires.
        if (activity.statusText.contains("电压")) {
            ToastUtils.showShort("设置电压超时,请重试")
        }
        // The manager's pending command is cleared whether or not the toast was shown.
        PcdsManager.getInstance().clearPendingCommand()
    }
}
