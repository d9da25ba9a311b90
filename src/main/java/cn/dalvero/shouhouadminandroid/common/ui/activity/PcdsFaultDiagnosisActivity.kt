/*
 * Runs a fault check through PcdsManager and shows the results in a twelve-row list, where four
 * header rows group eight fault rows. Pressing the button resets the fault rows, shows loading,
 * arms a delayed timeout and sends queryFaultDetection. The reply comes back through
 * onMessageEvent as code 23. Any incoming event cancels the timeout. If the timeout fires first,
 * it clears PcdsManager's pending command. onDestroy releases the manager.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.PcdsFaultDiagnosisAdapter
import cn.dalvero.shouhouadminandroid.common.bean.PcdsFaultDiagnosisData
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import app.binding.ActivityButtonList2Binding
import app.event.EventMessage
import ble.control.PcdsManager
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils

// 故障诊断：5s 内无反馈视为超时，反馈的故障码按顺序对应各检测项
class PcdsFaultDiagnosisActivity : BaseBindingActivity<ActivityButtonList2Binding>() {
    /**
     * Row positions are fixed. onMessageEvent writes results to indices 1, 2, 4, 5, 6, 8, 10 and
     * 11.
     */
    private val diagnosisItems = ArrayList<PcdsFaultDiagnosisData>()
    private lateinit var pcdsFaultDiagnosisAdapter: PcdsFaultDiagnosisAdapter
    /**
     * Set when a wait starts. It is read when the timeout fires to decide whether to show the
     * toast.
     */
    private var pendingStatusMessage = ""

    /**
     * Bound to the looper of the thread that builds the activity. The delayed Runnable therefore
     * runs there, and runOnUiThread only hands the work to the UI thread.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val timeoutRunnable = Runnable {
        ThreadUtils.runOnUiThread { showTimeoutOnUi() }
    }

    override fun getLayoutId() = R.layout.activity_button_list2

    override fun initView(bundle: Bundle?) {
        registerEventBus()
        val toolbarCommonWhiteVM = ToolbarCommonWhiteVM(this)
        toolbarCommonWhiteVM.titleName.set("故障诊断")
        binding?.toolbar?.setVm(toolbarCommonWhiteVM)
        initDiagnosisItems()
        pcdsFaultDiagnosisAdapter = PcdsFaultDiagnosisAdapter(R.layout.item_pcds_fault_diagnosis, diagnosisItems)
        binding?.apply {
            recyclerView.adapter = pcdsFaultDiagnosisAdapter
            button.setOnClickListener { onRetestClick(it) }
        }
    }

    private fun initDiagnosisItems() {
        // Order matters. Inserting or moving a row shifts the fixed indices that the reply is
        // written to.
        diagnosisItems.add(PcdsFaultDiagnosisData("电机", 0, 0))
        diagnosisItems.add(PcdsFaultDiagnosisData("电机缺相", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("电机霍尔故障", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("控制器", 0, 0))
        diagnosisItems.add(PcdsFaultDiagnosisData("控制器故障", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("过流保护", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("堵转保护", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("电池", 0, 0))
        diagnosisItems.add(PcdsFaultDiagnosisData("欠压保护", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("转把", 0, 0))
        diagnosisItems.add(PcdsFaultDiagnosisData("转把故障", -2, 1))
        diagnosisItems.add(PcdsFaultDiagnosisData("防飞车保护", -2, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        PcdsManager.getInstance().release()
    }

    private fun requestControllerStatus() {
        startStatusTimeout("正在获取控制器状态")
        PcdsManager.getInstance().queryFaultDetection()
    }

    private fun startStatusTimeout(message: String) {
        showLoading()
        pendingStatusMessage = message
        // For example, a request at time t shows the timeout at t+5s, unless an event arrives
        // first and removes the Runnable.
        handler.postDelayed(timeoutRunnable, 5000L)
    }

    /**
     * Runs only if no event arrived within 5 s. It offers a retest and shows the toast only when
     * the pending wait mentions controller status.
     */
    private fun showTimeoutOnUi() {
        hideLoadingLater()
        binding?.button?.text = "重新检测"
        if (pendingStatusMessage.contains("控制器状态")) {
            ToastUtils.showShort("检测超时,请重新检测")
        }
        PcdsManager.getInstance().clearPendingCommand()
    }

    override fun onMessageEvent(eventMessage: EventMessage?) {
        // This runs for every event code, not just 23. Any event therefore stops the timeout and
        // hides the loading view.
        handler.removeCallbacks(timeoutRunnable)
        hideLoadingLater()
        when (eventMessage?.code) {
            23 -> {
                binding?.button?.text = "重新检测"
                // The reply must be eight dash-separated integers. In "0-1-0-0-0-0-1-0", for
                // example, the second value goes to row 2 (电机霍尔故障) and the seventh to row 10
                // (转把故障). A reply of any other length changes no rows.
                val status = eventMessage!!.message.split("-")
                if (status.size == 8) {
                    diagnosisItems[1].status = status[0].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(1)
                    diagnosisItems[2].status = status[1].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(2)
                    diagnosisItems[4].status = status[2].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(4)
                    diagnosisItems[5].status = status[3].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(5)
                    diagnosisItems[6].status = status[4].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(6)
                    diagnosisItems[8].status = status[5].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(8)
                    diagnosisItems[10].status = status[6].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(10)
                    diagnosisItems[11].status = status[7].toInt()
                    pcdsFaultDiagnosisAdapter.notifyItemChanged(11)
                }
            }
        }
    }

    private fun onRetestClick(it: View?) {
        // Only type 1 rows are reset to -2; header rows keep their status. The whole list is then
        // refreshed before the new query is sent.
        diagnosisItems.filter { it.type == 1 }.forEach {
            it.status = -2
        }
        pcdsFaultDiagnosisAdapter.notifyItemRangeChanged(0, diagnosisItems.size)
        requestControllerStatus()
    }
}
