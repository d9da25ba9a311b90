/*
 * Shows one settlement record passed in the launching Intent, plus its detail lines loaded from
 * the server. initView must assign data from the "data" extra before it calls loadDetail, because
 * loadDetail sends data.settlementcode to fetchSettlementDetail. Each response replaces the
 * contents of items, which the adapter displays.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import app.binding.OrderBalanceDetailBinding
import app.repository.WorkbenchRepository
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.OrderBalanceDetailAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceDetailData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity

//工单结算详情页 - 一个RecyclerView 界面显示
class OrderBalanceDetailActivity : BaseBindingActivity<OrderBalanceDetailBinding>() {
    private val items: ArrayList<OrderBalanceDetailData> = ArrayList()
    private lateinit var orderBalanceDetailAdapter: OrderBalanceDetailAdapter
    /**
     * Assigned in initView. Reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var data: OrderBalanceChildData

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = ToolbarCommonWhiteVM(this)
        toolbar.titleName.set("结算详情")
        binding?.toolbar?.setVm(toolbar)

        orderBalanceDetailAdapter = OrderBalanceDetailAdapter(R.layout.order_balance_detail_item, items)
        binding?.apply {
            recyclerView.adapter = orderBalanceDetailAdapter

            // The as cast throws if the extra is absent or is not an OrderBalanceChildData.
            data = intent.getSerializableExtra("data") as OrderBalanceChildData
            statusText.text = data.feetype
            subtitleText.text = "¥${data.money}元"
            priceText.text = "结算单号：${data.settlementcode}"
            quantityText.text = "结算时间：${data.settlementdate}"
            totalText.text = "结算类型：${data.feetype}"
            remarkText.text = "核销单号：${data.vouchercode}"
            titleText.text = "费用说明：${data.comment}"
        }
        loadDetail()
    }

    private fun loadDetail() {
        // The loading dialog opened here is closed in onFinish below.
        showLoadingWithTitle("正在获取数据")
        WorkbenchRepository.getLazyInstance()
            .fetchSettlementDetail(data.settlementcode, object : BaseObserver<List<OrderBalanceDetailData>>() {
                override fun onSuccess(t: HttpResponse<List<OrderBalanceDetailData>>?) {
                    items.clear()
                    // items is cleared first so the list shows only this response. The !! requires
                    // the response and its data to be non-null.
                    items.addAll(t?.data!!)
                    orderBalanceDetailAdapter.notifyDataSetChanged()
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.order_balance_detail_page

}
