/*
 * Hosts a two-page ViewPager2 with tabs, copies the connected controller's settings into
 * ChildLockStatusCache, and drives a factory reset and a report submission. Controller commands go
 * out through PcdsManager. Replies arrive as EventMessage codes in onMessageEvent, which cancels
 * the five-second timeout posted by showLoading and then refreshes the cache. showLoading also
 * sets statusMessage, so the shared timeout runnable can choose the matching failure toast. A
 * successful reset is followed by a status query, and the reply to that query re-reads the
 * controller values.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ActivityPcdsMainBinding
import cache.ChildLockStatusCache
import com.lxj.xpopup.XPopup
import app.event.EventMessage
import app.repository.WorkbenchRepository
import app.util.RequestBodyFactory
import ble.control.BleConnectionHolder
import ble.control.PcdsManager
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentPageAdapter
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.postBean.PostPcdsCustomReportData
import cn.dalvero.shouhouadminandroid.common.ui.fragment.PcdsFunctionFragment
import cn.dalvero.shouhouadminandroid.common.ui.fragment.PowerModeFragment
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PcdsMainActivity : BaseBindingActivity<ActivityPcdsMainBinding>() {

    private val primaryFragment by lazy {
        PcdsFunctionFragment.createFragment()
    }
    private val secondaryFragment by lazy {
        PowerModeFragment.create()
    }

    /**
     * Pages in pager order; position i pairs with tabTitles[i] in configureTab, so both lists must
     * keep the same order and length.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabTitles = arrayListOf("功能定制","动力模式")
    private lateinit var pagerAdapter: FragmentPageAdapter
    /**
     * Bound to the looper of the thread constructing the activity; the !! throws if that thread
     * has none.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Fires 5000 ms after showLoading unless a controller reply removes it first. For example, the
     * reset loading text contains the factory-setting phrase and yields the reset failure toast.
     * The runnable then clears the pending PcdsManager command.
     */
    private val runnable = Runnable {
        //等待控制器回复超时
        ThreadUtils.runOnUiThread {
            hideLoadingLater()
            if (statusMessage.contains("出厂设置")) {
                ToastUtils.showShort("恢复出厂设置失败,请重试")
            } else if (statusMessage.contains("控制器状态")) {
                ToastUtils.showShort("获取控制器状态失败")
            }
            PcdsManager.getInstance().clearPendingCommand()
        }
    }

    /**
     * Last text passed to showLoading; only the timeout runnable reads it.
     */
    private var statusMessage: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_pcds_main
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()
        fragments.add(primaryFragment)
        fragments.add(secondaryFragment)
        // Fills ChildLockStatusCache before the adapter and tabs are set up; throws if controller
        // info or any value read with !! is null.
        collectControllerParams()
        pagerAdapter = FragmentPageAdapter(this, fragments)
        val binding = binding as ActivityPcdsMainBinding?
        binding?.let {
            binding.imageView.setOnClickListener { v -> onBackClick(v)}
            val viewPager2 = binding.viewPager
            viewPager2.adapter = pagerAdapter
            // Labels each tab through configureTab by its page position.
            TabLayoutMediator(binding.tabLayout, binding.viewPager)
            { tab: TabLayout.Tab, position: Int -> configureTab(tab, position) }.attach()
        }
        val binding2 = this.binding as ActivityPcdsMainBinding?
        binding2?.let {
            binding2.button?.setOnClickListener { v -> onSubmitClick(v) }
        }
        val binding3 = this.binding as ActivityPcdsMainBinding?
        binding3?.let {
            binding3.titleView?.setOnClickListener { v -> onRestoreClick(v) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PcdsManager singleton together with this screen.
        PcdsManager.getInstance().release()
    }

    /**
     * Code 1013 closes the screen. For code 24, a message equal to the success text starts a
     * status query, and any other message shows the reset failure toast. Code 6 re-reads the
     * controller values into the cache. Codes 24 and 6 both cancel the timeout first, so it cannot
     * show a failure toast after the reply has arrived.
     */
    override fun onMessageEvent(event: EventMessage?) {
        when(event?.code){
            1013->finish()
            //恢复出厂设置
            24->{
                handler.removeCallbacks(runnable)
                hideLoadingLater()
                if ("成功" == event.message){
                    requestControllerStatus()
                }else{
                    ToastUtils.showShort("恢复出厂设置失败,请重试")
                }

            }
            6->{
                //控制器回复
                handler.removeCallbacks(runnable)
                hideLoadingLater()

                collectControllerParams()
            }
            else->{}
        }
    }

    /**
     * 恢复出厂设置后在此查询一遍控制器状态
     */
    private fun requestControllerStatus() {
        showLoading("正在重新获取控制器状态")
        PcdsManager.getInstance().queryControllerStatus()
    }

    /**
     * Each status flag is true only when its field equals 1: hdcStatus 1 gives true, while 0 or
     * null gives false. The value fields use !! and throw on null.
     */
    private fun collectControllerParams() {
        ChildLockStatusCache.statusMap["slopeslow"] =
            BleConnectionHolder.getControllerInfo()?.hdcStatus?.equals(1) ?: false
        ChildLockStatusCache.statusMap["slopeslowparam"] =
            BleConnectionHolder.getControllerInfo()?.hdcValue!!
        ChildLockStatusCache.statusMap["powerprim"] =
            BleConnectionHolder.getControllerInfo()?.twoSpeedStatus?.equals(1) ?: false
        ChildLockStatusCache.statusMap["power1param"] =
            BleConnectionHolder.getControllerInfo()?.onSpeedValue!!
        ChildLockStatusCache.statusMap["power2param"] =
            BleConnectionHolder.getControllerInfo()?.twoSpeedValue!!
        ChildLockStatusCache.statusMap["power3"] =
            BleConnectionHolder.getControllerInfo()?.threeSpeedStatus?.equals(1) ?: false
        ChildLockStatusCache.statusMap["power3param"] =
            BleConnectionHolder.getControllerInfo()?.threeSpeedValue!!
        ChildLockStatusCache.statusMap["cruisecontrol"] =
            BleConnectionHolder.getControllerInfo()?.cruiseControlStatus?.equals(1) ?: false
        ChildLockStatusCache.statusMap["movehelp"] =
            BleConnectionHolder.getControllerInfo()?.cartAssistanceStatus?.equals(1) ?: false
        ChildLockStatusCache.statusMap["movehelpparam"] =
            BleConnectionHolder.getControllerInfo()?.cartAssistanceValue!!
        ChildLockStatusCache.statusMap["childlock"] =
            BleConnectionHolder.getControllerInfo()?.childLockStatus?.equals(1) ?: false
        ChildLockStatusCache.statusMap["childlockparam"] =
            BleConnectionHolder.getControllerInfo()?.childLockValue!!
        // Statuses 1 and 3 get their own labels and 2 and 4 share one; any other value leaves the
        // earlier patterntype entry unchanged.
        when (BleConnectionHolder.getControllerInfo()?.powerModeStatus) {
            1->
                ChildLockStatusCache.statusMap["patterntype"] = "温和版"
            3->
                //省电版
                ChildLockStatusCache.statusMap["patterntype"] = "省电版"
            2, 4->
                //动力版
                ChildLockStatusCache.statusMap["patterntype"] = "动力版"
        }
        ChildLockStatusCache.statusMap["eabsparam"] =
            BleConnectionHolder.getControllerInfo()?.powerModeEABS!!
        ChildLockStatusCache.statusMap["patterntimeparam"] =
            BleConnectionHolder.getControllerInfo()?.powerModeStartTime!!
    }

    private fun onSubmitClick(v: View) {
        submitReport()
    }

    private fun onRestoreClick(v: View) {
        // The dialog cannot be dismissed by back or by an outside touch, and only the confirm
        // button starts the reset.
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("提醒", "确认要恢复出厂设置?", "取消", "确认",
            {
                restoreFactoryReset()
        }, null, false).show()
    }

    private fun restoreFactoryReset() {

        // The reset text is what the timeout runnable matches to show the reset failure toast.
        showLoading("正在恢复出厂设置")

        // Sends the reset for the connected controller's bikeType; the !! throws if no controller
        // info is held.
        val type = BleConnectionHolder.getControllerInfo()?.bikeType!!
        PcdsManager.getInstance().reset(type)

    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun configureTab(tab: TabLayout.Tab, i: Int) {
        tab.text = tabTitles[i]
    }

    private fun showLoading(message: String) {
            showLoadingWithTitle(message)
            statusMessage = message
            // Each call posts another copy of the timeout; removeCallbacks in the reply handlers
            // removes every pending copy.
            handler.postDelayed(runnable, 1000 * 5)

    }

    private fun submitReport() {
        // Uses the base-class overload, so no timeout is posted for the network request; onFinish
        // hides the loading view.
        showLoading()
        val body = RequestBodyFactory.create(
            GsonUtils.toJson(
                PostPcdsCustomReportData(
                    ChildLockStatusCache.statusMap,
                    ChildLockStatusCache.extraMap
                )
            )
        )
        // Sends both cache maps, serialized to JSON, through cancelOrder.
        WorkbenchRepository.getLazyInstance().cancelOrder(body,object:
            BaseObserver<String>(){
            override fun onFinish() {
                hideLoadingLater()
            }

            override fun onSuccess(response: HttpResponse<String>?) {
                // The time entries are written after the body was built, so they are not part of
                // this submission but remain in the maps.
                ChildLockStatusCache.statusMap["time"] = TimeUtils.getNowString()
                ChildLockStatusCache.extraMap["time"] = TimeUtils.getNowString()
                // The url extra is null when the response or its data is null.
                ActivityUtils.startActivity(Intent(this@PcdsMainActivity,PcdsCustomReportActivity::class.java).putExtra("url",response?.data as String?))
            }

        })
    }

}
