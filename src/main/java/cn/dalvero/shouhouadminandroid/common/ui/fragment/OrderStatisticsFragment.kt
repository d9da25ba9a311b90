/*
 * Shows a daily work-order report for one date: a block of summary figures and a list of orders.
 * Pull-to-refresh or an incoming event reloads both parts together. The date starts as today in
 * yyyy-MM-dd form, and an event can replace it. allOrders keeps the full list that was fetched,
 * while orders is what the adapter shows: either a copy of allOrders or only the entries whose
 * complainStatus is "待申诉", depending on the checkbox. Tapping a row opens a QR code popup, the
 * appeal screen or the order detail screen.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.OrderStatisOrderDetailAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisOrderDetailData
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderStatisData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderAppealActivity
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderDetailActivity
import cn.dalvero.shouhouadminandroid.utils.pop.BaseTextPop
import cn.dalvero.shouhouadminandroid.utils.pop.QRCodePop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import app.binding.FragmentOrderStatisticsBinding
import com.lxj.xpopup.XPopup
import app.event.EventMessage
import app.repository.WorkbenchRepository
import java.util.Date

/**
 * 工单统计
 *
 */
class OrderStatisticsFragment : BindingFragment<FragmentOrderStatisticsBinding>() {

    companion object {
        fun newInstance() = OrderStatisticsFragment()
    }

    /**
     * Built in initViews on the orders list itself, so every change to orders must be followed by
     * a notify call.
     */
    private lateinit var adapter: OrderStatisOrderDetailAdapter
    /**
     * Query date passed to both report requests; it stays empty until initViews sets it to today.
     */
    private var date = ""
    /**
     * The same list object the adapter holds; it is only cleared and refilled, never reassigned,
     * so the adapter keeps seeing it.
     */
    private val orders = ArrayList<OrderStatisOrderDetailData>()
    /**
     * Unfiltered result of the latest list request, used to rebuild orders when the checkbox
     * changes without fetching again.
     */
    private val allOrders = ArrayList<OrderStatisOrderDetailData>()
    /**
     * Created once and reused; showQrCode only swaps its image.
     */
    private lateinit var qrCodePop: QRCodePop

    override fun getLayoutId() = R.layout.fragment_order_statistics

    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        // Registers so that onMessageEvent can receive date changes.
        registerEventBus()
        // Created before the adapter exists, so no row click can reach showQrCode before the popup
        // is ready.
        initQrCodePop()
        adapter = OrderStatisOrderDetailAdapter(R.layout.item_statistics_order, orders).apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.invite_comment_view -> {// 二维码
                        // position indexes the displayed (possibly filtered) orders list, not
                        // allOrders.
                        showQrCode(orders[position].ordercode)
                    }
                    R.id.visit_complaint_view -> {// 投诉
                        // Only four status values open the appeal screen: "待申诉" passes type 0 and
                        // the other three pass type 1. Any other status does nothing.
                        when (orders[position].complainStatus) {
                            "待申诉" -> {
                                ActivityUtils.startActivity(Intent(this@OrderStatisticsFragment.context, OrderAppealActivity::class.java).apply {
                                    putExtra("data", orders[position].ordercode)
                                    putExtra("type", 0)
                                })
                            }
                            "申诉成功", "申诉中", "申诉失败" -> {
                                ActivityUtils.startActivity(Intent(this@OrderStatisticsFragment.context, OrderAppealActivity::class.java).apply {
                                    putExtra("data", orders[position].ordercode)
                                    putExtra("type", 1)
                                })
                            }
                            else -> return@setOnItemChildClickListener
                        }
                    }
                    R.id.order_code_view -> {// 订单名称
                        // Orders whose ordertype contains "到店安装" do not open the detail screen.
                        if (orders[position].ordertype.contains("到店安装")) return@setOnItemChildClickListener
                        ActivityUtils.startActivity(Intent(this@OrderStatisticsFragment.context, OrderDetailActivity::class.java).apply {
                            putExtra("orderCode", orders[position].ordercode)
                        })
                    }
                }
            }
        }
        binding?.run {
            recyclerView.adapter = adapter
            // Set before autoRefresh so that the first load uses today's date.
            date = TimeUtils.date2String(Date(), "yyyy-MM-dd")
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            // Triggers the refresh listener, which fetches both reports.
            refreshLayout.autoRefresh()
            imageView.setOnClickListener {
                XPopup.Builder(context)
                    .asCustom(
                        BaseTextPop(
                            requireContext(),
                            "",
                            """上门费结算规则：

1、工单类型为道路救援/预约上门，且维修结果为已完成，在用户评价完后立即结算；
2、用户评价为差评时，无上门费结算，如有异议，可进行申诉，申诉通过后将会通过奖惩单来补发上门费；
3、如用户手机问题（老年机），导致无法评价，可联系400客服说明情况，400核实后将以线下红包形式进行补发；""",
                            "",
                            ""
                        )
                    )
                    .show()
            }
            // Rebuilds orders locally from allOrders without a request. For example, if 5 orders
            // are loaded and 2 are "待申诉", checking leaves 2 rows and unchecking restores all 5.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                adapter.notifyItemRangeRemoved(0, orders.size)
                if (isChecked) {
                    orders.clear()
                    allOrders.forEach {
                        if (it.complainStatus == "待申诉") {
                            orders.add(it)
                        }
                    }
                } else {
                    orders.clear()
                    orders.addAll(allOrders)
                }
                adapter.notifyItemRangeInserted(0, orders.size)
            }
        }
    }

    /**
     * Both requests are started together. Only loadStatistics ends the refresh animation and hides
     * the loading dialog in its onFinish.
     */
    private fun refreshData() {
        loadStatistics()
        loadOrderList()
    }

    private fun initQrCodePop() {
        qrCodePop = XPopup.Builder(context)
            .asCustom(QRCodePop(requireContext())) as QRCodePop
    }

    /**
     * The order code is sent to fetchOrderDetail, and the info string of the response is used as
     * the popup's image URL.
     */
    private fun showQrCode(code: String) {
        showLoading()
        WorkbenchRepository.instance.fetchOrderDetail(code, object : BaseObserver<String>() {
            // A failed response is shown as a confirm dialog holding the exception message.
            override fun onFalseAlert(exception: OkhttpException) {
                XPopup.Builder(requireContext())
                    .asConfirm(
                        "",
                        exception.message,
                        "", "确定", null, null, true
                    )
                    .show()
            }

            override fun onSuccess(data: HttpResponse<String>) {
                qrCodePop.setImageUrl(data.info)
                // If the popup is already visible, only its image is replaced.
                if (!qrCodePop.isShow()) qrCodePop.show()
            }

            override fun onFinish() {
                // Runs after both success and failure, so the loading started above is always
                // dismissed.
                hideLoadingLater()
            }
        })
    }

    private fun loadStatistics() {
        WorkbenchRepository.instance.loadDailyReport(date, object : BaseObserver<WorkOrderStatisData>() {
            override fun onSuccess(response: HttpResponse<WorkOrderStatisData>?) {
                (response?.data as? WorkOrderStatisData).let {
                    binding?.footerView?.text = it?.ordercount
                    val serve = it?.satisfaction
                    binding?.valueView?.text = if (serve == "-1") "-" else "$serve%"
                    binding?.priceView?.text = it?.dljycount
                    binding?.nameView?.text = it?.poorordercount
                    binding?.labelView?.text = it?.commentedcount
                    binding?.timeView?.text = it?.partprice
                    binding?.amountView?.text = it?.yysmcount
                    binding?.totalView?.text = it?.ddwxcount
                    // Repair and take times are formatted to one decimal place, so 12.34 becomes
                    // "12.3分钟".
                    binding?.titleView?.text = String.format("%.1f", it?.repairtime) + "分钟"
                    binding?.statusView?.text = String.format("%.1f", it?.taketime) + "分钟"
                }
            }

            override fun onFinish() {
                hideLoadingLater()
                binding?.refreshLayout?.finishRefresh()
            }
        })
    }

    private fun loadOrderList() {
        WorkbenchRepository.instance.loadMonthlyReport(date, object : BaseObserver<List<OrderStatisOrderDetailData>>() {
            override fun onSuccess(response: HttpResponse<List<OrderStatisOrderDetailData>>?) {
                // allOrders is replaced with the full response, then orders is rebuilt with the
                // same filter rule as the checkbox listener, so the filter choice survives a
                // refresh.
                allOrders.clear()
                allOrders.addAll(response?.data as List<OrderStatisOrderDetailData>)
                orders.clear()
                if (binding?.checkBox?.isChecked == true) {
                    (response?.data as List<OrderStatisOrderDetailData>).forEach {
                        if (it.complainStatus == "待申诉") {
                            orders.add(it)
                        }
                    }
                } else {
                    orders.addAll(response?.data as List<OrderStatisOrderDetailData>)
                }
                // A full notify is used because the whole list has been replaced.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onMessageEvent(event: EventMessage?) {
        // Only events with code 1010 are handled; their message is taken as the new date string
        // for both requests.
        if (event != null && event.code == 1010) {
            date = event.message
            // This loading dialog is closed by loadStatistics's onFinish.
            showLoadingWithTitle("正在获取数据")
            refreshData()
        }
    }
}
