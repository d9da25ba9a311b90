/*
 * Renders the workbench as groups, each with a type title above a four-column grid of function
 * entries built by a nested WorkbenchItemAdapter. A tap on an entry is routed by its exact funname
 * text. Most entries open a native or web screen, and some also report a usage event through
 * EventRepository. The two supermarket entries first fetch signed parameters from
 * DeviceRepository, showing a shared loading popup while the request runs. They then open the
 * entry's URL in the web view with the parameters appended. The popup is created once and reused.
 * It is dismissed 200 ms after the request finishes.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.common.bean.PartSupermarketParamsData
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.CreatePcdsOrderActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.DispatchOrderActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.EarnBonusActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.InfoAndNoticeActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderBalanceActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderReportActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderRewardsActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderStatisticsActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.SearchBleActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import constants.UrlConstants
import app.event.EventMessage
import bus.RxBus
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.DeviceRepository
import app.repository.EventRepository
import user.UserInfo

class WorkbenchGroupAdapter(layoutResId: Int, data: MutableList<WorkbenchData>) : BaseQuickAdapter<WorkbenchData, BaseViewHolder>(layoutResId, data) {

    /**
     * Created on first use in showLoading and shared by every request this adapter starts.
     */
    private var loadingPopup: LoadingPopupView?=null

    // Hides the loading popup shortly after a request has finished
    private fun startDismissTimer() {
        // TimerTask runs on a background thread, so the dismiss is moved onto the main dispatcher
        // before it touches the popup.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    if (loadingPopup!=null&&loadingPopup?.isShow == true) {
                        loadingPopup?.dismiss()
                    }
                }
            }
        }, 200)
    }

    override fun convert(holder: BaseViewHolder, item: WorkbenchData) {
        // A fresh grid adapter is built on every bind, and its click listener captures this
        // group's item.
        val workbenchAdapter = WorkbenchItemAdapter(R.layout.item_workbench_grid, item.data)
        holder.getView<RecyclerView>(R.id.rv).adapter = workbenchAdapter
        // Four columns per row.
        holder.getView<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(BaseApplication.context, 4)
        holder.setText(R.id.tv_type, item.type)
        // Matching is on the displayed funname text, so an entry whose name is not listed below
        // does nothing when tapped.
        workbenchAdapter.setOnItemClickListener { adapter, view, position ->
            when (item.data[position].funname) {
                "服务工单" ->   {
                    // This entry does not open a screen. It posts event code 1006 on RxBus for
                    // whichever subscriber handles it.
                    RxBus.getInstance().post(EventMessage(1006))
                    // Event indices 0 to 7 are assigned in order to the first eight entries.
                    recordEvent(0)
                }
                "PCDS工单" -> {
                    ActivityUtils.startActivity(CreatePcdsOrderActivity::class.java)
                    recordEvent(1)
                }
                "工单报表" -> {
                    ActivityUtils.startActivity(OrderReportActivity::class.java)
                    recordEvent(2)
                }
                "工单统计"-> {
                    ActivityUtils.startActivity(OrderStatisticsActivity::class.java)
                    recordEvent(3)
                }
                "奖惩单" -> {
                    ActivityUtils.startActivity(OrderRewardsActivity::class.java)
                    recordEvent(4)
                }
                "故障诊断" -> {
                    val i = Intent(context, SearchBleActivity::class.java)
                    i.putExtra("bleType", 0)
                    ActivityUtils.startActivity(i)
                    recordEvent(5)
                }

                "数字电池" -> {
                    val batteryIntent = Intent(context, WebViewActivity::class.java)
                    // The URL template is filled with the user id and then the store id.
                    val batteryUrl = String.format(UrlConstants.URL_DIGITAL_BATTERY, UserInfo.getUserId(), UserInfo.getStoreId())
                    batteryIntent.putExtra("url", batteryUrl)
                    batteryIntent.putExtra("title", "数字电池")
                    ActivityUtils.startActivity(batteryIntent)
                    recordEvent(6)
                }
                "智能车2.0" -> {
                    val queryIntent = Intent(context, WebViewActivity::class.java)
                    // This template takes the user id and the company id, and the page title is
                    // the tapped entry's own name.
                    val carUrl = String.format(UrlConstants.URL_QUERY_SMART_CAR, UserInfo.getUserId(), UserInfo.getCompanyId())
                    queryIntent.putExtra("url", carUrl)
                    queryIntent.putExtra("title", item.data[position].funname)
                    ActivityUtils.startActivity(queryIntent)
                    recordEvent(7)
                }
                "配件超市" -> {
                    // Both supermarket entries share one flow, which differs only in title and
                    // base URL.
                    buildUrl(item.data[position].funname, item.data[position].url)
                }
                "产品超市" -> {
                    buildUrl(item.data[position].funname, item.data[position].url)
                }
                "工单调度" -> {
                    // The last four entries open screens without recording an event.
                    ActivityUtils.startActivity(DispatchOrderActivity::class.java)
                }
                "工单结算" -> {
                    ActivityUtils.startActivity(OrderBalanceActivity::class.java)
                }
                "公告通知" -> {
                    ActivityUtils.startActivity(InfoAndNoticeActivity::class.java)
                }
                "赚奖金" -> {
                    ActivityUtils.startActivity(EarnBonusActivity::class.java)
                }
            }
        }
    }

    /**
     * Sends the usage event and discards the response through SilentObserver.
     */
    private fun recordEvent(i: Int) {
        EventRepository.getInstance().sendEvent(i,SilentObserver())
    }

    /**
     * Leaves onSuccess empty, so a successful event report has no effect here.
     */
    class SilentObserver: BaseObserver<Any>(){
        override fun onSuccess(response: HttpResponse<Any>?) {

        }
    }

    /**
     * Picks the separator needed before the extra query parameters, e.g. "h/p" becomes "h/p?" and
     * "h/p?x=1" becomes "h/p?x=1&".
     */
    private fun buildUrl(funname: String, common_user: String) {
        val url: String
        url = if (common_user.contains("?")) {
            "$common_user&"
        } else {
            "$common_user?"
        }
        // The popup is shown before the request so the user cannot interact until onFinish
        // schedules its dismissal.
        showLoading("")
        DeviceRepository.getInstance().loadDevices(object : BaseObserver<PartSupermarketParamsData>() {
            // onFinish schedules the delayed dismiss after the request ends.
            override fun onFinish() {
                super.onFinish()
                startDismissTimer()
            }

            override fun onSuccess(response: HttpResponse<PartSupermarketParamsData>?) {
                val webviewIntent = Intent(context, WebViewActivity::class.java)
                webviewIntent.putExtra("title", funname)
                // Appends sign and paramInfo from the response to the base URL, inserting the
                // values as they are without encoding.
                webviewIntent.putExtra("url", url + "sign=" + (response?.data as PartSupermarketParamsData?)?.sign + "&paramInfo=" + (response?.data as PartSupermarketParamsData?)?.paramInfo)
                ActivityUtils.startActivity(webviewIntent)
            }
        })
    }

    private fun showLoading(title: String) {
        // The work is posted to the main dispatcher, so it can be called from any thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (loadingPopup == null) {
                loadingPopup = XPopup.Builder(context)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asLoading()
            }
            loadingPopup?.setTitle(title)
            // Calling show is skipped while the popup is already visible, so overlapping requests
            // reuse one popup.
            if (loadingPopup?.isShow == false) {
                loadingPopup?.show()
            }
        }
    }
}
