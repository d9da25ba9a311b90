/*
 * Loads one work order by its code and exposes its fields to a data-bound order screen.
 * Construction runs initView, which builds the record adapter. setBinding stores the binding and
 * only then starts the query, so the binding is set before the response callback reads it. On
 * success, the scalar fields are copied into observable fields. The processing log replaces the
 * adapter's contents, and each detail item becomes an inflated row appended to the binding's
 * table. A loading indicator is shown when the query starts and closed in onFinish.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableField
import app.binding.OrderBaseBinding
import app.repository.WorkOrderRepository
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.SendOrderRecordsAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderDetailData
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM

/**
 * myOrderCode is the only input to the detail query and is passed to the repository as is.
 */
class OrderDetailVM(
    mActivity: BaseActivity,
    private val myOrderCode: String?
) : BaseActivityLifecycleVM(mActivity) {

    /**
     * Assigned only in setBinding and read only inside the query callback, which setBinding starts
     * after the assignment.
     */
    private lateinit var binding: OrderBaseBinding

    // 显示属性
    var orderNum = ObservableField("")
    var orderType = ObservableField("")
    var shopName = ObservableField("")
    var customName = ObservableField("")
    var customMobile = ObservableField("")
    var address = ObservableField("")
    var repairName = ObservableField("")
    var createTime = ObservableField("")
    var acceptTime = ObservableField("")
    var completeTime = ObservableField("")
    var repairResult = ObservableField("")
    var shangmenfei = ObservableField("")
    var yingshoujine = ObservableField("")
    var money = ObservableField("")
    var moneyType = ObservableField("")
    var orderComment = ObservableField("")

    lateinit var orderDisposeRecordAdapter: SendOrderRecordsAdapter
    /**
     * Backing list handed to the adapter when initView creates it.
     */
    private val records = ArrayList<SendOrderRecordsData>()

    override fun initView() {
        super.initView()
        orderDisposeRecordAdapter = SendOrderRecordsAdapter(R.layout.item_send_order_records, records)
    }

    /**
     * Calling this again re-runs the query: the log list is replaced, but another set of detail
     * rows is appended to the table.
     */
    fun setBinding(binding: OrderBaseBinding) {
        this.binding = binding
        queryOrderDetail()
    }

    private fun queryOrderDetail() {
        showLoading(mActivity)
        WorkOrderRepository.getInstance().queryDetail(myOrderCode, object : BaseObserver<OrderDetailData>() {
            override fun onSuccess(response: HttpResponse<OrderDetailData>?) {
                // With a null response, no display field, list or table changes.
                response?.let {
                    orderNum.set(it.data.orderCode)
                    orderType.set(it.data.orderType)
                    shopName.set(it.data.dealerName)
                    customName.set(it.data.userName)
                    customMobile.set(it.data.cellPhone)
                    // The parts are joined with no separator; for example, province "P", city "C",
                    // county "D" and address "12 Road" give "PCD12 Road".
                    address.set(it.data.province + it.data.city + it.data.county + it.data.address)
                    repairName.set(it.data.repairerName)
                    createTime.set(it.data.createTime)
                    acceptTime.set(it.data.takeOrderTime)
                    completeTime.set(it.data.finishTime)
                    repairResult.set(it.data.repairResult)
                    shangmenfei.set(it.data.settleplatfee)
                    yingshoujine.set(it.data.totalFee)
                    money.set(it.data.actualTotalFee)
                    moneyType.set(it.data.payMethod)
                    orderComment.set(it.data.commentGrade)

                    // 设置处理记录列表
                    binding.recyclerView.adapter = orderDisposeRecordAdapter
                    // Clearing before adding makes the list show only this response's log entries.
                    orderDisposeRecordAdapter.data.clear()
                    orderDisposeRecordAdapter.data.addAll(it.data.orderLogBOList)
                    orderDisposeRecordAdapter.notifyItemRangeInserted(0, records.size)

                    // 动态添加项目明细到表格
                    if (it.data.orderDetailList != null && !it.data.orderDetailList.isEmpty()) {
                        for (item in it.data.orderDetailList) {
                            // Inflated with no parent, so the row gets the table's default layout
                            // params when addView attaches it.
                            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_order_detail, null)
                            view.findViewById<AppCompatTextView>(R.id.rvo_name1)!!.setText(item.repairItem)
                            view.findViewById<AppCompatTextView>(R.id.rvo_name2)!!.setText(item.subRepairItem)
                            view.findViewById<AppCompatTextView>(R.id.rvo_status)!!.setText(item.guaranteeStatus)
                            view.findViewById<AppCompatTextView>(R.id.rvo_price)!!.setText(item.itemPrice)
                            // Rows are added after any already in the table, in list order.
                            binding.table.addView(view)
                        }
                    }
                }
            }

            override fun onFinish() {
                closeLoading()
            }
        })
    }

    /**
     * Placed after the property initializers, which run first in declaration order, so records
     * already exists when initView passes it to the adapter.
     */
    init {
        initView()
    }
}
