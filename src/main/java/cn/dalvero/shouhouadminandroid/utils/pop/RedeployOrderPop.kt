/*
 * Shows a bottom popup listing staff for a single choice and reports that choice through the
 * popup's reasonListener. A caller fills the list with setOrderDispatchCompletePopData, and
 * onCreate binds it to the adapter. Each time the popup opens, beforeShow clears any earlier
 * choice, and item taps keep one flagged row in step with selectedPosition. Confirming needs a
 * choice; it then closes the popup and passes "id-realName" to the listener.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.RedeployOrderPopAdapter
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import com.blankj.utilcode.util.ToastUtils

class RedeployOrderPop(context: Context) : BaseBottomPopupView(context) {

    private var tvCancel: AppCompatTextView? = null
    private var tvSure: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var redeployOrderPopAdapter: RedeployOrderPopAdapter
    /**
     * Handed to the adapter in onCreate; later changes edit this list in place and are followed by
     * notify calls rather than a new adapter.
     */
    private val redeployOrderPopData = ArrayList<RedeployOrderPopData>()
    override fun onCreate() {
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        recyclerView = findViewById(R.id.recyclerView)
        redeployOrderPopAdapter = RedeployOrderPopAdapter(R.layout.item_redeploy_order_pop, redeployOrderPopData)
        recyclerView?.adapter = redeployOrderPopAdapter
        // Data set before the view was built is already in the list, so the adapter is told about
        // those rows here.
        if (redeployOrderPopData.size > 0) {
            redeployOrderPopAdapter.notifyItemRangeInserted(0, redeployOrderPopData.size)
        }
        redeployOrderPopAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        tvCancel?.setOnClickListener {
            onCancelClick(it)
        }
        tvSure?.setOnClickListener {
            onSureClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_redeploy_order
    }

    override fun beforeShow() {
        super.beforeShow()
        // Each showing starts with no selection in this popup, and the selected flags on the
        // list items are cleared to match.
        selectedPosition = -1
        redeployOrderPopData.forEach { it.isSelected = false }
        redeployOrderPopAdapter.notifyDataSetChanged()
    }

    private var selectedPosition = -1
    /**
     * Moves the single selection: with row 2 selected, tapping 5 flags row 5, clears row 2,
     * redraws both and sets selectedPosition to 5. Tapping the selected row again changes nothing,
     * so a tap cannot undo a choice.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedPosition == -1) {
            selectedPosition = position
            redeployOrderPopData[position].isSelected = true
            redeployOrderPopAdapter.notifyItemChanged(selectedPosition)
        } else {
            if (selectedPosition == position) {
                return
            }
            redeployOrderPopData[position].isSelected = true
            redeployOrderPopData[selectedPosition].isSelected = false
            redeployOrderPopAdapter.notifyItemChanged(position)
            redeployOrderPopAdapter.notifyItemChanged(selectedPosition)
            selectedPosition = position
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        if (selectedPosition == -1) {
            ToastUtils.showShort("请选转派人员")
            return
        }
        dismiss()
        // The selection can still be read after dismiss because only beforeShow resets it; id 7
        // with realName "A" gives "7-A".
        reasonListener?.onSureReasonClick("${redeployOrderPopData[selectedPosition].id}-${redeployOrderPopData[selectedPosition].realName}", view)
    }

    fun setOrderDispatchCompletePopData(redeployOrderPopData: List<RedeployOrderPopData>) {
        // Replaces the rows without notifying the adapter; the refresh comes from beforeShow when
        // the popup is next shown.
        this.redeployOrderPopData.clear()
        this.redeployOrderPopData.addAll(redeployOrderPopData)
    }

}
