/*
 * Shows a bottom popup of stores for a single choice and reports it through the popup's
 * reasonListener as "id&storeName". setStoreData replaces the list and clears selectedPosition,
 * beforeShow redraws the rows, and item taps keep one flagged row in step with selectedPosition.
 * Confirming closes the popup whether or not a store was chosen. Without a choice it shows a toast
 * and reports nothing.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.StoreAdapter
import cn.dalvero.shouhouadminandroid.common.bean.StoreData
import com.blankj.utilcode.util.ToastUtils

/**
 * 选择门店
 */
class SelectShopPop(context: Context) : BaseBottomPopupView(context) {
    private var tvCancel: AppCompatTextView? = null
    private var tvSure: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var selectShopAdapter: StoreAdapter
    /**
     * Passed to the adapter in onCreate and edited in place afterwards, so the notify call in
     * beforeShow is what makes new data visible.
     */
    private var storeData = ArrayList<StoreData>()

    override fun onCreate() {
        super.onCreate()
        tvCancel = findViewById(R.id.tv_cancel)
        tvSure = findViewById(R.id.tv_sure)
        recyclerView = findViewById(R.id.recyclerView)
        selectShopAdapter = StoreAdapter(R.layout.item_select_shop, storeData)
        recyclerView?.adapter = selectShopAdapter
        selectShopAdapter.setOnItemClickListener { adapter, view, position ->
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
        return R.layout.pop_select_shop
    }

    override fun beforeShow() {
        super.beforeShow()
        selectShopAdapter.notifyDataSetChanged()
    }

    private var selectedPosition = -1
    /**
     * Same single-selection rule: with row 0 selected, tapping 3 flags row 3, clears row 0,
     * redraws both rows and stores 3. Tapping the selected row again is ignored.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (selectedPosition == -1) {
            selectedPosition = position
            storeData[position].isSelected = true
            selectShopAdapter.notifyItemChanged(selectedPosition)
        } else {
            if (selectedPosition == position)
                return
            storeData[position].isSelected = true
            storeData[selectedPosition].isSelected = false
            selectShopAdapter.notifyItemChanged(position)
            selectShopAdapter.notifyItemChanged(selectedPosition)
            selectedPosition = position
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        dismiss()
        if (selectedPosition == -1) {
            ToastUtils.showShort("请选择门店")
            return
        }
        // For id 3 and storeName "North" the listener gets "3&North".
        reasonListener?.onSureReasonClick(storeData[selectedPosition].id.toString() + "&" + storeData[selectedPosition]?.storeName, view)
    }

    fun setStoreData(storeData: List<StoreData>) {
        // Only the index is reset; isSelected flags already set on the incoming items are kept as
        // given.
        selectedPosition = -1
        this.storeData.clear()
        this.storeData.addAll(storeData)
    }


}
