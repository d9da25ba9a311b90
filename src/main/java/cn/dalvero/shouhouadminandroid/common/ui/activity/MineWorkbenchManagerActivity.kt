/*
 * Lets the user edit a personal set of workbench entries using two lists. The top list shows all
 * available entries of two types, and the bottom list shows the user's own entries. Tapping a top
 * entry adds it through updateOrder, and tapping a bottom entry removes it through confirmReceipt.
 * The local list and its adapter change only after the server reports success. Any successful
 * change sets a flag, and onDestroy uses that flag to post EventMessage(1009) so other screens can
 * react.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.view.View
import app.binding.ContentBindingBase
import app.event.EventMessage
import app.repository.WorkbenchRepository
import app.util.RequestBodyFactory
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.WorkbenchIconAdapter
import cn.dalvero.shouhouadminandroid.common.bean.WorkbenchItemData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter

class MineWorkbenchManagerActivity : BaseBindingActivity<ContentBindingBase>() {


    private lateinit var mineWorkbenchItemAdapter: WorkbenchIconAdapter
    private lateinit var allWorkbenchItemAdapter: WorkbenchIconAdapter

    /**
     * These lists back the adapters directly, so they are changed in place and each change is
     * followed by a matching notify call.
     */
    private val mineWorkbenchItems = arrayListOf<WorkbenchItemData>()
    private val allWorkbenchItems = arrayListOf<WorkbenchItemData>()

    /**
     * Set by any successful add or remove. It is read once in onDestroy.
     */
    private var changed = false

    override fun getLayoutId() = R.layout.activity_mine_workbench_manager

    override fun initView(savedInstanceState: Bundle?) {
        val vm = ToolbarCommonWhiteVM(this)
        vm.titleName.set("我的")
        (binding as ContentBindingBase?)?.toolbar?.setVm(vm)
        // The personal entries appear in bottomList and the full catalogue in topList.
        mineWorkbenchItemAdapter = WorkbenchIconAdapter(R.layout.item_mine_workbench_item, mineWorkbenchItems)
        (binding as ContentBindingBase?)?.bottomList?.adapter = mineWorkbenchItemAdapter
        allWorkbenchItemAdapter = WorkbenchIconAdapter(R.layout.item_all_workbench_item, allWorkbenchItems)
        (binding as ContentBindingBase?)?.topList?.adapter = allWorkbenchItemAdapter

        mineWorkbenchItemAdapter.setOnItemClickListener { adapter, view, position -> onMineItemClick(adapter, view, position) }
        allWorkbenchItemAdapter.setOnItemClickListener { adapter, view, position -> onAllItemClick(adapter, view, position) }

        // Both requests start together and fill their lists independently.
        refreshData()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (changed) {
            // The event is posted only when at least one add or remove succeeded while the screen
            // was open.
            EventBus.getDefault().post(EventMessage(1009))
        }
    }

    private fun addFavorite(funid: Long, sort: Int, position: Int) {
        // An entry counts as a duplicate when its funid is already among the personal entries. In
        // that case the method shows a toast and sends no request.
        val myFilter = mineWorkbenchItems.filter {
            it.funid == allWorkbenchItems[position].funid
        }
        if (myFilter.isNotEmpty()) {
            ToastUtils.showShort("不能重复添加")
            return
        }
        //添加到我的页面
        showLoadingWithTitle("正在添加收藏")
        val bodyMap: MutableMap<String, Any> = HashMap()
        bodyMap["funid"] = funid
        bodyMap["sort"] = sort
        val body = RequestBodyFactory.create(GsonUtils.toJson(bodyMap))
        WorkbenchRepository.instance.updateOrder(body,
            object : BaseObserver<String>() {
                override fun onSuccess(response: HttpResponse<String>?) {
                    changed = true
                    // The entry is appended at the end. For example, with 3 entries the new one
                    // lands at index 3 = size - 1, which is the index passed to the notify call.
                    mineWorkbenchItems.add(mineWorkbenchItems.size, allWorkbenchItems[position])
                    mineWorkbenchItemAdapter.notifyItemInserted(mineWorkbenchItems.size - 1)
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            })


    }

    private fun removeFavorite(funid: Long, position: Int) {
        //移出我的页面
        showLoadingWithTitle("正在移除收藏")
        val params = mapOf("funid" to funid)
        val body = RequestBodyFactory.create(GsonUtils.toJson(params))
        WorkbenchRepository.instance.confirmReceipt(
            body,
            object : BaseObserver<String>() {
                override fun onSuccess(response: HttpResponse<String>?) {
                    changed = true
                    // The entry is removed by the position captured when it was tapped.
                    mineWorkbenchItems.removeAt(position)
                    // The list shrinks first, then only that single position is marked removed.
                    mineWorkbenchItemAdapter.notifyItemRemoved(position)
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            }
        )
    }

    private fun loadWorkbenchItems() {
        showLoadingWithTitle("正在获取数据")
        WorkbenchRepository.instance.loadProfile(object : BaseObserver<List<WorkbenchItemData>>() {
            override fun onFinish() {
                hideLoadingLater()
            }

            override fun onSuccess(response: HttpResponse<List<WorkbenchItemData>>?) {
                allWorkbenchItems.clear()
                // Only entries whose type is "服务工单" or "消息中心" are kept for the top list.
                allWorkbenchItems.addAll(
                    (response!!.data as List<WorkbenchItemData>)
                            .filter {
                                it.type == "服务工单" || it.type == "消息中心"
                            })
                allWorkbenchItemAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun refreshData() {
        loadMineWorkbenchItems()
        loadWorkbenchItems()
    }

    private fun loadMineWorkbenchItems() {
        // No loading dialog is shown here; the dialog started by loadWorkbenchItems covers both
        // requests.
        WorkbenchRepository.instance.loadSettings(object : BaseObserver<List<WorkbenchItemData>>() {

            override fun onSuccess(response: HttpResponse<List<WorkbenchItemData>>?) {
                mineWorkbenchItems.clear()
                mineWorkbenchItems.addAll(response!!.data as List<WorkbenchItemData>)
                mineWorkbenchItemAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun onMineItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        removeFavorite(mineWorkbenchItems[position].funid, position)
    }

    private fun onAllItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entry's own sort value is sent with its funid when it is added.
        addFavorite(allWorkbenchItems[position].funid, allWorkbenchItems[position].sort, position)
    }
}
