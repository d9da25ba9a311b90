/*
 * Lists the appeal records that WorkOrderRepository returns for the status text "申诉成功", refreshed
 * by pulling down. initViews creates the adapter over outcomeList, links refresh to loadData and
 * triggers the first refresh. loadData then empties and refills that same list. The adapter is
 * notified of the removed and inserted ranges, and onFinish stops the refresh spinner either way.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.RefreshRecyclerBinding
import app.repository.WorkOrderRepository
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.ComplainAbnormalAdapter
import cn.dalvero.shouhouadminandroid.common.bean.ComplainAbnormalData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse

/*  申诉成功列表页面 */
class ComplainOutcomeFragment : BindingFragment<RefreshRecyclerBinding>() {

    /**
     * Assigned before any refresh is possible, because the refresh listener is only set up in
     * initViews after this adapter is created.
     */
    private lateinit var complainAbnormalAdapter: ComplainAbnormalAdapter

    // 申诉成功列表
    private val outcomeList = ArrayList<ComplainAbnormalData>()

    override fun getLayoutId(): Int = R.layout.base_layout2

    override fun initViews(savedInstanceState: Bundle?, rootView: View?) {

        //适配器
        complainAbnormalAdapter = ComplainAbnormalAdapter(R.layout.recycle_item_complain_abnormal, outcomeList)
        //绑定列表
        binding?.refreshRecycler?.recyclerView?.adapter = complainAbnormalAdapter
        //监听下拉刷新事件
        binding?.refreshRecycler?.refreshLayout?.setOnRefreshListener { loadData() }
        //触发自动刷新
        binding?.refreshRecycler?.refreshLayout?.autoRefresh()
    }

    private fun loadData() {
        //刷新触发
        WorkOrderRepository.getInstance().queryByNo("申诉成功", object : BaseObserver<List<ComplainAbnormalData>>() {
            override fun onSuccess(response: HttpResponse<List<ComplainAbnormalData>>?) {
                // Notifying before clear keeps the old size. For example, 4 old items and 2 new
                // ones give removed(0, 4) and then inserted(0, 2).
                complainAbnormalAdapter.notifyItemRangeRemoved(0, outcomeList.size)
                outcomeList.clear()
                // outcomeList is refilled in place rather than replaced, so it stays the list that
                // was handed to the adapter in initViews.
                outcomeList.addAll(response?.data!!)
                complainAbnormalAdapter.notifyItemRangeInserted(0, outcomeList.size)
            }

            override fun onFinish() {
                //完成刷新 不管成功失败
                binding?.refreshRecycler?.refreshLayout?.finishRefresh()
            }
        })
    }

    companion object {
        fun newInstance(): ComplainOutcomeFragment {
            return ComplainOutcomeFragment()
        }
    }
}
