/*
 * Lists the appeal records that WorkOrderRepository returns for the status text "申诉失败", with
 * pull-to-refresh. initViews builds an adapter over abnormalList, routes the refresh gesture to
 * loadData and starts one refresh at once. On success, loadData replaces the list's contents in
 * place and reports the changed ranges to the adapter. onFinish always closes the refresh
 * indicator.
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

/*  申诉异常列表页面 */
class ComplainAbnormalFragment : BindingFragment<RefreshRecyclerBinding>() {

    /**
     * Assigned in initViews. The loadData callbacks that use it can only run after the refresh
     * listener set there fires.
     */
    private lateinit var complainAbnormalAdapter: ComplainAbnormalAdapter

    // 申诉异常列表
    private val abnormalList = ArrayList<ComplainAbnormalData>()

    override fun getLayoutId(): Int = R.layout.refresh_recycler

    override fun initViews(savedInstanceState: Bundle?, rootView: View?) {

        //适配器
        complainAbnormalAdapter = ComplainAbnormalAdapter(R.layout.recycle_item_complain_abnormal, abnormalList)
        //绑定列表
        binding?.refreshRecycler?.recyclerView?.adapter = complainAbnormalAdapter
        //监听下拉刷新事件
        binding?.refreshRecycler?.refreshLayout?.setOnRefreshListener { loadData() }
        //触发自动刷新
        binding?.refreshRecycler?.refreshLayout?.autoRefresh()
    }

    private fun loadData() {
        //刷新触发
        WorkOrderRepository.getInstance().queryByNo("申诉失败", object : BaseObserver<List<ComplainAbnormalData>>() {
            override fun onSuccess(response: HttpResponse<List<ComplainAbnormalData>>?) {
                // The removal count is read before clear and the insertion count after addAll.
                // Replacing 3 old rows with 5 new ones therefore reports removed(0, 3) and then
                // inserted(0, 5).
                complainAbnormalAdapter.notifyItemRangeRemoved(0, abnormalList.size)
                abnormalList.clear()
                // Fails on a null response or null data after the list has already been emptied.
                abnormalList.addAll(response?.data!!)
                complainAbnormalAdapter.notifyItemRangeInserted(0, abnormalList.size)
            }

            override fun onFinish() {
                //完成刷新 不管成功失败
                binding?.refreshRecycler?.refreshLayout?.finishRefresh()
            }
        })
    }

    /**
     * newInstance takes no arguments, so each fragment starts with an empty list and loads its
     * data in initViews.
     */
    companion object {
        fun newInstance(): ComplainAbnormalFragment {
            return ComplainAbnormalFragment()
        }
    }
}
