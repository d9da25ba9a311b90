/*
 * Shows work-order settlement records grouped by period in an expandable list. initView gives an
 * OrderBalanceAdapter the groupList and childLists instances, then starts a refresh. loadData
 * fetches the records, buckets them in childMap by period, sorts the periods in descending order,
 * and refills the two lists in place. groupList and childLists stay parallel, and the child click
 * handler depends on that. Tapping a child opens OrderBalanceDetailActivity with that record.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.content.Intent
import android.os.Bundle
import app.binding.ToolbarBlackPageBinding
import app.repository.WorkbenchRepository
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.OrderBalanceAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceChildData
import cn.dalvero.shouhouadminandroid.common.bean.OrderBalanceParentData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 工单结算列表：按月份分组
 * 1.将加载出来的结算列表生成Map<String,List<>>
 * 2.按照着 key降序排列
 */
class OrderBalanceActivity : BaseBindingActivity<ToolbarBlackPageBinding>() {

    private val groupList: ArrayList<OrderBalanceParentData> = ArrayList()
    private val childLists: ArrayList<ArrayList<OrderBalanceChildData>> = ArrayList()
    /**
     * Holds the records for each period while one response is being processed; it is rebuilt from
     * empty on every load.
     */
    private val childMap = HashMap<String, ArrayList<OrderBalanceChildData>>()
    private lateinit var orderBalanceAdapter: OrderBalanceAdapter

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = ToolbarCommonWhiteVM(this)
        toolbar.titleName.set("工单结算")
        binding?.toolbar?.setVm(toolbar)

        // 初始化适配器并设置到ExpandableListView
        orderBalanceAdapter = OrderBalanceAdapter(groupList, childLists)
        binding?.let {
            it.toolbarExtra?.expandableList?.setAdapter(orderBalanceAdapter)
            // The positions index straight into childLists, so group i must own childLists[i]. The
            // detail page reads the record back with getSerializableExtra under the same "data"
            // key.
            it.toolbarExtra?.expandableList?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                val intent = Intent(this, OrderBalanceDetailActivity::class.java).apply {
                    putExtra("data", childLists[groupPosition][childPosition])
                }
                ActivityUtils.startActivity(intent)
                // Returning true marks the click as handled.
                true
            }

            it.toolbarExtra?.refreshLayout?.setOnRefreshListener {
                loadData()
            }

            // This starts the pull-to-refresh, whose listener calls loadData, so the first load
            // runs through the same path as a manual refresh.
            it.toolbarExtra?.refreshLayout?.autoRefresh()
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        WorkbenchRepository.getLazyInstance().loadRecentActivity(object : BaseObserver<List<OrderBalanceChildData>>() {
            override fun onSuccess(t: HttpResponse<List<OrderBalanceChildData>>?) {
                // 解析数据并构建列表
                groupList.clear()
                childLists.clear()
                childMap.clear()

                //1.拿到数据
                t?.data?.also { result ->
                    for (data in result) {
                        //按 period 分组
                        if (childMap[data.period] == null) {
                            childMap[data.period] = arrayListOf()
                        }
                        childMap[data.period]?.add(data)
                    }
                }

                // The keys are compared as text in reverse order. Padded values such as "Y-10" and
                // "Y-09" come out as 10 then 09, but an unpadded "Y-9" would sort above "Y-10".
                val sorted = childMap.toSortedMap { o1, o2 ->
                    compareValues(o2, o1)
                }

                sorted.forEach { (key, value) ->
                    val parentData = OrderBalanceParentData().apply {
                        // The period must contain a "-", or index 1 throws. For "A-B", year is "A"
                        // and month is "B".
                        year = key.split("-")[0]
                        month = key.split("-")[1]
                        // The group total is the sum of the money of every record in that period.
                        value.forEach {
                            money += it.money
                        }
                    }

                    groupList.add(parentData)
                    childLists.add(value)
                }

                // The adapter is notified before the groups are expanded, so that expandGroup
                // works on the new group count.
                orderBalanceAdapter.notifyDataSetChanged()

                // 默认展开所有组
                for (i in groupList.indices) {
                    binding?.toolbarExtra?.expandableList?.expandGroup(i)
                }
            }

            // Ends the refresh indicator once the request finishes.
            override fun onFinish() {
                binding?.toolbarExtra?.refreshLayout?.finishRefresh()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.order_balance_page


}
