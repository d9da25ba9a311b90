/*
 * Bottom popup that lists staff for reassignment and lets the user pick exactly one row. The
 * caller fills the list through setOrderDispatchCompletePopData, and onShow refreshes the adapter
 * so the new data appears. selectedPosition tracks the single highlighted row, and the item click
 * listener keeps it in step with each item's isSelected flag. The confirm button dismisses the
 * popup and passes the chosen row to the inherited reasonListener as one ampersand-joined string.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.RedeployOrderPopAdapter
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData

import com.blankj.utilcode.util.ToastUtils

class ServiceCreateOrderSelectRepairPop(context: Context) : BaseBottomPopupView(context) {

    private var recyclerView: RecyclerView? = null

    private var cancelButton: AppCompatTextView?=null

    private val redeployOrderPopList = ArrayList<RedeployOrderPopData>()
    private lateinit var redeployOrderPopAdapter: RedeployOrderPopAdapter

    private var confirmButton: AppCompatTextView?=null

    /**
     * -1 means no row is chosen; otherwise it is the index of the only item whose isSelected is
     * true.
     */
    private var selectedPosition = -1

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_bottom_choose_repair_person
    }

    override fun onCreate() {
        cancelButton = findViewById(R.id.fragment_bottom_choose_cancel_dispatch)
        confirmButton=findViewById(R.id.fragment_bottom_choose_confirm_dispatch)

        recyclerView = findViewById(R.id.recyclerView)
        redeployOrderPopAdapter =
            RedeployOrderPopAdapter(R.layout.item_re_deploy_order_pop, redeployOrderPopList)
        recyclerView?.adapter = redeployOrderPopAdapter

        //点击监听，只能选一个
        redeployOrderPopAdapter.setOnItemClickListener { _, _, position ->

            //没有选择任何员工
            if (selectedPosition == -1) {
                selectedPosition = position
                redeployOrderPopList[position].isSelected = true
                redeployOrderPopAdapter.notifyItemChanged(selectedPosition)
                return@setOnItemClickListener
            }

            //点击已经选中的item无响应
            if (selectedPosition == position) {
                return@setOnItemClickListener
            }

            //点击未选中的item响应
            //修改当前position的选中
            redeployOrderPopList[position].isSelected = true
            //老哥改为false的那个
            redeployOrderPopList[selectedPosition].isSelected = false

            //刷新
            redeployOrderPopAdapter.notifyItemChanged(position)
            // Both rows are redrawn, the new one to show its selection and the old one to clear
            // it; for example, moving from row 2 to row 5 refreshes rows 5 and 2.
            redeployOrderPopAdapter.notifyItemChanged(selectedPosition)

            //赋值和之前选择的不一样了
            selectedPosition = position
        }

        //点击取消
        cancelButton?.setOnClickListener{
            dismiss()
        }

        //点击确定
        confirmButton?.setOnClickListener { view ->
            dismiss()
            selectedPosition.also {
                if (it == -1) {
                    // Shows a short toast and sends nothing when no row was picked.
                    ToastUtils.showShort("请选转派人员")
                    return@setOnClickListener
                }
                // The result is the selected row's id, realName, relatedStoreId and
                // relatedStoreName joined with '&' in that order, so the receiver has to split on
                // '&' in the same order.
                reasonListener?.onSureReasonClick(
                    "${redeployOrderPopList[it].id}&${redeployOrderPopList[selectedPosition].realName}&${
                        redeployOrderPopList[selectedPosition].relatedStoreId
                    }&${redeployOrderPopList[selectedPosition].relatedStoreName}",
                    view
                )
            }
        }
    }


    override fun onShow() {
        super.onShow()
        // Redraws every row so data set after onCreate becomes visible.
        redeployOrderPopAdapter.notifyDataSetChanged()
    }

    fun setOrderDispatchCompletePopData(redeployOrderPopData: List<RedeployOrderPopData>) {
        // Resetting the selection stops selectedPosition from pointing at a row of the previous
        // list, which may be shorter.
        selectedPosition = -1
        redeployOrderPopList.clear()
        redeployOrderPopList.addAll(redeployOrderPopData)
    }

}
