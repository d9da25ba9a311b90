/*
 * Lists income and expense statistics in a RecyclerView whose adapter is backed by monthData.
 * initViews creates the adapter first, then wires pull-to-refresh and auto-triggers it. Each
 * refresh calls loadDashboard. On success the list contents are replaced in place and the adapter
 * is notified.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.os.Bundle
import android.view.View
import app.binding.ToolbarIncludeBinding
import app.repository.WorkbenchRepository
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.IncomeExpendAdapter
import cn.dalvero.shouhouadminandroid.common.bean.IncomeExpendStatisticsData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse

class IncomeExpendMonthFragment: BindingFragment<ToolbarIncludeBinding>() {

    companion object {
        fun create() = IncomeExpendMonthFragment()
    }

    private lateinit var incomeExpendByMonthAdapter: IncomeExpendAdapter

    /**
     * The adapter holds this exact list. It must be mutated in place and never reassigned, or the
     * adapter would stop seeing the changes.
     */
    private val monthData = ArrayList<IncomeExpendStatisticsData>()

    override fun getLayoutId(): Int = R.layout.toolbar_include

    override fun initViews(savedInstanceState: Bundle?, contentView: View?) {
        incomeExpendByMonthAdapter = IncomeExpendAdapter(
            R.layout.cell_income_expend,
            monthData
        )
        binding?.let { b ->
            b.toolbar.recyclerView.adapter = incomeExpendByMonthAdapter
            b.toolbar.refreshLayout.setOnRefreshListener(this::onRefresh)
            b.toolbar.refreshLayout.autoRefresh()
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        loadMonthData()
    }

    private fun loadMonthData() {
        WorkbenchRepository.instance.loadDashboard(
            object: BaseObserver<List<IncomeExpendStatisticsData>>(){
                override fun onSuccess(response: HttpResponse<List<IncomeExpendStatisticsData>>?) {
                    // The removal is notified with the old size before clearing, and the insert
                    // with the new size after. For example, 3 old rows and 5 new rows give
                    // remove(0, 3) then insert(0, 5).
                    incomeExpendByMonthAdapter.notifyItemRangeRemoved(0, monthData.size)
                    monthData.clear()
                    monthData.addAll(response?.data!!)
                    incomeExpendByMonthAdapter.notifyItemRangeInserted(0, monthData.size)
                }

                // Stops the refresh indicator started by the pull or by autoRefresh.
                override fun onFinish() {
                    binding?.toolbar?.refreshLayout?.finishRefresh()
                }
            },
        )
    }
}
