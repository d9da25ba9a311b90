/*
 * Lists the appeal records that WorkOrderRepository returns for the status text "申诉中", inside a
 * toolbar layout whose includedLayout holds the list and refresh views. initViews attaches the
 * adapter, binds refresh to loadData and refreshes once. On success, loadData swaps the contents
 * of progressList. onFinish ends the refresh animation whatever the result.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment

import android.os.Bundle
import android.view.View
import app.binding.ToolbarBaseBinding
import app.repository.WorkOrderRepository
import app.ui.binding.BindingFragment
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.ComplainAbnormalAdapter
import cn.dalvero.shouhouadminandroid.common.bean.ComplainAbnormalData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse

/*  申诉中列表页面 */
class ComplainProgressFragment : BindingFragment<ToolbarBaseBinding>() {

    /**
     * Created in initViews from progressList, before the refresh that first calls loadData can
     * start.
     */
    private lateinit var complainAbnormalAdapter: ComplainAbnormalAdapter

    // 申诉中列表
    private val progressList = ArrayList<ComplainAbnormalData>()

    override fun getLayoutId(): Int = R.layout.toolbar_base

    override fun initViews(savedInstanceState: Bundle?, rootView: View?) {

        //适配器
        complainAbnormalAdapter = ComplainAbnormalAdapter(R.layout.recycle_item_complain_abnormal, progressList)
        //绑定列表
        binding?.includedLayout?.recyclerView?.adapter = complainAbnormalAdapter
        //监听下拉刷新事件
        binding?.includedLayout?.refreshLayout?.setOnRefreshListener { loadData() }
        //触发自动刷新
        binding?.includedLayout?.refreshLayout?.autoRefresh()
    }

    private fun loadData() {
        //刷新触发
        WorkOrderRepository.getInstance().queryByNo("申诉中", object : BaseObserver<List<ComplainAbnormalData>>() {
            override fun onSuccess(response: HttpResponse<List<ComplainAbnormalData>>?) {
                // Removed uses the size before clear and inserted uses the size after addAll. An
                // empty old list with 6 new records gives removed(0, 0) and inserted(0, 6).
                complainAbnormalAdapter.notifyItemRangeRemoved(0, progressList.size)
                progressList.clear()
                progressList.addAll(response?.data!!)
                complainAbnormalAdapter.notifyItemRangeInserted(0, progressList.size)
            }

            // This runs on both success and failure, so the spinner is not left running after an
            // error.
            override fun onFinish() {
                //完成刷新 不管成功失败
                binding?.includedLayout?.refreshLayout?.finishRefresh()
            }
        })
    }

    companion object {
        fun newInstance(): ComplainProgressFragment {
            return ComplainProgressFragment()
        }
    }
}
