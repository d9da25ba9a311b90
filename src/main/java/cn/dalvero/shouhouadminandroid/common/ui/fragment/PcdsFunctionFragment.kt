/*
 * Shows six controller functions as a list of switch rows and sends open or close commands for
 * them over the BLE link through PcdsManager. A tap on a row sends the opposite of its current
 * status. A tap on the sc_function child view opens that function's parameter popup instead. Each
 * command shows a loading view and arms a 5-second timeout. The reply arrives later as an
 * EventMessage, and onMessageEvent applies it to the row at selectedPosition, updates both
 * ChildLockStatusCache maps and cancels the timeout. Row status and parameters are read from
 * BleConnectionHolder.getControllerInfo() throughout.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.binding.BindingFragment
import ble.control.BleConnectionHolder
import ble.control.PcdsManager
import cache.ChildLockStatusCache
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.PcdsFunctionAdapter
import cn.dalvero.shouhouadminandroid.common.bean.PcdsFunctionData
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsCarAssistancePop
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsChildLockPop
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsHDCPop
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsThreeSpeedPop
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsTwoSpeedPop
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.RecyclerViewBinding
import app.event.EventMessage
import timer.LogHelper
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PcdsFunctionFragment : BindingFragment<RecyclerViewBinding>() {

    /**
     * Created in initViews. Every redraw goes through notifyItemChanged on selectedPosition, or
     * through the range calls in the event 6 branch.
     */
    private lateinit var pcdsFunctionAdapter: PcdsFunctionAdapter
    /**
     * The five popups are built once in initPopups and reused. Before each show() they are filled
     * with the current controller values. Cruise control has no popup.
     */
    private lateinit var pcdsTwoSpeedPop: PcdsTwoSpeedPop
    private lateinit var pcdsThreeSpeedPop: PcdsThreeSpeedPop
    private lateinit var pcdsCarAssistancePop: PcdsCarAssistancePop
    private lateinit var pcdsHDCPop: PcdsHDCPop
    private lateinit var pcdsChildLockPop: PcdsChildLockPop
    /**
     * Row models in display order. The order matches the PCDS_* type constants, so position 0
     * holds type 0 and position 5 holds type 5. Event 6 rebuilds the list in the same order.
     */
    private var pcdsFunctionData = ArrayList<PcdsFunctionData>()
    /**
     * Row index of the last tap, set by both click handlers. Every later step that has no position
     * of its own acts on this row: open, close, the timeout, refreshAdapter and every result
     * event. A reply is therefore applied to the most recently tapped row.
     */
    private var selectedPosition: Int = -1
    
    // 用于跟踪正在进行的操作
    private var pendingAction: String = ""
    /**
     * Bound to the looper of the thread that constructs the fragment; the !! makes construction
     * throw on a thread without a looper. The timeout is posted to and removed from this handler.
     */
    private var handler = Handler(Looper.myLooper()!!)

    // 5秒超时任务
    private val timeoutTask = Runnable {
        // Runs 5 seconds after beginPendingAction unless a result event removed it first. The
        // check uses contains, so both title forms match. For the row 童锁, "正在开启童锁" from
        // openFunction and "开启童锁" from event 2013 both contain "开启童锁".
        ThreadUtils.runOnUiThread {
            // 取消loading
            hideLoadingLater()
            
            // The row is read when the timeout fires, not when it was armed. If its name is not in
            // pendingAction, neither branch matches, and only the loading is hidden and the
            // pending command cleared.
            val item = pcdsFunctionData[selectedPosition]
            if (pendingAction.contains("开启" + item.name)) {
                ToastUtils.showShort("开启" + item.name + "失败,请重试")
                // The row status is left unchanged on timeout, so this redraws the switch from the
                // status it had before the tap.
                pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
            } else if (pendingAction.contains("关闭" + item.name)) {
                ToastUtils.showShort("关闭" + item.name + "失败,请重试")
                pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
            }
            
            // 清理pending状态
            PcdsManager.getInstance().clearPendingCommand()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pcds
    }

    /**
     * Needs BleConnectionHolder.getControllerInfo() to be non-null when the view is built. Every row
     * reads its status from it through !!.
     */
    override fun initViews(savedInstanceState: Bundle?, bindView: View?) {
        LogHelper.logError("${className}[initView]", "eee")

        //注册Event消息
        registerEventBus()

        //初始化Pop
        initPopups()

        // Each row takes its status from the matching ...Status field of the controller info.
        // handleItemClick later compares that value with POW_STATUS_OFF to choose between open and
        // close.
        pcdsFunctionData.add(
            PcdsFunctionData(
                PCDS_SLOPE_SLOW, "陡坡缓降",
                "智能控制动力，平稳的通过较陡的下坡路面",
                BleConnectionHolder.getControllerInfo()
                    !!.hdcStatus
            )
        )

        pcdsFunctionData.add(
            PcdsFunctionData(
                PCDS_POWER_PRIM, "双档动力",
                "调整双挡动力参数",
                BleConnectionHolder.getControllerInfo()
                    !!.twoSpeedStatus
            )
        )
        pcdsFunctionData.add(
            PcdsFunctionData(
                PCDS_POWER_3, "一键超车",
                "调整一键超车动力参数，方便超车",
                BleConnectionHolder.getControllerInfo()
                    !!.threeSpeedStatus
            )
        )
        // Cruise control is the only row without a parameter popup. A child tap on it does nothing
        // after the connection check, and its commands pass a fixed argument instead of a stored
        // value.
        pcdsFunctionData.add(
            PcdsFunctionData(
                PCDS_CRUISE_CONTROL, "定速巡航",
                "开启后保持固定速度一定时间后松开转把，车辆将以当前固定的速度行驶，重新拧转把/刹车/按下定速巡航键解除定速巡航状态",
                BleConnectionHolder.getControllerInfo()
                    !!.cruiseControlStatus
            )
        )
        pcdsFunctionData.add(
            PcdsFunctionData(
                PCDS_MOVE_HELP, "移车助力",
                "开启该功能后，挪动电动车时自动识别前进还是后退，来自动给予一定助力，方便移车",
                BleConnectionHolder.getControllerInfo()
                    !!.cartAssistanceStatus
            )
        )
        pcdsFunctionData.add(
            PcdsFunctionData(
                PCDS_CHILD_LOCK, "童锁",
                "开启此功能时，停车后5S自动进入P档，避免儿童因好奇误操作",
                BleConnectionHolder.getControllerInfo()
                    !!.childLockStatus
            )
        )
        // The adapter is created only after the list holds all six rows.
        pcdsFunctionAdapter = PcdsFunctionAdapter(
            R.layout.item_pcds_item_function,
            pcdsFunctionData
        )
        // Registers sc_function as a child click target. Taps on that view go to
        // handleItemChildClick, and taps elsewhere on the row go to handleItemClick.
        pcdsFunctionAdapter.addChildClickViewIds(R.id.sc_function)
        // When binding is null, the list view gets no adapter and neither listener is set.
        binding?.let {
            it.recyclerView.adapter = pcdsFunctionAdapter
            pcdsFunctionAdapter.setOnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, view, position)
            }
            pcdsFunctionAdapter.setOnItemChildClickListener { adapter, view, position ->
                handleItemChildClick(adapter, view, position)
            }
        }
    }

    /**
     * 初始化所有Pop
     */
    private fun initPopups() {
        // Each popup is built with outside-touch dismissal off and no shadow background, so a
        // touch outside does not close it. context!! throws if the fragment is not attached, which
        // is why this runs from initViews.
        pcdsTwoSpeedPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false).hasShadowBg(false).asCustom(
                PcdsTwoSpeedPop(context!!)
            ) as PcdsTwoSpeedPop

        pcdsThreeSpeedPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false).hasShadowBg(false).asCustom(
                PcdsThreeSpeedPop(context!!)
            ) as PcdsThreeSpeedPop
        pcdsCarAssistancePop = XPopup.Builder(context)
            .dismissOnTouchOutside(false).hasShadowBg(false).asCustom(
                PcdsCarAssistancePop(context!!)
            ) as PcdsCarAssistancePop

        pcdsHDCPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false).hasShadowBg(false).asCustom(
                PcdsHDCPop(context!!)
            ) as PcdsHDCPop

        pcdsChildLockPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false).hasShadowBg(false).asCustom(
                PcdsChildLockPop(context!!)
            ) as PcdsChildLockPop

    }

    /**
     * When not connected, a toast is shown and the row is redrawn from its unchanged status. No
     * command is sent in that case.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        val item = pcdsFunctionData[position]
        when (BleConnectionHolder
            .getConnectState()) {
            STATE_CONNECTED -> {

                //处于未开启的状态，执行开启
                if (item.status == POW_STATUS_OFF) openFunction(item.type)
                else //处于开启的状态，执行关闭
                    closeFunction(item.type)
            }

            else -> {
                ToastUtils.showShort("请先连接蓝牙再进行操作")
                refreshAdapter()
            }
        }
    }

    /**
     * 子控件点击事件
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // A child tap sends no command. It only fills the function's popup with the stored
        // parameters and shows it.
        selectedPosition = position
        val item = pcdsFunctionData[position]

        // The empty connected branch lets execution fall through to the type switch. Every other
        // state returns after the toast and redraw.
        when (BleConnectionHolder.getConnectState()) {
            STATE_CONNECTED -> {
            }

            else -> {
                ToastUtils.showShort("请先连接蓝牙再进行操作")
                refreshAdapter()
                return
            }
        }

        // PCDS_CRUISE_CONTROL has no branch here, so a child tap on that row ends after the
        // connection check.
        when (item.type) {
            PCDS_SLOPE_SLOW -> {
                val controllerInfo = BleConnectionHolder.getControllerInfo()

                // The comparison is false for a null controller info too, so only an explicit 0
                // returns early here. The same pattern guards every function below and in
                // openFunction and closeFunction.
                if (controllerInfo?.hdsIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                // The popup receives the stored hdcValue each time before it is shown.
                pcdsHDCPop.setHdc(
                    BleConnectionHolder.getControllerInfo()?.hdcValue!!
                )
                // isShow keeps show() from being called on a popup that is already open, for
                // example after a quick second tap.
                if (!pcdsHDCPop.isShow) pcdsHDCPop.show()
            }

            PCDS_POWER_PRIM -> {
                val controllerInfo = BleConnectionHolder.getControllerInfo()

                if (controllerInfo?.twoSpeedIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }
                // Double speed takes two stored values, and both are copied into the popup before
                // it is shown.
                pcdsTwoSpeedPop.setOneSpeedValue(
                    BleConnectionHolder.getControllerInfo()?.onSpeedValue!!
                )
                pcdsTwoSpeedPop.setTwoSpeedValue(
                    BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!
                )
                if (!pcdsTwoSpeedPop.isShow) pcdsTwoSpeedPop.show()
            }

            PCDS_POWER_3 -> {
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.threeSpeedIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }
                pcdsThreeSpeedPop.setThreeSpeedValue(
                    BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!
                )
                if (!pcdsThreeSpeedPop.isShow) pcdsThreeSpeedPop.show()
            }

            PCDS_MOVE_HELP -> {
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.cartAssistanceIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }
                pcdsCarAssistancePop.setCarAssistance(
                    BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!
                )
                if (!pcdsCarAssistancePop.isShow) pcdsCarAssistancePop.show()
            }

            PCDS_CHILD_LOCK -> {
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.childLockIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }
                pcdsChildLockPop.setChildLock(
                    BleConnectionHolder.getControllerInfo()?.childLockValue!!
                )
                if (!pcdsChildLockPop.isShow) pcdsChildLockPop.show()
            }
        }
    }

    /**
     * 开启功能，参数为当前参数
     * @param type Int
     */
    private fun openFunction(type: Int) {
        // The connection is checked again here, after handleItemClick already did. When not
        // connected, the row is redrawn and nothing is sent.
        when (BleConnectionHolder.getConnectState()) {
            STATE_CONNECTED -> {
            }

            else -> {
                ToastUtils.showShort("请先连接蓝牙再进行操作")
                refreshAdapter()
                return
            }
        }

        // The row name builds the loading title. For position 0 the title is 正在开启陡坡缓降.
        val item = pcdsFunctionData[selectedPosition]
        when (type) {

            PCDS_SLOPE_SLOW -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.hdsIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                // beginPendingAction runs before the command is sent, so the timeout is already
                // posted when any reply arrives. The result branch then removes it.
                beginPendingAction("正在开启" + item.name)
                // HDC is sent with the on flag, a fixed 10 and the stored hdcValue converted to
                // Float. closeFunction sends the same arguments with false.
                PcdsManager.getInstance().setHdc(
                    true,
                    10, BleConnectionHolder.getControllerInfo()?.hdcValue!!.toFloat()
                )
            }

            PCDS_POWER_PRIM -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.twoSpeedIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在开启" + item.name)
                // Both stored speed values go out with the on flag; closeFunction sends the same
                // pair with false.
                PcdsManager.getInstance().setDoubleSpeed(
                    true,
                    BleConnectionHolder.getControllerInfo()?.onSpeedValue!!,
                    BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!
                )
            }

            PCDS_POWER_3 -> {
                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.threeSpeedIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在开启" + item.name)
                PcdsManager.getInstance().setOverSpeed(
                    true, BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!
                )
            }

            PCDS_CRUISE_CONTROL -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.cruiseControlIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在开启" + item.name)
                // Cruise control carries no stored parameter. The fixed 8 is sent for both open
                // and close.
                PcdsManager.getInstance()
                    .setCruiseControl(
                        true, 8
                    )
            }

            PCDS_MOVE_HELP -> {
                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.cartAssistanceIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在开启" + item.name)
                // Cart assistance is sent with its stored value. Cache writes and popup refresh
                // wait for the result event.
                PcdsManager.getInstance().setCartAssistance(
                    true, BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!
                )
            }

            PCDS_CHILD_LOCK -> {
                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.childLockIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在开启" + item.name)
                PcdsManager.getInstance().setChildLock(
                    true, BleConnectionHolder.getControllerInfo()?.childLockValue!!
                )
            }
        }
    }

    /**
     * 关闭功能，参数为当前参数
     * @param type Int
     */
    private fun closeFunction(type: Int) {
        // Mirrors openFunction with false as the flag. The parameters are still read from the
        // controller info and sent.
        when (BleConnectionHolder.getConnectState()) {
            STATE_CONNECTED -> {
            }

            else -> {
                ToastUtils.showShort("请先连接蓝牙再进行操作")
                refreshAdapter()
                return
            }
        }

        val item = pcdsFunctionData[selectedPosition]
        when (type) {
            PCDS_SLOPE_SLOW -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.hdsIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                // The title is 正在关闭 plus the row name. The timeout matches it against 关闭 plus the
                // same name.
                beginPendingAction("正在关闭" + item.name)
                PcdsManager.getInstance().setHdc(
                    false,
                    10, BleConnectionHolder.getControllerInfo()?.hdcValue!!.toFloat()
                )
            }

            PCDS_POWER_PRIM -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.twoSpeedIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在关闭" + item.name)
                PcdsManager.getInstance().setDoubleSpeed(
                    false,
                    BleConnectionHolder.getControllerInfo()?.onSpeedValue!!,
                    BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!
                )
            }

            PCDS_POWER_3 -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.threeSpeedIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在关闭" + item.name)
                PcdsManager.getInstance().setOverSpeed(
                    false, BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!
                )
            }

            PCDS_CRUISE_CONTROL -> {
                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.cruiseControlIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在关闭" + item.name)
                PcdsManager.getInstance()
                    .setCruiseControl(
                        false, 8
                    )
            }

            PCDS_MOVE_HELP -> {
                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.cartAssistanceIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在关闭" + item.name)
                PcdsManager.getInstance().setCartAssistance(
                    false, BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!
                )
            }

            PCDS_CHILD_LOCK -> {

                //判断功能是否可用
                val controllerInfo = BleConnectionHolder.getControllerInfo()
                if (controllerInfo?.childLockIsEnabled == 0) {
                    ToastUtils.showShort("当前功能不可用")
                    refreshAdapter()
                    return
                }

                beginPendingAction("正在关闭" + item.name)
                PcdsManager.getInstance().setChildLock(
                    false, BleConnectionHolder.getControllerInfo()?.childLockValue!!
                )
            }
        }
    }

    /**
     * 开始执行操作并显示loading
     * @param actionName String 正在进行的操作名称
     */
    private fun beginPendingAction(actionName: String) {
        // 显示loading，传入操作的标题
        showLoadingWithTitle(actionName)
        // Stores the title for the timeout's name check. Each call posts one more 5000 ms run of
        // the same timeoutTask. A single removeCallbacks in a result branch cancels all pending
        // runs of it.
        pendingAction = actionName
        
        // 启动定时任务，5秒后超时
        handler.postDelayed(timeoutTask, 5000)
    }

    /**
     * 刷新当前选中的Item
     */
    private fun refreshAdapter() {
        // Dispatches the redraw to the main dispatcher, so callers on any thread can use it. The
        // coroutine is created lazy and started at once, so it runs like an ordinary launch.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
            LogHelper.logError("${className}[openFunctionOrder]", "$selectedPosition")
            // Redraws only selectedPosition from its model status, which the callers of
            // refreshAdapter leave unchanged.
            pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
        }.start()
    }

    /**
     * Handles events delivered through the EventBus registration made in initViews. A null event
     * gives a null code and matches no branch.
     */
    override fun onMessageEvent(messageEvent: EventMessage?) {
        when (messageEvent?.code) {
            // 重新读取全部功能状态
            6 -> {

                // The removal is announced before clear() while size still holds the old count.
                // The rows are then re-added from fresh controller info and announced as inserted.
                // With six rows this is a removal of 0..5 followed by an insertion of 0..5.
                pcdsFunctionAdapter.notifyItemRangeRemoved(0, pcdsFunctionData.size)
                pcdsFunctionData.clear()

                pcdsFunctionData.add(
                    PcdsFunctionData(
                        PCDS_SLOPE_SLOW, "陡坡缓降",
                        "智能控制动力，平稳的通过较陡的下坡路面",
                        BleConnectionHolder.getControllerInfo()
                            !!.hdcStatus
                    )
                )

                pcdsFunctionData.add(
                    PcdsFunctionData(
                        PCDS_POWER_PRIM, "双档动力",
                        "调整双挡动力参数",
                        BleConnectionHolder.getControllerInfo()
                            !!.twoSpeedStatus
                    )
                )
                pcdsFunctionData.add(
                    PcdsFunctionData(
                        PCDS_POWER_3, "一键超车",
                        "调整一键超车动力参数，方便超车",
                        BleConnectionHolder.getControllerInfo()
                            !!.threeSpeedStatus
                    )
                )
                pcdsFunctionData.add(
                    PcdsFunctionData(
                        PCDS_CRUISE_CONTROL, "定速巡航",
                        "开启后保持固定速度一定时间后松开转把，车辆将以当前固定的速度行驶，重新拧转把/刹车/按下定速巡航键解除定速巡航状态",
                        BleConnectionHolder.getControllerInfo()
                            !!.cruiseControlStatus
                    )
                )
                pcdsFunctionData.add(
                    PcdsFunctionData(
                        PCDS_MOVE_HELP, "移车助力",
                        "开启该功能后，挪动电动车时自动识别前进还是后退，来自动给予一定助力，方便移车",
                        BleConnectionHolder.getControllerInfo()
                            !!.cartAssistanceStatus
                    )
                )
                pcdsFunctionData.add(
                    PcdsFunctionData(
                        PCDS_CHILD_LOCK, "童锁",
                        "开启此功能时，停车后5S自动进入P档，避免儿童因好奇误操作",
                        BleConnectionHolder.getControllerInfo()
                            !!.childLockStatus
                    )
                )
                // selectedPosition is kept across the rebuild, and because the order is unchanged
                // it still points to the same function.
                pcdsFunctionAdapter.notifyItemRangeInserted(0, pcdsFunctionData.size)
            }

            // 以当前参数开启双档动力
            2000 -> {
                // These codes open a function with its stored parameters. They skip the connection
                // and enabled checks and take the row from selectedPosition. The title is 开启 plus
                // the name without 正在, which the timeout still matches through contains.
                beginPendingAction("开启" + pcdsFunctionData[selectedPosition].name)
                PcdsManager.getInstance().setDoubleSpeed(
                    true,
                    BleConnectionHolder.getControllerInfo()?.onSpeedValue!!,
                    BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!
                )
            }

            // 以当前参数开启一键超车
            2001 -> {
                beginPendingAction("开启" + pcdsFunctionData[selectedPosition].name)
                PcdsManager.getInstance().setOverSpeed(
                    true, BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!
                )
            }

            // 以当前参数开启移车助力
            2011 -> {
                beginPendingAction("开启" + pcdsFunctionData[selectedPosition].name)
                PcdsManager.getInstance().setCartAssistance(
                    true, BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!
                )
            }

            // 以当前参数开启陡坡缓降
            2009 -> {
                beginPendingAction("开启" + pcdsFunctionData[selectedPosition].name)
                // Same arguments as the HDC open in openFunction, including the fixed 10.
                PcdsManager.getInstance().setHdc(
                    true,
                    10, BleConnectionHolder.getControllerInfo()?.hdcValue!!.toFloat()
                )
            }

            // 以当前参数开启童锁
            2013 -> {
                beginPendingAction("开启" + pcdsFunctionData[selectedPosition].name)
                PcdsManager.getInstance().setChildLock(
                    true, BleConnectionHolder.getControllerInfo()?.childLockValue!!
                )
            }

            // 仅刷新当前项
            2002, 2003, 2012, 2010, 2014 -> {
                pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
            }

            // 功能开启结果
            8, 10, 12, 14, 16, 18 -> {
                // Cancels every pending run of timeoutTask first, so a result within 5 seconds
                // suppresses the timeout toast. The code only says open result; the row is always
                // the selected one, whichever of the six codes arrives.
                handler.removeCallbacks(timeoutTask)
                // 关闭loading
                hideLoadingLater()

                // Only the exact message 成功 counts as success. A null message or any other text
                // goes to the failure branch.
                if ("成功" == messageEvent?.message) {
                    // On success the row is set on and redrawn before the cache and popup are
                    // updated.
                    pcdsFunctionData[selectedPosition].status = POW_STATUS_ON
                    pcdsFunctionAdapter.notifyItemChanged(selectedPosition)

                    //更新缓存状态及参数
                    val type = pcdsFunctionData[selectedPosition].type
                    // Both cache maps get the on flag and the current parameters. The popup is
                    // then refreshed and shown so the user can tune the function just enabled.
                    when (type) {
                        PCDS_SLOPE_SLOW -> {

                            //更新缓存状态
                            ChildLockStatusCache.reportParams[STATUS_SLOPE_SLOW] = true
                            // Each parameter key gets the value read from the controller info at
                            // this moment, and the same value is written to both maps.
                            ChildLockStatusCache.reportParams[STATUS_SLOPE_SLOW_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.hdcValue!!

                            ChildLockStatusCache.reportExtras[STATUS_SLOPE_SLOW] = true
                            ChildLockStatusCache.reportExtras[STATUS_SLOPE_SLOW_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.hdcValue!!

                            //同步参数到弹窗并显示
                            pcdsHDCPop.setHdc(BleConnectionHolder.getControllerInfo()?.hdcValue!!)
                            // The popup is shown after a successful open as well as from a child
                            // tap. isShow again prevents a second show().
                            if (!pcdsHDCPop.isShow)
                                pcdsHDCPop.show()
                        }

                        PCDS_POWER_PRIM -> {

                            //更新缓存状态
                            ChildLockStatusCache.reportParams[STATUS_POWERPRIM] = true
                            // Double speed is the only function with two parameter keys, one for
                            // each stored speed value.
                            ChildLockStatusCache.reportParams[PCDS_POWER_PRIM_PARAM_1] =
                                BleConnectionHolder.getControllerInfo()?.onSpeedValue!!
                            ChildLockStatusCache.reportParams[PCDS_POWER_PRIM_PARAM_2] =
                                BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!

                            ChildLockStatusCache.reportExtras[STATUS_POWERPRIM] = true
                            ChildLockStatusCache.reportExtras[PCDS_POWER_PRIM_PARAM_1] =
                                BleConnectionHolder.getControllerInfo()?.onSpeedValue!!
                            ChildLockStatusCache.reportExtras[PCDS_POWER_PRIM_PARAM_2] =
                                BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!

                            //同步参数到弹窗并显示
                            pcdsTwoSpeedPop.setOneSpeedValue(BleConnectionHolder.getControllerInfo()?.onSpeedValue!!)
                            pcdsTwoSpeedPop.setTwoSpeedValue(BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!)
                            if (!pcdsTwoSpeedPop.isShow)
                                pcdsTwoSpeedPop.show()

                        }
                        PCDS_POWER_3 -> {
                            //更新缓存状态
                            ChildLockStatusCache.reportParams[STATUS_POWER3] = true
                            ChildLockStatusCache.reportParams[STATUS_POWER3_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!

                            ChildLockStatusCache.reportExtras[STATUS_POWER3] = true
                            ChildLockStatusCache.reportExtras[STATUS_POWER3_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!

                            //同步参数到弹窗并显示
                            pcdsThreeSpeedPop.setThreeSpeedValue(BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!)
                            if (!pcdsThreeSpeedPop.isShow)
                                pcdsThreeSpeedPop.show()

                        }
                        // Cruise control records only the on flag. It has no parameter key and no
                        // popup.
                        PCDS_CRUISE_CONTROL -> {
                            ChildLockStatusCache.reportParams[STATUS_CRUISE_CONTROL] = true
                            ChildLockStatusCache.reportExtras[STATUS_CRUISE_CONTROL] = true
                        }
                        PCDS_MOVE_HELP -> {

                            //更新缓存状态
                            ChildLockStatusCache.reportParams[STATUS_MOVEHELP] = true
                            ChildLockStatusCache.reportParams[STATUS_MOVEHELP_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!

                            ChildLockStatusCache.reportExtras[STATUS_MOVEHELP] = true
                            ChildLockStatusCache.reportExtras[STATUS_MOVEHELP_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!

                            //同步参数到弹窗并显示
                            pcdsCarAssistancePop.setCarAssistance(BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!)
                            if (!pcdsCarAssistancePop.isShow)
                                pcdsCarAssistancePop.show()

                        }
                        PCDS_CHILD_LOCK -> {
                            //更新缓存状态
                            ChildLockStatusCache.reportParams[STATUS_CHILDLOCK] = true
                            ChildLockStatusCache.reportParams[STATUS_CHILDLOCK_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.childLockValue!!

                            ChildLockStatusCache.reportExtras[STATUS_CHILDLOCK] = true
                            ChildLockStatusCache.reportExtras[STATUS_CHILDLOCK_PARAM] =
                                BleConnectionHolder.getControllerInfo()?.childLockValue!!

                            //同步参数到弹窗并显示
                            pcdsChildLockPop.setChildLock(BleConnectionHolder.getControllerInfo()?.childLockValue!!)
                            if (!pcdsChildLockPop.isShow)
                                pcdsChildLockPop.show()
                        }
                    }
                } else {
                    // Open failed: the row goes back to POW_STATUS_OFF, the status that made
                    // handleItemClick choose an open.
                    pcdsFunctionData[selectedPosition].status = POW_STATUS_OFF
                    pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
                    ToastUtils.showShort("开启" + pcdsFunctionData[selectedPosition].name + "失败,请重试")
                }
            }

            // 功能关闭结果
            9, 11, 13, 15, 17, 19 -> {
                // Close results take the same path as open results: cancel the timeout, hide
                // loading, then branch on the message.
                handler.removeCallbacks(timeoutTask)
                // 关闭loading
                hideLoadingLater()
                
                // Same exact 成功 check as for open results.
                if ("成功" == messageEvent?.message) {
                    pcdsFunctionData[selectedPosition].status = POW_STATUS_OFF
                    pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
                    
                    //更新缓存状态
                    val type = pcdsFunctionData[selectedPosition].type
                    // On a successful close, each function's key is set to false in both maps, and
                    // the parameter keys are left as they were.
                    when (type) {
                        PCDS_SLOPE_SLOW -> {
                            ChildLockStatusCache.reportParams[STATUS_SLOPE_SLOW] = false
                            ChildLockStatusCache.reportExtras[STATUS_SLOPE_SLOW] = false
                        }
                        PCDS_POWER_PRIM -> {
                            ChildLockStatusCache.reportParams[STATUS_POWERPRIM] = false
                            ChildLockStatusCache.reportExtras[STATUS_POWERPRIM] = false
                        }
                        PCDS_CRUISE_CONTROL -> {
                            ChildLockStatusCache.reportParams[STATUS_CRUISE_CONTROL] = false
                            ChildLockStatusCache.reportExtras[STATUS_CRUISE_CONTROL] = false
                        }
                        PCDS_POWER_3 -> {
                            ChildLockStatusCache.reportParams[STATUS_POWER3] = false
                            ChildLockStatusCache.reportExtras[STATUS_POWER3] = false
                        }
                        PCDS_MOVE_HELP -> {
                            ChildLockStatusCache.reportParams[STATUS_MOVEHELP] = false
                            ChildLockStatusCache.reportExtras[STATUS_MOVEHELP] = false
                        }
                        PCDS_CHILD_LOCK -> {
                            ChildLockStatusCache.reportParams[STATUS_CHILDLOCK] = false
                            ChildLockStatusCache.reportExtras[STATUS_CHILDLOCK] = false
                        }
                    }
                } else {
                    // Close failed: the row goes back to POW_STATUS_ON and is redrawn, and the
                    // cache is left as it was.
                    pcdsFunctionData[selectedPosition].status = POW_STATUS_ON
                    pcdsFunctionAdapter.notifyItemChanged(selectedPosition)
                    ToastUtils.showShort("关闭" + pcdsFunctionData[selectedPosition].name + "失败,请重试")
                }
            }

        }
    }


    companion object {
        /**
         * Factory with no arguments. The fragment reads all of its state from BleConnectionHolder
         * and takes nothing from a Bundle.
         */
        fun createFragment(): PcdsFunctionFragment {
            return PcdsFunctionFragment()
        }

        /**
         * PCDS功能类型
         */
        private const val PCDS_SLOPE_SLOW = 0
        /**
         * These values double as list positions, because initViews and event 6 add rows in this
         * order.
         */
        private const val PCDS_POWER_PRIM = 1
        private const val PCDS_POWER_3 = 2
        private const val PCDS_CRUISE_CONTROL = 3
        private const val PCDS_MOVE_HELP = 4
        private const val PCDS_CHILD_LOCK = 5

        // 蓝牙已连接
        private const val STATE_CONNECTED = 2

        // 功能开关状态
        private const val POW_STATUS_OFF = 0
        /**
         * handleItemClick compares only against POW_STATUS_OFF. Results write exactly these two
         * values back to the row.
         */
        private const val POW_STATUS_ON = 1

        // 缓存键
        private const val STATUS_SLOPE_SLOW = "slopeslow"
        /**
         * Keys into ChildLockStatusCache. Each key is written to both reportParams and
         * reportExtras with the same value. Status keys hold Boolean flags, and param keys hold
         * the values read from the controller info.
         */
        private const val STATUS_SLOPE_SLOW_PARAM = "slopeslowparam"
        private const val STATUS_POWERPRIM = "powerprim"
        private const val PCDS_POWER_PRIM_PARAM_1 = "power1param"
        private const val PCDS_POWER_PRIM_PARAM_2 = "power2param"
        private const val STATUS_POWER3 = "power3"
        private const val STATUS_POWER3_PARAM = "power3param"
        private const val STATUS_CRUISE_CONTROL = "cruisecontrol"
        private const val STATUS_MOVEHELP = "movehelp"
        private const val STATUS_MOVEHELP_PARAM = "movehelpparam"
        private const val STATUS_CHILDLOCK = "childlock"
        private const val STATUS_CHILDLOCK_PARAM = "childlockparam"
    }
}
