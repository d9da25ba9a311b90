/*
 * Shows reward and penalty records in an expandable list, grouped by year-month with the newest
 * month first. refresh() loads page 1 and rebuilds all groups, while loadMore() asks for the next
 * page and merges it into the groups already held. Both paths go through processRewards, which
 * refills parentList and childLists in place; the adapter reads these same two lists.
 * updateLoadMoreState then compares the server's total with the number of loaded records to decide
 * whether paging continues. Tapping a record opens OrderRewardsDetailActivity with that record.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarSectionBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.common.adapter.OrderRewardsAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsParentData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.ActivityUtils
import timer.LogHelper
import app.repository.WorkbenchRepository

class OrderRewardsActivity : BaseBindingActivity<ToolbarSectionBinding>() {

    /**
     * Record count reported by the server; updateLoadMoreState compares it with the number of
     * loaded children.
     */
    private var total = 0
    /**
     * Last page requested: refresh sets it to 1 on success, and loadMore increments it before the
     * request and decrements it on failure.
     */
    private var page = 1
    /**
     * The adapter holds this list and childLists by reference, so both are cleared and refilled
     * rather than reassigned, and index i in one matches index i in the other.
     */
    private val parentList = ArrayList<OrderRewardsParentData>()
    private val childLists = ArrayList<ArrayList<OrderRewardsChildData>>()
    /**
     * Keys are "yyyy-MM" strings; reverseOrder makes iteration newest first, as long as months are
     * zero-padded. Groups build up across pages and are cleared only on refresh.
     */
    private val dateGroups = java.util.TreeMap<String, ArrayList<OrderRewardsChildData>>(reverseOrder())
    private lateinit var orderRewardsAdapter: OrderRewardsAdapter

    override fun getLayoutId(): Int = R.layout.activity_toolbar_section

    override fun initView(savedInstanceState: Bundle?) {
        val vm = ToolbarCommonWhiteVM(this).apply { titleName.set("奖惩单") }
        binding?.toolbar?.setVm(vm)

        orderRewardsAdapter = OrderRewardsAdapter(parentList, childLists)
        binding?.let { sectionBinding ->
            sectionBinding.extraToolbar.refreshLayout.apply {
                setOnRefreshListener { refresh() }
                // The refresh listener is set first, so this initial load runs through refresh().
                autoRefresh()
                resetNoMoreData()
                setOnLoadMoreListener { loadMore() }
            }

            sectionBinding.extraToolbar.expandableList.apply {
                setAdapter(orderRewardsAdapter)
                // The group and child positions index childLists directly, which is valid because
                // the adapter shows these same lists in the same order. Returning true consumes
                // the click.
                setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                    val intent =
                        Intent(BaseApplication.context, OrderRewardsDetailActivity::class.java).apply {
                            putExtra("data", childLists[groupPosition][childPosition])
                        }
                    ActivityUtils.startActivity(intent)
                    return@setOnChildClickListener true
                }
            }
        }
    }

    private fun refresh() {
        WorkbenchRepository.instance.fetchWorkbenchStatus(1,
            object : BaseObserver<List<OrderRewardsChildData>>() {
                override fun onFinish() {
                    binding?.extraToolbar?.refreshLayout?.finishRefresh()
                }

                // page is reset only on success, so a failed refresh leaves paging where it was.
                override fun onSuccess(baseResponse: HttpResponse<List<OrderRewardsChildData>>?) {
                    page = 1
                    // The !! operators throw if the response, its total or its data is null.
                    total = baseResponse?.total!!
                    processRewards(baseResponse.data!!, true)
                    updateLoadMoreState()
                }
            })
    }

    private fun loadMore() {
        // Incremented before the request so it asks for the next page; both failure callbacks undo
        // this, so a retry asks for the same page.
        page++
        WorkbenchRepository.instance.fetchWorkbenchStatus(page,
            object : BaseObserver<List<OrderRewardsChildData>>() {
                override fun onSuccess(baseResponse: HttpResponse<List<OrderRewardsChildData>>?) {
                    total = baseResponse?.total!!
                    processRewards(baseResponse.data!!, false)
                    updateLoadMoreState()
                    binding?.extraToolbar?.refreshLayout?.finishLoadMore()
                }

                override fun onFalse(e: Throwable) {
                    page--
                    binding?.extraToolbar?.refreshLayout?.finishLoadMore()
                }

                override fun onFail(e: OkhttpException) {
                    page--
                    binding?.extraToolbar?.refreshLayout?.finishLoadMore()
                }
            })
    }

    /**
     * Merges a page into dateGroups, then rebuilds the parent and child lists from every group.
     * For example, groups {"2020-02":[a]} plus b at "2020-02-03 10:00" and c at "2020-01-30 09:00"
     * become 2020/02 [a,b] followed by 2020/01 [c].
     */
    private fun processRewards(
        serverData: List<OrderRewardsChildData>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            dateGroups.clear()
        }
        // groups are rebuilt from all accumulated data below
        parentList.clear()
        childLists.clear()

        serverData.forEach {
            // year-month part of the operate time, e.g. "2020-01"
            val dateKey = it.operatetime.split(" ")[0]
                .substring(0, it.operatetime.lastIndexOf("-"))
            LogHelper.logError("$className[processData]", "date=$dateKey")
            if (dateGroups[dateKey] == null) {
                dateGroups[dateKey] = ArrayList()
            }
            dateGroups[dateKey]?.add(it)
        }

        // Keys sort in descending order, so the newest month comes first.
        for ((dateKey, dataList) in dateGroups) {
            // The group's money is the sum of its children's money, added onto whatever initial
            // value OrderRewardsParentData gives it.
            val parent = OrderRewardsParentData().apply {
                year = dateKey.split("-")[0]
                month = dateKey.split("-")[1]
                for (data in dataList) {
                    money += data.money
                }
            }
            parentList.add(parent)
            childLists.add(dataList)
        }
        orderRewardsAdapter.notifyDataSetChanged()
        // Expands every group after the data changes, so all records stay visible.
        for (i in 0 until parentList.size) {
            binding?.extraToolbar?.expandableList?.expandGroup(i)
        }
    }

    /**
     * Counts all loaded children across groups. With total 25, load more stays on at 20 loaded and
     * turns off at 25.
     */
    private fun updateLoadMoreState() {
        var length = 0
        childLists.forEach {
            length += it.size
        }
        binding?.extraToolbar?.refreshLayout?.apply {
            if (total > length) {
                setEnableLoadMore(true)
            } else {
                setEnableLoadMore(false)
            }
        }
    }
}
