/*
 * Shows three power-mode rows for the connected controller and lets the user change the mode over
 * BLE. initViews fills a fixed list and marks the row that matches the controller's
 * powerModeStatus. A row tap opens one of three popups, each filled with the controller's EABS and
 * start-time values. onMessageEvent handles the rest: codes 2004, 2006 and 2007 send setPowerMode
 * with mode 1, 3 or 4 and start a 5 s wait, while codes 20 to 22 end that wait and, on success,
 * move the selection and copy the values into ChildLockStatusCache. selectedMode is shared by the
 * tap, the result and the timeout, so the tap must set it before a result arrives.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import cache.ChildLockStatusCache
import com.lxj.xpopup.XPopup
import app.binding.RecyclerViewBinding
import app.event.EventMessage
import app.ui.binding.BindingFragment
import ble.control.BleConnectionHolder
import ble.control.PcdsManager
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.PcdsBikeModeAdapter
import cn.dalvero.shouhouadminandroid.common.bean.PcdsBikeModeData
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsMorePowerPop
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsNormalPowerPop
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsSavePowerPop
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

class PowerModeFragment : BindingFragment<RecyclerViewBinding>() {

    companion object {
        fun create(): PowerModeFragment = PowerModeFragment()
    }

    private lateinit var pcdsBikeModeAdapter: PcdsBikeModeAdapter
    private lateinit var pcdsSavePowerPop: PcdsSavePowerPop
    private lateinit var pcdsNormalPowerPop: PcdsNormalPowerPop
    private lateinit var pcdsMorePowerPop: PcdsMorePowerPop
    /**
     * Holds the loading title of the last command sent, and TimeoutTask reads it to choose its
     * toast. Only showPendingStatus assigns it, and nothing clears it afterwards.
     */
    private var pendingMessage: String = ""
    /**
     * Holds three rows in display order. Indexes 0, 1 and 2 are the same values that selectedMode
     * and the click switch use.
     */
    private val modeList = ArrayList<PcdsBikeModeData>()
    /**
     * Row index of the mode last tapped or last read from the controller, and -1 until either
     * happens. The success branch uses it to choose which row to mark, so it must hold the tapped
     * row when a result arrives.
     */
    private var selectedMode = -1
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has none.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * showPendingStatus posts this with a delay, and a result code removes it. If it fires,
     * TimeoutTask does the cleanup.
     */
    private val timeoutRunnable = Runnable {
        // runOnUiThread moves TimeoutTask onto the main thread before it touches the loading view
        // and the adapter.
        ThreadUtils.runOnUiThread(TimeoutTask(this))
    }

    /**
     * Builds the three popups once. Back presses and outside taps are turned off, so each popup
     * closes only through its own controls. Needs an attached context, because context!! throws
     * otherwise.
     */
    private fun initPopups() {
        pcdsSavePowerPop = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PcdsSavePowerPop(context!!)) as PcdsSavePowerPop
        pcdsNormalPowerPop = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PcdsNormalPowerPop(context!!)) as PcdsNormalPowerPop
        pcdsMorePowerPop = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PcdsMorePowerPop(context!!)) as PcdsMorePowerPop
    }

    /**
     * Shows the loading dialog, remembers its title and arms the 5000 ms timeout. For example,
     * showPendingStatus("正在设置省电版") with no result code within 5 s ends in the 省电 branch of
     * TimeoutTask.
     */
    private fun showPendingStatus(message: String) {
        showLoadingWithTitle(message)
        pendingMessage = message
        handler.postDelayed(timeoutRunnable, 5000L)
    }

    override fun getLayoutId(): Int = R.layout.fragment_recycle_view

    /**
     * Registers for events first so onMessageEvent can receive results, then builds the popups the
     * click listener needs before any tap can happen.
     */
    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        registerEventBus()
        initPopups()
        // Clearing first keeps the list at three rows if the view is created again for the same
        // fragment instance.
        modeList.clear()
        modeList.add(PcdsBikeModeData("模式一", "温和版", false))
        modeList.add(PcdsBikeModeData("模式二", "动力版", false))
        modeList.add(PcdsBikeModeData("模式三", "省电版", false))
        pcdsBikeModeAdapter = PcdsBikeModeAdapter(R.layout.item_pcds_bike_mode, modeList)
        binding?.recyclerView?.adapter = pcdsBikeModeAdapter
        pcdsBikeModeAdapter.setOnItemClickListener { adapter, view, position ->
            if (BleConnectionHolder.getControllerInfo() == null) return@setOnItemClickListener
            // Recorded before the popup opens, so a later success result marks this row.
            selectedMode = position
            when (position) {
                0 -> {
                    // A tap with no controller info returns above before any popup is filled.
                    pcdsNormalPowerPop.setEABSValue(BleConnectionHolder.getControllerInfo()?.powerModeEABS!!)
                    pcdsNormalPowerPop.setStartTime(BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!)
                    // The isShow check keeps a repeated tap from showing an already visible popup
                    // a second time.
                    if (!pcdsNormalPowerPop.isShow()) pcdsNormalPowerPop.show()
                }
                1 -> {
                    pcdsMorePowerPop.setEABSValue(BleConnectionHolder.getControllerInfo()?.powerModeEABS!!)
                    pcdsMorePowerPop.setStartTime(BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!)
                    if (!pcdsMorePowerPop.isShow()) pcdsMorePowerPop.show()
                }
                2 -> {
                    pcdsSavePowerPop.setEABSValue(BleConnectionHolder.getControllerInfo()?.powerModeEABS!!)
                    pcdsSavePowerPop.setStartTime(BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!)
                    if (!pcdsSavePowerPop.isShow()) pcdsSavePowerPop.show()
                }
            }
        }
        // Status 1 maps to row 0, 2 and 4 both map to row 1, and 3 maps to row 2. Any other value,
        // or no controller info, leaves every row unselected and selectedMode unchanged. For
        // example, status 4 gives selectedMode 1 with only row 1 selected.
        when (BleConnectionHolder.getControllerInfo()?.powerModeStatus) {
            1 -> {
                selectedMode = 0
                modeList[0].isSelected = true
                modeList[1].isSelected = false
                modeList[2].isSelected = false
            }
            2, 4 -> {
                selectedMode = 1
                modeList[0].isSelected = false
                modeList[1].isSelected = true
                modeList[2].isSelected = false
            }
            3 -> {
                selectedMode = 2
                modeList[0].isSelected = false
                modeList[1].isSelected = false
                modeList[2].isSelected = true
            }
        }
        // Reports all three rows as inserted so the adapter draws them with the flags just set.
        pcdsBikeModeAdapter.notifyItemRangeInserted(0, modeList.size)
    }

    override fun onMessageEvent(event: EventMessage?) {
        when (event?.code) {
            // Applies the same status-to-row mapping as initViews, here to controller info that
            // has been read again.
            6 -> {
                when (BleConnectionHolder.getControllerInfo()?.powerModeStatus) {
                    1 -> {
                        selectedMode = 0
                        modeList[0].isSelected = true
                        modeList[1].isSelected = false
                        modeList[2].isSelected = false
                    }
                    2, 4 -> {
                        selectedMode = 1
                        modeList[0].isSelected = false
                        modeList[1].isSelected = true
                        modeList[2].isSelected = false
                    }
                    3 -> {
                        selectedMode = 2
                        modeList[0].isSelected = false
                        modeList[1].isSelected = false
                        modeList[2].isSelected = true
                    }
                }
                // The rows already exist here, so they are reported as changed.
                pcdsBikeModeAdapter.notifyItemRangeChanged(0, modeList.size)
            }
            20, 21, 22 -> {
                // Cancelling the timeout first stops TimeoutTask from showing a timeout toast
                // after a result has already come in.
                handler.removeCallbacks(timeoutRunnable)
                hideLoadingLater()
                // Only the exact message "成功" counts as success. Any other text, including null,
                // shows the failure toast and leaves the rows as they were.
                if ("成功" == event?.message) {
                    // selectedMode, not the event code, decides the row, so codes 20, 21 and 22
                    // all mark the row tapped last. If selectedMode is still -1, no row changes
                    // and nothing is cached.
                    when (selectedMode) {
                        0 -> {
                            modeList[0].isSelected = true
                            modeList[1].isSelected = false
                            modeList[2].isSelected = false
                            ChildLockStatusCache.reportParams["patterntype"] = "温和版"
                            // reportParams and reportExtras receive the same three keys. EABS and
                            // start time are read from the controller info at the moment of the
                            // result, and !! throws if that info is gone.
                            ChildLockStatusCache.reportParams["eabsparam"] = BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
                            ChildLockStatusCache.reportParams["patterntimeparam"] = BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                            ChildLockStatusCache.reportExtras["patterntype"] = "温和版"
                            ChildLockStatusCache.reportExtras["eabsparam"] = BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
                            ChildLockStatusCache.reportExtras["patterntimeparam"] = BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                        }
                        1 -> {
                            modeList[0].isSelected = false
                            modeList[1].isSelected = true
                            modeList[2].isSelected = false
                            ChildLockStatusCache.reportParams["patterntype"] = "动力版"
                            ChildLockStatusCache.reportParams["eabsparam"] = BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
                            ChildLockStatusCache.reportParams["patterntimeparam"] = BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                            ChildLockStatusCache.reportExtras["patterntype"] = "动力版"
                            ChildLockStatusCache.reportExtras["eabsparam"] = BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
                            ChildLockStatusCache.reportExtras["patterntimeparam"] = BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                        }
                        2 -> {
                            modeList[0].isSelected = false
                            modeList[1].isSelected = false
                            modeList[2].isSelected = true
                            ChildLockStatusCache.reportParams["patterntype"] = "省电版"
                            ChildLockStatusCache.reportParams["eabsparam"] = BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
                            ChildLockStatusCache.reportParams["patterntimeparam"] = BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                            ChildLockStatusCache.reportExtras["patterntype"] = "省电版"
                            ChildLockStatusCache.reportExtras["eabsparam"] = BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
                            ChildLockStatusCache.reportExtras["patterntimeparam"] = BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                        }
                    }
                    pcdsBikeModeAdapter.notifyItemRangeChanged(0, modeList.size)
                } else {
                    // On failure selectedMode keeps the tapped row even though the list still
                    // marks the old one.
                    ToastUtils.showShort("设置动力模式失败,请重试")
                }
            }
            // Sends mode 1, the status value that marks row 0. Electricity, EABS and start time
            // come from the current controller info, and the !! calls throw if none is held.
            2004 -> {
                showPendingStatus("正在设置温和版")
                PcdsManager.getInstance().setPowerMode(
                    1,
                    BleConnectionHolder.getControllerInfo()?.powerModeElectricity!!,
                    BleConnectionHolder.getControllerInfo()?.powerModeEABS!!,
                    BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                )
            }
            // Sends mode 3, the status value that marks row 2.
            2006 -> {
                showPendingStatus("正在设置省电版")
                PcdsManager.getInstance().setPowerMode(
                    3,
                    BleConnectionHolder.getControllerInfo()?.powerModeElectricity!!,
                    BleConnectionHolder.getControllerInfo()?.powerModeEABS!!,
                    BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                )
            }
            // Sends mode 4, which the status mapping places on row 1 together with status 2.
            2007 -> {
                showPendingStatus("正在设置动力版")
                PcdsManager.getInstance().setPowerMode(
                    4,
                    BleConnectionHolder.getControllerInfo()?.powerModeElectricity!!,
                    BleConnectionHolder.getControllerInfo()?.powerModeEABS!!,
                    BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
                )
            }
        }
    }

    // Runs when no result has arrived for the pending power mode command.
    private class TimeoutTask(private val fragment: PowerModeFragment) : Runnable {
        /**
         * Hides the loading dialog and picks the toast by searching pendingMessage for a substring
         * of one of the three loading titles. It then redraws the selectedMode row from its
         * unchanged flag. If no substring matches, no toast or redraw happens, but
         * clearPendingCommand still runs in every case.
         */
        override fun run() {
            fragment.hideLoadingLater()
            when {
                fragment.pendingMessage.contains("温和") -> {
                    ToastUtils.showShort("设置温和版超时,请重试")
                    fragment.pcdsBikeModeAdapter.notifyItemChanged(fragment.selectedMode)
                }
                fragment.pendingMessage.contains("动力") -> {
                    ToastUtils.showShort("设置动力版超时,请重试")
                    fragment.pcdsBikeModeAdapter.notifyItemChanged(fragment.selectedMode)
                }
                fragment.pendingMessage.contains("省电") -> {
                    ToastUtils.showShort("设置省电版超时,请重试")
                    fragment.pcdsBikeModeAdapter.notifyItemChanged(fragment.selectedMode)
                }
            }
            PcdsManager.getInstance().clearPendingCommand()
        }
    }
}
