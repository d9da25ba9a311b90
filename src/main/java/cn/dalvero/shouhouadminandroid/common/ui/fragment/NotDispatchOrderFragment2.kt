/*
 * Shows a keyword-filtered, paged list of orders from WorkbenchRepository and lets the user act on
 * each row through its child views. Every child click saves the row index in position, and later
 * network callbacks read that field to pick the order code and the row to remove. Two choice
 * popups lead to the write requests: the completion popup (filled by RecordRepository.fetchRecord)
 * feeds finishOrder, and the repairer popup (filled by queryByLocation) feeds
 * transferToRepairOrder. refreshOrders replaces the list with page 1, and loadMoreOrders appends
 * the next page. Both compare the server total with the loaded count to decide whether paging has
 * ended.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.NotDispatchOrderAdapter
import cn.dalvero.shouhouadminandroid.common.bean.NotDispatchOrderData
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.postBean.PostFinishOrderDispatchData
import cn.dalvero.shouhouadminandroid.common.postBean.PostTransferToRepairOrderDispatchData
import cn.dalvero.shouhouadminandroid.common.ui.activity.MapSendOrderActivity
import cn.dalvero.shouhouadminandroid.utils.pop.OrderDispatchCompletePop
import cn.dalvero.shouhouadminandroid.utils.pop.RedeployOrderPop
import cn.dalvero.shouhouadminandroid.utils.pop.SendOrderRecordsPop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.TitleBarBinding
import app.event.EventMessage
import com.lxj.xpopup.XPopup
import app.repository.RecordRepository
import app.repository.WorkbenchRepository
import app.util.InstallPopupHelper
import app.util.RequestBodyFactory

class NotDispatchOrderFragment2 : BindingFragment<TitleBarBinding>() {

    /**
     * The adapter is built on this same list, so the search callbacks change it directly and then
     * send the matching notify call.
     */
    private val notDispatchOrderData = ArrayList<NotDispatchOrderData>()

    private lateinit var notDispatchOrderAdapter: NotDispatchOrderAdapter

    /**
     * Last page loaded: set back to 1 by a successful refresh, and moved forward by
     * loadMoreOrders.
     */
    private var pageNum = 1

    /**
     * Holds the server's total record count, not a page size; e.g. total 25 with 20 rows loaded
     * keeps paging open, and 25 loaded ends it.
     */
    private var pageSize = 1

    /**
     * Stays -1 until the first child click. It is an index into notDispatchOrderData that
     * finishOrder and transferToRepairOrder read when their requests are built and answered.
     */
    private var position = -1

    /**
     * Sent with every search; it starts empty until onMessageEvent sets it.
     */
    private var keyword = ""

    private lateinit var sendOrderRecordsPop: SendOrderRecordsPop

    private lateinit var orderDispatchCompletePop: OrderDispatchCompletePop

    private lateinit var redeployOrderPop: RedeployOrderPop

    override fun getLayoutId(): Int = R.layout.fragment_title_bar

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        // initPops has to run before the two setReasonListener calls below, because the popups are
        // lateinit.
        registerEventBus()
        initPops()
        notDispatchOrderAdapter =
            NotDispatchOrderAdapter(R.layout.item_not_dispatch_order, notDispatchOrderData)
        // These ids are the row views whose clicks are routed to the child-click listener set
        // further down.
        notDispatchOrderAdapter.addChildClickViewIds(R.id.item_not_dispatch_order_btn_redeploy,
            R.id.item_not_dispatch_order_btn_transfer_to_repair_order, R.id.item_not_dispatch_order_btn_phone,
            R.id.item_not_dispatch_order_llc_status, R.id.item_not_dispatch_order_btn_send_order,
            R.id.item_not_dispatch_order_btn_client_phone, R.id.item_not_dispatch_order_llc_install,
            R.id.item_not_dispatch_order_llc_shop)
        // The first argument is passed on to finishOrder as the order type; the second is ignored.
        orderDispatchCompletePop.setReasonListener { cancelOrderReason, _ ->
            orderDispatchCompletePop.dismiss()
            finishOrder(cancelOrderReason)
        }
        // Only the text before the first "-" (which must parse as a Long) and the text up to the
        // second "-" are used; e.g. "42-abc" gives userId 42 and reason "abc".
        redeployOrderPop.setReasonListener { cancelOrderReason, _ ->
            redeployOrderPop.dismiss()
            // the selection arrives as "<userId>-<name>"
            transferToRepairOrder(
                cancelOrderReason.split("-")[0].toLong(),
                cancelOrderReason.split("-")[1]
            )
        }
        binding?.titleBar?.recyclerView?.let {
            it.adapter = notDispatchOrderAdapter
            // Load-more is switched off here, but the listener is still registered so the module
            // can call loadMoreOrders.
            notDispatchOrderAdapter.loadMoreModule.isEnableLoadMore = false
            notDispatchOrderAdapter.loadMoreModule.setOnLoadMoreListener {
                loadMoreOrders()
            }
            // The index is stored before the branch runs, because the popup and request callbacks
            // read it later, not this local.
            notDispatchOrderAdapter.setOnItemChildClickListener { _, view, position ->
                this.position = position
                when (view.id) {
                    // This button opens the completion-reason popup, and its choice ends in
                    // finishOrder.
                    R.id.item_not_dispatch_order_btn_redeploy -> {
                        loadOrderDispatchCompleteRecords()
                    }

                    // Fetches repairers near this row's province, city and coordinates; the chosen
                    // one goes to transferToRepairOrder.
                    R.id.item_not_dispatch_order_btn_transfer_to_repair_order -> {
                        notDispatchOrderData[position].apply {
                            redeployOrder(province, city, latitude, longitude)
                        }
                    }

                    // Each of these ids dials the repairer's number on the row.
                    R.id.item_not_dispatch_order_btn_phone,
                    R.id.item_not_dispatch_order_tv_repairer_phone,
                    R.id.item_not_dispatch_order_iv_repairer_phone -> {
                        PhoneUtils.dial(notDispatchOrderData[position].repairerPhone)
                    }

                    // Shows the dispatch history of this order in the records popup.
                    R.id.item_not_dispatch_order_llc_status -> {
                        loadSendOrderRecords(notDispatchOrderData[position].orderCode)
                    }

                    R.id.item_not_dispatch_order_btn_send_order,
                    R.id.item_not_dispatch_order_tv_send_order -> {
                        // MapSendOrderActivity receives the order code, region and coordinates
                        // under these exact extra keys.
                        val intent = Intent(context, MapSendOrderActivity::class.java)
                        intent.putExtra("code", notDispatchOrderData[position].orderCode)
                        intent.putExtra("province", notDispatchOrderData[position].province)
                        intent.putExtra("city", notDispatchOrderData[position].city)
                        intent.putExtra("latitude", notDispatchOrderData[position].latitude)
                        intent.putExtra("longitude", notDispatchOrderData[position].longitude)
                        ActivityUtils.startActivity(intent)
                    }

                    R.id.item_not_dispatch_order_btn_client_phone -> {
                        PhoneUtils.dial(notDispatchOrderData[position].cellPhone)
                    }

                    // Dials the customer number, the same as the client-phone button.
                    R.id.item_not_dispatch_order_llc_install,
                    R.id.tvPhone -> {
                        PhoneUtils.dial(notDispatchOrderData[position].cellPhone)
                    }

                    // Reads the row through the adapter's data rather than the backing list.
                    R.id.item_not_dispatch_order_llc_shop -> {
                        InstallPopupHelper.showInstallContent(
                            this.requireContext(),
                            notDispatchOrderAdapter.data[position].shopDetailList
                        )
                    }
                }
            }
            binding?.titleBar?.refreshLayout?.let { refreshLayout ->
                refreshLayout.setOnRefreshListener {
                    // Pull-to-refresh is refused while a load-more request is running, because
                    // both write pageNum and the list. The toast says more is loading, and
                    // finishRefresh on the listener's layout stops the header.
                    if (!notDispatchOrderAdapter.loadMoreModule.isLoading) {
                        refreshOrders()
                    } else {
                        ToastUtils.showShort("正在加载更多,无法下拉刷新")
                        it.finishRefresh()
                    }
                }
            }
            binding?.titleBar?.refreshLayout?.autoRefresh()
            // Without a refresh header autoRefresh starts no refresh, and the page-change keyword event
            // is posted before this page exists, so the first page is loaded here.
            refreshOrders()
        }
    }

    /**
     * The records popup closes when touched outside and dims the background. The two choice popups
     * only close through their own listeners. asCustom's result is cast back to the concrete popup
     * type so its setters can be called.
     */
    private fun initPops() {
        sendOrderRecordsPop =
            XPopup.Builder(context).dismissOnTouchOutside(true)
                .hasShadowBg(true).asCustom(
                    SendOrderRecordsPop(requireContext())
                ) as SendOrderRecordsPop
        orderDispatchCompletePop =
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .hasShadowBg(false).asCustom(
                    OrderDispatchCompletePop(requireContext())
                ) as OrderDispatchCompletePop
        redeployOrderPop =
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .hasShadowBg(false).asCustom(
                    RedeployOrderPop(requireContext())
                ) as RedeployOrderPop
    }

    /**
     * The fixed argument 1 is passed to fetchRecord as is. The isShow check stops a second tap
     * from showing the popup twice, and the loading indicator is hidden in onFinish rather than
     * onSuccess.
     */
    private fun loadOrderDispatchCompleteRecords() {
        showLoading()
        RecordRepository.getInstance().fetchRecord(1, object : BaseObserver<List<DisposeResultBean>>() {
            override fun onSuccess(response: HttpResponse<List<DisposeResultBean>>?) {
                orderDispatchCompletePop.setOrderDispatchCompletePopData(response?.data!!)
                if (!orderDispatchCompletePop.isShow) {
                    orderDispatchCompletePop.show()
                }
            }

            override fun onFinish() {
                hideLoadingLater()
            }
        })
    }

    /**
     * Looks up the records for one order code and shows them the same way as the completion popup.
     */
    private fun loadSendOrderRecords(orderCode: String) {
        showLoading()
        WorkbenchRepository.instance.fetchLogistics(orderCode, object : BaseObserver<List<SendOrderRecordsData>>() {
            override fun onSuccess(response: HttpResponse<List<SendOrderRecordsData>>?) {
                sendOrderRecordsPop.setSendOrderRecordsData(response?.data!!)
                if (!sendOrderRecordsPop.isShow) {
                    sendOrderRecordsPop.show()
                }
            }

            override fun onFinish() {
                hideLoadingLater()
            }
        })
    }

    private fun loadMoreOrders() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        pageNum += 1
        WorkbenchRepository.instance.searchRecords(
            keyword,
            pageNum,
            object : BaseObserver<List<NotDispatchOrderData>>() {
                override fun onSuccess(response: HttpResponse<List<NotDispatchOrderData>>?) {
                    pageSize = response?.total!!
                    // An empty page ends paging without touching the list; pageNum stays advanced.
                    if (response.data?.isEmpty() == true) {
                        notDispatchOrderAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        notDispatchOrderData.addAll(response.data!!)
                        // The insert start is the new size minus the added count; e.g. 20 rows
                        // plus 10 gives an insert at 20 of 10 items.
                        notDispatchOrderAdapter.notifyItemRangeInserted(
                            notDispatchOrderData.size - response.data?.size!!,
                            response.data?.size!!
                        )
                        // Ends paging once the loaded rows reach the server total, otherwise marks
                        // this page done so another can load.
                        if (pageSize <= notDispatchOrderData.size) {
                            notDispatchOrderAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            notDispatchOrderAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                override fun onFinish() {
                    // A request that did not settle the load-more state has failed.
                    if (notDispatchOrderAdapter.loadMoreModule.isLoading) {
                        pageNum -= 1
                        notDispatchOrderAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshOrders() {
        WorkbenchRepository.instance.searchRecords(
            keyword,
            1,
            object :
                BaseObserver<List<NotDispatchOrderData>>() {
                override fun onSuccess(response: HttpResponse<List<NotDispatchOrderData>>?) {
                    pageNum = 1
                    pageSize = response?.total!!
                    notDispatchOrderData.clear()
                    // The clear is notified before the new rows are added, so the adapter sees the
                    // removal and the insertion of the whole range as two separate changes.
                    notDispatchOrderAdapter.notifyDataSetChanged()
                    notDispatchOrderData.addAll(response.data!!)
                    notDispatchOrderAdapter.notifyItemRangeInserted(0, notDispatchOrderData.size)
                    if (pageSize <= notDispatchOrderData.size) {
                        notDispatchOrderAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        notDispatchOrderAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                override fun onFinish() {
                    // Stops the refresh header after every first-page load, including the ones
                    // started from initViews and onMessageEvent.
                    binding?.titleBar?.refreshLayout?.finishRefresh()
                }
            }
        )
    }

    /**
     * orderType is the text chosen in the completion popup. It is sent with the saved row's order
     * code as JSON through deleteRecord.
     */
    private fun finishOrder(orderType: String) {
        showLoadingWithTitle("正在完成工单")
        WorkbenchRepository.instance.deleteRecord(
            RequestBodyFactory.create(
                GsonUtils.toJson(
                    PostFinishOrderDispatchData(
                        notDispatchOrderData[position].orderCode,
                        orderType
                    )
                )
            ),
            object : BaseObserver<String>() {
                override fun onSuccess(response: HttpResponse<String>?) {
                    // Acts on the row saved by the last child click, so another tap before this
                    // response arrives moves the target row. removeAt takes only that row out.
                    notDispatchOrderAdapter.removeAt(position)
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            }
        )
    }

    /**
     * Arguments come from the clicked row; the result fills the repairer popup, whose choice then
     * calls transferToRepairOrder.
     */
    private fun redeployOrder(
        province: String,
        city: String,
        latitude: Double,
        longitude: Double
    ) {
        showLoading()
        WorkbenchRepository.instance
            .queryByLocation(province, city, latitude, longitude, object : BaseObserver<List<RedeployOrderPopData>>() {
                override fun onSuccess(response: HttpResponse<List<RedeployOrderPopData>>?) {
                    redeployOrderPop.setOrderDispatchCompletePopData(response?.data!!)
                    if (!redeployOrderPop.isShow) {
                        redeployOrderPop.show()
                    }
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            })
    }

    /**
     * userId and reason come from splitting the repairer popup's selection. They are posted as
     * JSON with the saved row's order code through submitRefund.
     */
    private fun transferToRepairOrder(userId: Long, reason: String) {
        showLoading()
        WorkbenchRepository.instance.submitRefund(
            RequestBodyFactory.create(
                GsonUtils.toJson(
                    PostTransferToRepairOrderDispatchData(
                        notDispatchOrderData[position].orderCode,
                        userId,
                        reason
                    )
                )
            ),
            object : BaseObserver<String>() {
                override fun onSuccess(response: HttpResponse<String>?) {
                    // Uses the saved row index the same way finishOrder does.
                    notDispatchOrderAdapter.removeAt(position)
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            }
        )
    }

    /**
     * Only code 10019 is handled: its message becomes the search keyword and page 1 is reloaded.
     * Every other event is ignored.
     */
    override fun onMessageEvent(event: EventMessage?) {
        if (event?.code == 10019) {
            keyword = event.message
            refreshOrders()
        }
    }

    companion object {

        /**
         * Builds a fragment without arguments; all state starts from the field defaults above.
         */
        fun create(): NotDispatchOrderFragment2 {
            return NotDispatchOrderFragment2()
        }
    }
}
