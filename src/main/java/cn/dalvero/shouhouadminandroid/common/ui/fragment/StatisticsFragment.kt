/*
 * Shows a list of monthly order statistics in a card, filled by WorkbenchRepository.loadTodoList.
 * A refresh starts automatically when the views are built and again on each pull, and it replaces
 * the whole list with the response; there is no paging. list is the adapter's backing list,
 * changed only in place and followed by matching notify calls.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.os.Bundle
import android.view.View
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.OrderStatisticsMonthAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderStatisticsMonthData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import app.binding.CardContentBaseBinding
import app.repository.WorkbenchRepository

class StatisticsFragment : BindingFragment<CardContentBaseBinding>() {

    /**
     * OrderStatisticsMonthAdapter is built over this instance, so it is mutated in place rather
     * than reassigned.
     */
    private val list = mutableListOf<OrderStatisticsMonthData>()
    private lateinit var orderStatisticsMonthAdapter: OrderStatisticsMonthAdapter

    override fun getLayoutId(): Int = R.layout.card_content_base

    override fun initViews(savedInstanceState: Bundle?, view: View?) {
        orderStatisticsMonthAdapter = OrderStatisticsMonthAdapter(R.layout.item_order_statistics_item, list)
        binding?.let { b ->
            b.contentHolder.recyclerView.adapter = orderStatisticsMonthAdapter
            b.contentHolder.refreshLayout.setOnRefreshListener { loadData() }
            // Triggers loadData immediately, so the list loads on first show.
            b.contentHolder.refreshLayout.autoRefresh()
        }
    }


    private fun loadData() {
        WorkbenchRepository.instance.loadTodoList(object : BaseObserver<List<OrderStatisticsMonthData>>() {
            override fun onFinish() {
                // Stops the refresh indicator once the request ends.
                binding?.contentHolder?.refreshLayout?.finishRefresh()
            }

            override fun onSuccess(response: HttpResponse<List<OrderStatisticsMonthData>>?) {
                // Old rows are removed before clearing and new rows are inserted after filling;
                // for example, 6 old rows are removed, then 12 new rows are inserted at 0.
                orderStatisticsMonthAdapter.notifyItemRangeRemoved(0, list.size)
                list.clear()
                val data = response?.data
                list.addAll(data!!)
                orderStatisticsMonthAdapter.notifyItemRangeInserted(0, list.size)
            }
        })
    }

    companion object {

        fun newInstance(): StatisticsFragment {
            return StatisticsFragment()
        }
    }

}
