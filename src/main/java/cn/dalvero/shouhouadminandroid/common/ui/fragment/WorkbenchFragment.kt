/*
 * Shows a workbench home screen with four areas: a carousel of local images, a vertical carousel
 * of unread messages, a grid of grouped functions and a flat list of functions. A pull-to-refresh,
 * first started from initViews, runs three independent requests: the flat item list, the grouped
 * profile items and the unread messages. After each item list or group list reloads,
 * updateBadgeCounts fetches counts and writes badge numbers into both lists. A click on a list
 * entry is dispatched by its funname to an activity, a signed web page or a bus event, and most
 * clicks also report an action code. Bus events re-run parts of the loading, and the carousels
 * start and stop looping with the fragment's resume, pause and destroy calls.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import constants.UrlConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import bus.RxBus
import user.UserInfo
import timer.LogHelper
import app.binding.BaseLayoutBinding
import app.event.EventMessage
import app.repository.DeviceRepository
import app.repository.EventRepository
import app.repository.WorkbenchRepository
import app.ui.binding.BindingFragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.BannerWorkbenchAdapter
import cn.dalvero.shouhouadminandroid.common.adapter.UnReadMessageBannerAdapter
import cn.dalvero.shouhouadminandroid.common.adapter.WorkbenchGroupAdapter
import cn.dalvero.shouhouadminandroid.common.adapter.WorkbenchItemAdapter
import cn.dalvero.shouhouadminandroid.common.bean.BannerWorkbenchData
import cn.dalvero.shouhouadminandroid.common.bean.PartSupermarketParamsData
import cn.dalvero.shouhouadminandroid.common.bean.UnReadMessageData
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchData
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchItemData
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchMessageCountData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.CreatePcdsOrderActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.DispatchOrderActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.EarnBonusActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.InfoAndNoticeActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.LoadImageActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.MineWorkbenchManagerActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderBalanceActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderReportActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderRewardsActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderStatisticsActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.SearchBleActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity

import com.blankj.utilcode.util.ActivityUtils

/**
 * The lists below are changed in place by the loaders, which then call the adapter notify methods
 * rather than handing the adapters new lists.
 */
class WorkbenchFragment : BindingFragment<BaseLayoutBinding>() {
    companion object {
        fun newInstance(): WorkbenchFragment = WorkbenchFragment()
    }

    private val localBanners = ArrayList<BannerWorkbenchData>()
    /**
     * All adapters are lateinit and created in initViews, so no loader callback may run before
     * initViews; an earlier callback would throw UninitializedPropertyAccessException.
     */
    private lateinit var bannerAdapter: BannerWorkbenchAdapter
    private lateinit var flipperAdapter: UnReadMessageBannerAdapter
    /**
     * Unread messages shown in bannerPager; loadBanners replaces them only when the response is
     * non-empty.
     */
    private val remoteBanners = ArrayList<UnReadMessageData>()
    /**
     * Groups built by loadWorkbenches, at most three, one per allowed type.
     */
    private val workbenches = ArrayList<WorkbenchData>()
    private lateinit var workbenchAdapter: WorkbenchGroupAdapter
    /**
     * Flat entries from loadSettings; onWorkbenchItemClick indexes this list by the click
     * position.
     */
    private val workbenchItems = ArrayList<WorkbenchItemData>()
    private lateinit var workbenchItemAdapter: WorkbenchItemAdapter


    /**
     * The reply goes to ReportObserver, which ignores success, so the click flow never waits on
     * the report. onWorkbenchItemClick sends codes 0 to 7.
     */
    private fun reportAction(type: Int) {
        EventRepository.getInstance().sendEvent(type, ReportObserver())
    }

    /**
     * Replaces the flat list; a null response or null data gives an empty list through orEmpty.
     */
    private fun loadWorkbenchItems() {
        WorkbenchRepository.instance.loadSettings(object : BaseObserver<List<WorkbenchItemData>>() {
            override fun onSuccess(data: HttpResponse<List<WorkbenchItemData>>?) {
                // Removal is signalled with the old size before clearing and insertion with the
                // new size after adding. For example, 5 old items and 3 new ones give a removal of
                // 0 to 5 and then an insertion of 0 to 3.
                workbenchItemAdapter.notifyItemRangeRemoved(0, workbenchItems.size)
                workbenchItems.clear()
                workbenchItems.addAll(data?.data.orEmpty())
                workbenchItemAdapter.notifyItemRangeInserted(0, workbenchItems.size)
                // The newly loaded items carry their own num values, so the badge counts are
                // fetched again.
                updateBadgeCounts()
            }
        })
    }

    private fun loadWorkbenches() {
        WorkbenchRepository.instance.loadProfile(object : BaseObserver<List<WorkbenchItemData>>() {
            // The refresh indicator is stopped only when this request finishes, whatever state the
            // other two loads started by onRefresh are in.
            override fun onFinish() {
                binding?.refreshLayout?.finishRefresh()
            }

            override fun onSuccess(data: HttpResponse<List<WorkbenchItemData>>?) {
                // Collects the distinct allowed types in response order; items of any other type
                // are dropped from the grid.
                val types = ArrayList<String>()
                data?.data?.filter {
                    it.type == "服务工单" || it.type == "信息中心" || it.type == "订单系统"
                }?.forEach {
                    if (!types.contains(it.type))
                        types.add(it.type)
                }

                // Imposes a fixed group order whatever the response order is. For example, types
                // arriving as 订单系统 and then 服务工单 give the groups 服务工单 and then 订单系统.
                val sortedTypes = ArrayList<String>()
                if (types.contains("服务工单")) {
                    sortedTypes.add("服务工单")
                }
                if (types.contains("信息中心")) {
                    sortedTypes.add("信息中心")
                }
                if (types.contains("订单系统")) {
                    sortedTypes.add("订单系统")
                }

                workbenchAdapter.notifyItemRangeRemoved(0, workbenches.size)
                workbenches.clear()
                sortedTypes.forEach { type ->
                    val items = data?.data?.filter { it.type == type } as ArrayList<WorkbenchItemData>
                    val workbench = WorkbenchData(type, items)
                    workbenches.add(workbench)
                }
                // As with the item list, removal is signalled before clearing and insertion after
                // adding, so the group count may grow or shrink.
                workbenchAdapter.notifyItemRangeInserted(0, workbenches.size)
                updateBadgeCounts()
            }
        })
    }

    /**
     * Only the first local banner opens a page; a click on position 1 does nothing.
     */
    private fun onBannerClick(v: View?, pos: Int) {
        when (pos) {
            0 -> {
                val it = Intent(requireContext(), LoadImageActivity::class.java)
                it.putExtra("title", "活动详情")
                it.putExtra("url", "https://service.example/app/banner.jpg")
                ActivityUtils.startActivity(it)
            }
        }
    }

    /**
     * Every message in the vertical carousel opens the same notice list, whatever its position.
     */
    private fun onFlipperClick(v: View?, pos: Int) {
        ActivityUtils.startActivity(InfoAndNoticeActivity::class.java)
    }

    /**
     * Starts the three loads with no order between them. Both the items load and the groups load
     * call updateBadgeCounts, so one refresh issues two count requests.
     */
    private fun onRefresh(it: RefreshLayout) {
        loadWorkbenchItems()
        loadWorkbenches()
        loadBanners()
    }

    private fun onTitleClick(it: View) {
        ActivityUtils.startActivity(MineWorkbenchManagerActivity::class.java)
    }

    /**
     * Looks up the funname of the clicked entry in workbenchItems; an unknown name does nothing.
     * Only some entries report an action code.
     */
    private fun onWorkbenchItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        when (workbenchItems[pos].funname) {
            "PCDS工单" -> {
                ActivityUtils.startActivity(CreatePcdsOrderActivity::class.java)
                reportAction(1)
            }
            "奖惩单" -> {
                ActivityUtils.startActivity(OrderRewardsActivity::class.java)
                reportAction(4)
            }
            "赚奖金" -> {
                ActivityUtils.startActivity(EarnBonusActivity::class.java)
            }
            "产品超市" -> {
                // 产品超市 and 配件超市 both go through openWebPage with the entry's own url and use its
                // funname as the title.
                openWebPage(workbenchItems[pos].funname, workbenchItems[pos].url)
            }
            "公告通知" -> {
                ActivityUtils.startActivity(InfoAndNoticeActivity::class.java)
            }
            "工单报表" -> {
                ActivityUtils.startActivity(OrderReportActivity::class.java)
                reportAction(2)
            }
            "工单结算" -> {
                ActivityUtils.startActivity(OrderBalanceActivity::class.java)
            }
            "工单统计" -> {
                ActivityUtils.startActivity(OrderStatisticsActivity::class.java)
                reportAction(3)
            }
            "工单调度" -> {
                ActivityUtils.startActivity(DispatchOrderActivity::class.java)
            }
            "数字电池" -> {
                val it = Intent(context, WebViewActivity::class.java)
                // The digital battery page and the smart car page below both get the phone and
                // the token.
                val str = String.format(UrlConstants.URL_DIGITAL_BATTERY, UserInfo.getCellphone(), UserInfo.getToken())
                it.putExtra("url", str)
                it.putExtra("title", "数字电池")
                ActivityUtils.startActivity(it)
                reportAction(6)
            }
            "服务工单" -> {
                // Opens no screen here; instead it posts bus event 1006 for another listener to
                // handle.
                val message = EventMessage(1006)
                RxBus.getInstance().post(message)
                reportAction(0)
            }
            "故障诊断" -> {
                // Passes bleType 0 to the scan screen.
                val intent = Intent(context, SearchBleActivity::class.java)
                intent.putExtra("bleType", 0)
                ActivityUtils.startActivity(intent)
                reportAction(5)
            }
            "智能车2.0" -> {
                val intent = Intent(context, WebViewActivity::class.java)
                // The arguments go in the order phone then token, and the placeholders in
                // URL_QUERY_SMART_CAR must follow that order.
                val str = String.format(UrlConstants.URL_QUERY_SMART_CAR, UserInfo.getCellphone(), UserInfo.getToken())
                intent.putExtra("url", str)
                // Uses the entry's funname as the title rather than a fixed string.
                intent.putExtra("title", workbenchItems[pos].funname)
                ActivityUtils.startActivity(intent)
                reportAction(7)
            }
            "配件超市" -> {
                openWebPage(workbenchItems[pos].funname, workbenchItems[pos].url)
            }
            else -> {}
        }
    }

    /**
     * Shows the loading view before the request; onFinish hides it, whether the request succeeded
     * or failed.
     */
    private fun openWebPage(title: String, url: String) {
        // Makes the url end in ? or & so that the parameters can be appended. For example, a?x=1
        // becomes a?x=1&sign=…, and a becomes a?sign=….
        val url = if (url.contains("?")) "$url&" else "$url?"
        showLoading()
        // Fetches the sign and paramInfo query parameters appended to the page URL
        DeviceRepository.getInstance().loadDevices(object : BaseObserver<PartSupermarketParamsData>() {
            override fun onFinish() {
                super.onFinish()
                hideLoadingLater()
            }

            override fun onSuccess(response: HttpResponse<PartSupermarketParamsData>?) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", title)
                // A null response or null data still opens the page, with the literal text null
                // for both sign and paramInfo.
                val ret = "${url}" + "sign=${(response?.data as PartSupermarketParamsData?)?.sign}&paramInfo=${(response?.data as PartSupermarketParamsData?)?.paramInfo}"
                intent.putExtra("url", ret)
                ActivityUtils.startActivity(intent)
            }
        })
    }

    /**
     * A null or empty result hides tabLayout and leaves remoteBanners and the pager as they were.
     */
    private fun loadBanners() {
        WorkbenchRepository.instance.loadPendingCount(object : BaseObserver<List<UnReadMessageData>>() {
            override fun onSuccess(data: HttpResponse<List<UnReadMessageData>>?) {
                val banners = data?.data as List<*>?
                if (banners == null || banners.size == 0) {
                    binding?.tabLayout?.visibility = View.GONE
                } else {
                    binding?.tabLayout?.visibility = View.VISIBLE
                    // Copies the messages into the field list before handing that list to the
                    // pager.
                    remoteBanners.clear()
                    remoteBanners.addAll(banners as List<UnReadMessageData>)
                    binding?.bannerPager?.refreshData(remoteBanners)
                }
            }
        })
    }

    /**
     * Counts exist only for three funnames, and every other entry keeps its num.
     */
    private fun updateBadgeCounts() {
        // For example, fwgd = 3 sets the num of 服务工单 to 3. A null warehouse sets the num of all
        // three entries to 0.
        fun update(target: WorkbenchItemData, warehouse: WorkbenchMessageCountData?) {
            when (target.funname) {
                "服务工单" -> target.num = warehouse?.fwgd ?: 0
                "工单调度" -> target.num = warehouse?.gddd ?: 0
                "公告通知" -> target.num = warehouse?.ggtz ?: 0
                else -> {}
            }
        }
        WorkbenchRepository.instance.loadOverview(object : BaseObserver<WorkbenchMessageCountData>() {
            override fun onSuccess(data: HttpResponse<WorkbenchMessageCountData>?) {
                // Both lists are walked because the groups and the flat list are filled from
                // separate responses and may hold different objects for the same function.
                workbenches.forEach {
                    it.data.forEach { bean ->
                        update(
                            bean,
                            data?.data as WorkbenchMessageCountData?
                        )
                    }
                }
                workbenchItems.forEach {
                    update(
                        it,
                        data?.data as WorkbenchMessageCountData?
                    )
                }
                // All rows are marked changed because any of them may have a new num.
                workbenchItemAdapter.notifyItemRangeChanged(0, workbenchItems.size)
                workbenchAdapter.notifyItemRangeChanged(0, workbenches.size)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * registerEventBus comes first so that onMessageEvent gets events. The adapters are created
     * before the views are bound because the listeners and loaders use them.
     */
    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        registerEventBus()
        bannerAdapter = BannerWorkbenchAdapter()
        flipperAdapter = UnReadMessageBannerAdapter()
        workbenchAdapter = WorkbenchGroupAdapter(R.layout.item_workbench, workbenches)
        workbenchItemAdapter = WorkbenchItemAdapter(R.layout.item_workbench_item, workbenchItems)
        binding?.let { _binding ->
            with(_binding) {
                // Lets the carousel follow the fragment's lifecycle.
                banner.setLifecycleRegistry(lifecycle)
                banner.setAdapter(bannerAdapter).create()
                // Both local banners carry an empty second field.
                localBanners.add(BannerWorkbenchData(R.drawable.banner1, ""))
                localBanners.add(BannerWorkbenchData(R.drawable.banner2, ""))
                banner.refreshData(localBanners)
                banner.setOnPageClickListener { v, pos ->
                    onBannerClick(v, pos)
                }
                bannerPager.setLifecycleRegistry(lifecycle)
                bannerPager.setOrientation(1)
                bannerPager.setAdapter(flipperAdapter).create()
                bannerPager.setOnPageClickListener { v, pos ->
                    onFlipperClick(v, pos)
                }
                gridView.adapter = workbenchAdapter
                listView.adapter = workbenchItemAdapter
                // Triggers the first load; the refresh listener is registered on the next line.
                refreshLayout.autoRefresh()
                refreshLayout.setOnRefreshListener {
                    onRefresh(it)
                }
                titleText.setOnClickListener {
                    onTitleClick(it)
                }
                // Only the flat list gets a click handler; the grid gets none here.
                workbenchItemAdapter.setOnItemClickListener { adapter, v, pos ->
                    onWorkbenchItemClick(adapter, v, pos)
                }
            }
        }
    }

    /**
     * The carousels are torn down before super.onDestroy.
     */
    override fun onDestroy() {
        binding?.banner?.onDestroy()
        binding?.bannerPager?.onDestroy()
        super.onDestroy()
    }

    /**
     * Event 10015 refreshes the counts and the unread messages, and event 1009 reloads the flat
     * list, which refreshes the counts as well. A null message or any other code is ignored.
     */
    override fun onMessageEvent(message: EventMessage?) {
        when (message?.code) {
            10015 -> {
                updateBadgeCounts()
                loadBanners()
            }
            1009 -> {
                loadWorkbenchItems()
            }
        }
    }

    /**
     * Looping stops while the fragment is paused and restarts in onResume.
     */
    override fun onPause() {
        binding?.banner?.stopLoop()
        binding?.bannerPager?.stopLoop()
        super.onPause()
    }

    override fun onResume() {
        binding?.banner?.startLoop()
        binding?.bannerPager?.startLoop()
        // Logs each resume under the fragment's className.
        LogHelper.logError(className + "[onResume]", "onResume")
        super.onResume()
    }
}
