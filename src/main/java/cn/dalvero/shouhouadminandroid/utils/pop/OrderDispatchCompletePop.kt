/*
 * Bottom popup for finishing a dispatched order. setOrderDispatchCompletePopData loads choices
 * into resultList, the adapter shows them, and taps keep at most one item selected. Sure refuses
 * to close until a choice exists, then dismisses and passes the chosen item's sysVaule to the
 * inherited reasonListener. Load data before showing, since onShow refreshes the list.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.DisposeResultAdapter
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean
import com.blankj.utilcode.util.ToastUtils

/**
 * 完成调度工单:从处理结果列表中单选一项,确定后通过 reasonListener 回传所选结果的文字
 */
class OrderDispatchCompletePop(context: Context) : BaseBottomPopupView(context) {

    private var recyclerView: RecyclerView? = null
    private var tvCancel: AppCompatTextView? = null
    private var tvSure: AppCompatTextView? = null
    /**
     * Owned here and handed to the adapter once, so it is refilled in place rather than replaced.
     */
    private val resultList = ArrayList<DisposeResultBean>()
    private lateinit var resultAdapter: DisposeResultAdapter

    /**
     * 选中项的位置,未选时为 -1
     */
    private var selectedPosition = -1

    override fun getImplLayoutId(): Int {
        return R.layout.pop_order_dispatch_complete
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        resultAdapter = DisposeResultAdapter(R.layout.recycler_item_pop_order_dispatch_complete, resultList)
        recyclerView?.adapter = resultAdapter

        //单选
        resultAdapter.setOnItemClickListener { _, _, position ->
            if (selectedPosition == position) {
                // Tapping the chosen item again keeps it chosen; there is no way to deselect.
                return@setOnItemClickListener
            }
            // Marks the new row, then clears the old one, redrawing both; e.g. choosing 2 after 0
            // sets item 2 true, item 0 false, and stores 2.
            resultList[position].isSelected = true
            resultAdapter.notifyItemChanged(position)
            if (selectedPosition != -1) {
                resultList[selectedPosition].isSelected = false
                resultAdapter.notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
        }

        tvCancel?.setOnClickListener {
            dismiss()
        }

        tvSure?.setOnClickListener { view ->
            if (selectedPosition == -1) {
                ToastUtils.showShort("请选择处理结果")
                return@setOnClickListener
            }
            dismiss()
            // Dismisses first, then reports the chosen item's text by its index in resultList.
            reasonListener?.onSureReasonClick(resultList[selectedPosition].sysVaule, view)
        }
    }

    override fun onShow() {
        super.onShow()
        // 列表可能在弹窗创建后被替换,显示时整体刷新
        resultAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the choice to -1 and clears each item's flag, since beans passed in may still carry
     * isSelected from earlier use; the adapter is not notified here, onShow does that.
     */
    fun setOrderDispatchCompletePopData(data: List<DisposeResultBean>) {
        selectedPosition = -1
        resultList.clear()
        resultList.addAll(data)
        resultList.forEach { it.isSelected = false }
    }
}
