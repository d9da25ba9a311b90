/*
 * Shows a paged, searchable list of orders that are not yet dispatched and lets the user act on
 * each row. initViews builds three reusable popups and the adapter, wires the row button clicks,
 * and starts the first load through the refresh layout. refreshData loads page 1 and loadNextPage
 * appends later pages; both compare the server total with the list size to decide whether paging
 * has ended. Row clicks record clickedPosition, which finishOrder and transferToRepair read after
 * the user picks a reason or a repairer in a popup, to send the request and then drop that row. A
 * bus event with code 10018 replaces the search keyword and reloads.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.NotDispatchOrderAdapter
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean
import cn.dalvero.shouhouadminandroid.common.bean.NotDispatchOrderData
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.postBean.PostFinishOrderDispatchData
import cn.dalvero.shouhouadminandroid.common.postBean.PostTransferToRepairOrderDispatchData
import cn.dalvero.shouhouadminandroid.common.ui.activity.MapSendOrderActivity
import cn.dalvero.shouhouadminandroid.utils.pop.BaseBottomPopupView
import cn.dalvero.shouhouadminandroid.utils.pop.OrderDispatchCompletePop
import cn.dalvero.shouhouadminandroid.utils.pop.RedeployOrderPop
import cn.dalvero.shouhouadminandroid.utils.pop.SendOrderRecordsPop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.ToolbarBinding
import app.event.EventMessage
import com.lxj.xpopup.XPopup
import app.repository.RecordRepository
import app.repository.WorkbenchRepository
import app.util.InstallPopupHelper
import app.util.RequestBodyFactory

class NotDispatchOrderFragment : BindingFragment<ToolbarBinding>() {
    private lateinit var notDispatchOrderAdapter: NotDispatchOrderAdapter
    /**
     * Passed to the adapter when it is created; the fragment adds rows here and then notifies the
     * adapter of the inserted range, so indexes in this list are used as adapter positions.
     */
    private var notDispatchOrderData = ArrayList<NotDispatchOrderData>()
    /**
     * Last page requested. It is reset to 1 when a refresh succeeds, raised before each next-page
     * request, and lowered again if that request does not finish loading.
     */
    private var pageNo = 1

    // total item count reported by the server
    private var pageSize = 1

    /**
     * Keyword sent with every page request; it stays empty until onMessageEvent sets it.
     */
    private var searchKeyword = ""
    private lateinit var sendOrderRecordsPop: SendOrderRecordsPop
    private lateinit var orderDispatchCompletePop: OrderDispatchCompletePop
    private lateinit var redeployOrderPop: RedeployOrderPop
    /**
     * Row index of the last child click, or -1 before any click. finishOrder and transferToRepair
     * read it when their popup answers, so it must still point at the same row by then.
     */
    private var clickedPosition = -1
    override fun getLayoutId(): Int {
        return R.layout.module_main_layout_record_info
    }

    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        registerEventBus()

        // Must run before the listener setup below, because the reason listeners are attached to
        // these popup instances.
        initPopups()
        notDispatchOrderAdapter =
            NotDispatchOrderAdapter(R.layout.module_main_adapter_not_dispatch_order_list_item, notDispatchOrderData)
        notDispatchOrderAdapter.addChildClickViewIds(R.id.btn_active_shop, R.id.btn_repair_report,
            R.id.btn_order_dispatch_complete, R.id.tv_send_order, R.id.btn_re_deploy_order, R.id.tv_call, R.id.tv_call_repair)

        // The completion reason picked in the popup finishes the order at clickedPosition.
        orderDispatchCompletePop.setReasonListener { reason, _ ->
            finishOrder(reason)
        }

        // the selected content has the form "<id>-<name>"
        redeployOrderPop.setReasonListener { code, _ ->
            redeployOrderPop.dismiss()
            // For "42-abc" this sends repair id 42 and the name "abc".
            transferToRepair(code.split("-")[0].toLong(), code.split("-")[1])
        }

        binding?.run {
            toolbar.recyclerView.adapter = notDispatchOrderAdapter
            notDispatchOrderAdapter.loadMoreModule.isAutoLoadMore = false
            // Runs when the list asks for more rows; loadNextPage appends the following page.
            notDispatchOrderAdapter.loadMoreModule.setOnLoadMoreListener {
                loadNextPage()
            }
            notDispatchOrderAdapter.setOnItemChildClickListener { _, view, position ->
                clickedPosition = position
                when (view.id) {
                    R.id.btn_active_shop -> {
                        // Shows the install content built from this row's shop detail list.
                        InstallPopupHelper.showInstallContent(
                            requireContext(),
                            notDispatchOrderAdapter.data[position].shopDetailList
                        )
                    }

                    R.id.btn_repair_report -> {
                        // Fetches the send records for this row's order code and shows them in the
                        // records popup.
                        loadSendOrderRecords(notDispatchOrderData[position].orderCode)
                    }

                    R.id.btn_order_dispatch_complete -> {
                        // Opens the completion reasons popup; the reason chosen there is handled
                        // by finishOrder.
                        loadOrderDispatchCompleteRecords()
                    }

                    R.id.tv_send_order,
                    R.id.btn_re_dispatch_order -> {
                        // Hands the row's order code, province, city and coordinates to the map
                        // screen under these extra keys.
                        val intent = Intent(context, MapSendOrderActivity::class.java)
                        intent.putExtra("code", notDispatchOrderData[position].orderCode)
                        intent.putExtra("province", notDispatchOrderData[position].province)
                        intent.putExtra("city", notDispatchOrderData[position].city)
                        intent.putExtra("latitude", notDispatchOrderData[position].latitude)
                        intent.putExtra("longitude", notDispatchOrderData[position].longitude)
                        ActivityUtils.startActivity(intent)
                    }

                    R.id.btn_re_deploy_order -> {
                        // Queries candidates near the row's location; the one chosen there is
                        // handled by transferToRepair.
                        loadRedeployRecords(
                            notDispatchOrderData[position].province,
                            notDispatchOrderData[position].city,
                            notDispatchOrderData[position].latitude,
                            notDispatchOrderData[position].longitude
                        )
                    }

                    R.id.tv_call,
                    R.id.tv_customer_phone,
                    R.id.tv_install_user_mobile -> {
                        // Dials the customer's cell phone stored on the row.
                        PhoneUtils.dial(notDispatchOrderData[position].cellPhone)
                    }

                    R.id.tv_call_repair,
                    R.id.tv_install_repair_mobile,
                    R.id.tv_repair_phone -> {
                        // Dials the repairer's phone stored on the row.
                        PhoneUtils.dial(notDispatchOrderData[position].repairerPhone)
                    }

                }

            }
            toolbar.refreshLayout.setOnRefreshListener {
                // A refresh resets pageNo and the list, so it is refused while a next-page load is
                // running, and the refresh indicator is closed at once instead.
                if (!notDispatchOrderAdapter.loadMoreModule.isLoading)
                    refreshData()
                else {
                    ToastUtils.showShort("正在加载更多,无法下拉刷新")
                    it.finishRefresh()
                }
            }
            // Triggers the refresh listener above, which loads page 1.
            toolbar.refreshLayout.autoRefresh()
        }
    }


    private fun initPopups() {
        // Each popup is built once here and reused; the loader methods only replace its data
        // before showing it.
        sendOrderRecordsPop = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(SendOrderRecordsPop(requireContext())) as SendOrderRecordsPop

        orderDispatchCompletePop = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(OrderDispatchCompletePop(requireContext())) as OrderDispatchCompletePop

        redeployOrderPop = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(RedeployOrderPop(requireContext())) as RedeployOrderPop

    }


    /****************************************network***************************************************/

    private fun refreshData() {
        // Requests page 1 with the current keyword. pageNo and the list are only reset once this
        // request succeeds.
        WorkbenchRepository.instance.filterRecords(
            searchKeyword,
            1, object : BaseObserver<List<NotDispatchOrderData>>() {
                override fun onSuccess(httpResponse: HttpResponse<List<NotDispatchOrderData>>?) {
                    pageNo = 1
                    pageSize = httpResponse?.total!!
                    notDispatchOrderData.clear()
                    // Clearing and notifying before adding lets the adapter drop the old rows
                    // first and then take the new ones as one range inserted at 0.
                    notDispatchOrderAdapter.notifyDataSetChanged()
                    notDispatchOrderData.addAll(httpResponse.data!!)
                    notDispatchOrderAdapter.notifyItemRangeInserted(
                        0,
                        notDispatchOrderData.size
                    )
                    // Example: a total of 25 with 10 rows loaded gives loadMoreComplete, so
                    // another page can be loaded; a total of 8 with 8 rows gives loadMoreEnd.
                    if (pageSize <= notDispatchOrderData.size)
                        notDispatchOrderAdapter.loadMoreModule.loadMoreEnd()
                    else
                        notDispatchOrderAdapter.loadMoreModule.loadMoreComplete()
                }

                override fun onFinish() {
                    // Closes the pull-to-refresh indicator once the request ends.
                    binding?.toolbar?.refreshLayout?.finishRefresh()

                }

            }
        )

    }

    private fun loadNextPage() {
        // Raised before the request so that it asks for the following page.
        pageNo++
        WorkbenchRepository.instance.filterRecords(
            searchKeyword,
            pageNo, object : BaseObserver<List<NotDispatchOrderData>>() {
                override fun onSuccess(httpResponse: HttpResponse<List<NotDispatchOrderData>>?) {
                    pageSize = httpResponse?.total!!
                    // An empty page ends paging and leaves the list untouched.
                    if ((httpResponse.data as List<*>?)?.isEmpty() == true) {
                        notDispatchOrderAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        notDispatchOrderData.addAll(httpResponse.data!!)
                        // The start index is the size after adding minus the page size. With 10
                        // rows already loaded and a page of 10, the range starts at 10 and covers
                        // 10 rows.
                        notDispatchOrderAdapter.notifyItemRangeInserted(
                            notDispatchOrderData.size - (httpResponse.data as List<*>?)?.size!!,
                            (httpResponse.data as List<*>?)?.size!!
                        )
                        // With a total of 20 and 20 rows now loaded, paging ends; otherwise the
                        // footer stays ready for another page.
                        if (pageSize <= notDispatchOrderData.size)
                            notDispatchOrderAdapter.loadMoreModule.loadMoreEnd()
                        else
                            notDispatchOrderAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                override fun onFinish() {
                    // A request that ended without a result leaves the page unloaded, so it can be
                    // requested again.
                    if (notDispatchOrderAdapter.loadMoreModule.isLoading) {
                        pageNo--
                        notDispatchOrderAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
        )

    }

    //工单发送记录
    private fun loadSendOrderRecords(orderCode: String) {
        // The loading overlay shown here is hidden in onFinish.
        showLoading()
        WorkbenchRepository.instance.fetchLogistics(orderCode, object : BaseObserver<List<SendOrderRecordsData>>() {
            override fun onSuccess(httpResponse: HttpResponse<List<SendOrderRecordsData>>?) {
                val dataList = httpResponse!!.data as List<SendOrderRecordsData>
                sendOrderRecordsPop.setSendOrderRecordsData(dataList)
                // The isShow check keeps an open popup from being shown a second time; its data is
                // replaced either way.
                if (!sendOrderRecordsPop.isShow()) {
                    sendOrderRecordsPop.show()
                }
            }

            override fun onFinish() {
                hideLoadingLater()
            }
        })

    }

    private fun loadOrderDispatchCompleteRecords() {
        showLoading()
        // Fixed flag passed to the record query; the result fills the completion reasons popup.
        val recordFlag = 1
        RecordRepository.getInstance().fetchRecord(recordFlag, object : BaseObserver<List<DisposeResultBean>>() {
            override fun onSuccess(httpResponse: HttpResponse<List<DisposeResultBean>>?) {
                val dataList = httpResponse!!.data as List<DisposeResultBean>
                orderDispatchCompletePop.setOrderDispatchCompletePopData(dataList)
                if (!orderDispatchCompletePop.isShow()) {
                    orderDispatchCompletePop.show()
                }
            }

            override fun onFinish() {
                hideLoadingLater()
            }
        })

    }

    private fun loadRedeployRecords(
        province: String,
        city: String,
        latitude: Double,
        longitude: Double
    ) {
        showLoading()
        WorkbenchRepository.instance.queryByLocation(
            province,
            city,
            latitude,
            longitude,
            object : BaseObserver<List<RedeployOrderPopData>>() {
                override fun onSuccess(httpResponse: HttpResponse<List<RedeployOrderPopData>>?) {
                    val dataList = httpResponse!!.data as List<RedeployOrderPopData>
                    // Fills the redeploy popup with the candidates returned by the location query.
                    redeployOrderPop.setOrderDispatchCompletePopData(dataList)
                    if (!redeployOrderPop.isShow()) {
                        redeployOrderPop.show()
                    }

                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            })
    }

    private fun finishOrder(reason: String) {
        showLoadingWithTitle("正在完成工单")

        // Sends the order at clickedPosition together with the picked reason, as a JSON body,
        // through deleteRecord.
        WorkbenchRepository.instance.deleteRecord(
            RequestBodyFactory.create(
                GsonUtils.toJson(
                    PostFinishOrderDispatchData(
                        notDispatchOrderData[clickedPosition].orderCode,
                        reason
                    )
                )
            ),
            object : BaseObserver<String>() {
                override fun onSuccess(httpResponse: HttpResponse<String>?) {
                    // clickedPosition is the index from the last click. removeAt takes the row out of
                    // the backing list and tells the list, also when the load-more footer goes with it.
                    notDispatchOrderAdapter.removeAt(clickedPosition)
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            })

    }

    private fun transferToRepair(repairId: Long, name: String) {
        showLoading()
        // Sends the row's order code with the chosen repair id and name, as a JSON body; on
        // success the row is removed the same way as in finishOrder.
        WorkbenchRepository.instance.submitRefund(
            RequestBodyFactory.create(
                GsonUtils.toJson(
                    PostTransferToRepairOrderDispatchData(
                        notDispatchOrderData[clickedPosition].orderCode,
                        repairId, name
                    )
                )
            ),
            object : BaseObserver<String>() {
                override fun onSuccess(httpResponse: HttpResponse<String>?) {
                    notDispatchOrderAdapter.removeAt(clickedPosition)
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            })

    }

    /*****************************************eventbus***********************************************/
    override fun onMessageEvent(eventMessage: EventMessage?) {
        eventMessage?.run {
            when (eventMessage.code) {
                // Code 10018 carries a new search keyword, and the list reloads from page 1 with
                // it. The bus listener is registered in initViews.
                10018 -> {
                    searchKeyword = eventMessage.message
                    refreshData()
                }

            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so all of its state starts at the field
         * defaults.
         */
        fun newInstance(): NotDispatchOrderFragment {
            return NotDispatchOrderFragment()
        }
    }
}
