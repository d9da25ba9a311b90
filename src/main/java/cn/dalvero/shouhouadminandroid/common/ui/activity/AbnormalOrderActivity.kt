/*
 * Lists pending abnormal work orders from WorkOrderRepository.queryPending and lets the user tick
 * orders one at a time, or all at once through the agree checkbox. The cancel button opens a popup
 * that collects a complaint reason, and the confirm button opens a no-complaint popup. Both popups
 * end in submitAbnormal, called with true and false respectively. submitAbnormal sends the codes
 * of all ticked orders in one JSON body. On success it reloads the list, unticks the select-all
 * box and resets the stored reason.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.text.TextUtils
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.AbnormalOrderAdapter
import cn.dalvero.shouhouadminandroid.common.bean.AbnormalOrderData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.AppealAbnormalOrderPop
import cn.dalvero.shouhouadminandroid.utils.pop.NoAppealAbnormalOrderPop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.ButtonListBinding
import com.lxj.xpopup.XPopup
import app.repository.WorkOrderRepository
import app.util.RequestBodyFactory

/**
 * 异常工单
 */
class AbnormalOrderActivity : BaseBindingActivity<ButtonListBinding>() {

    private lateinit var abnormalOrderAdapter: AbnormalOrderAdapter

    /**
     * Backing list of the loaded orders; each item's isCheck flag is the selection state that
     * submitAbnormal reads.
     */
    private val abnormalOrders = arrayListOf<AbnormalOrderData>()

    // 申诉理由
    private var complainReason = ""

    override fun getLayoutId(): Int = R.layout.activity_abnormal_order

    override fun initView(savedInstanceState: Bundle?) {
        // Assigns the lateinit popup fields that the cancel and confirm listeners below show.
        initPops()

        val vm = ToolbarCommonWhiteVM(this)
        vm.titleName.set("异常工单")
        vm.rightTextEnabled.set(true)
        vm.rightText.set("已申诉的工单")
        vm.rightTextColor.set(R.color.color_03C771)
        vm.setRightTextClickListener {
            ActivityUtils.startActivity(ComplainAbnormalActivity::class.java)
        }
        abnormalOrderAdapter = AbnormalOrderAdapter(R.layout.item_abnormal_order, abnormalOrders).apply {
            // Tapping a row and tapping one of its child views both flip the same isCheck flag,
            // and only that row is redrawn.
            setOnItemClickListener { adapter, view, position ->
                abnormalOrders[position].isCheck = !abnormalOrders[position].isCheck
                adapter.notifyItemChanged(position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                abnormalOrders[position].isCheck = !abnormalOrders[position].isCheck
                adapter.notifyItemChanged(position)
            }
        }
        (binding as ButtonListBinding?)?.run {
            toolbar.setVm(vm)
            recyclerView.adapter = abnormalOrderAdapter

            // Select-all overwrites every item's flag with the box state, so unticking it also
            // clears individual selections; all rows are then redrawn.
            agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                for (item in abnormalOrders) {
                    item.isCheck = isChecked
                }
                abnormalOrderAdapter.notifyItemRangeChanged(0, abnormalOrders.size)
            }
            cancelButton.setOnClickListener {
                // 是否申诉？
                appealAbnormalOrderPop.show()
            }
            confirmButton.setOnClickListener {
                noAppealAbnormalOrderPop.show()
            }
        }

        loadAbnormalOrders()
    }

    private lateinit var appealAbnormalOrderPop: AppealAbnormalOrderPop

    private lateinit var noAppealAbnormalOrderPop: NoAppealAbnormalOrderPop

    private fun initPops() {
        // Kept alive after dismissal, so the same instance can be shown again on each cancel tap.
        appealAbnormalOrderPop =
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .asCustom(AppealAbnormalOrderPop(this)) as AppealAbnormalOrderPop
        // The entered text is stored before submitting because submitAbnormal reads complainReason
        // instead of taking it as a parameter.
        appealAbnormalOrderPop.setOnSureReasonClickListener { content, dialogInterface ->
            complainReason = content
            submitAbnormal(true)
        }

        noAppealAbnormalOrderPop = XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false)
            .asCustom(NoAppealAbnormalOrderPop(this)) as NoAppealAbnormalOrderPop
        noAppealAbnormalOrderPop.setOnSureClickListener {
            submitAbnormal(false)
        }
    }

    /**
     * 加载异常工单
     */
    private fun loadAbnormalOrders() {
        showLoading()
        WorkOrderRepository.getInstance().queryPending(object : BaseObserver<Any>() {
            override fun onFinish() {
                hideLoadingLater()
            }

            override fun onSuccess(t: HttpResponse<Any>?) {
                // Removal is notified before clear while the old size is still known; the new rows
                // are then announced as inserted from position 0.
                abnormalOrderAdapter.notifyItemRangeRemoved(0, abnormalOrders.size)
                abnormalOrders.clear()
                abnormalOrders.addAll(t?.data as List<AbnormalOrderData>)
                abnormalOrderAdapter.notifyItemRangeInserted(0, abnormalOrders.size)
            }
        })
    }

    /**
     * 提交申诉
     */
    private fun submitAbnormal(isComplain: Boolean) {
        // The loop only looks for the first ticked item. Once it finds one, a single request
        // covers all ticked orders and the method returns, so falling out of the loop means
        // nothing was ticked.
        for (item in abnormalOrders) {
            if (item.isCheck) {
                if (isComplain) {
                    // A complaint needs a reason: for example, ticking two orders and confirming
                    // an empty reason shows a toast and sends nothing.
                    if (complainReason.isEmpty()) {
                        ToastUtils.showShort("请填写申诉原因")
                        return
                    }
                }
                showLoading()
                val map = HashMap<String, Any>()
                // Gathers the codes of every ticked order; three ticked rows give a three-element
                // orderCodes list.
                val list = abnormalOrders.filter { it.isCheck }.map { it.orderCode }
                map["orderCodes"] = list
                map["isComplain"] = isComplain
                // The reason key is added only when a reason is stored.
                if (!TextUtils.isEmpty(complainReason)) {
                    map["abnormalComplainReason"] = complainReason
                }
                WorkOrderRepository.getInstance()
                    .submitOrder(
                        RequestBodyFactory.create(GsonUtils.toJson(map)),
                        object : BaseObserver<Any>() {

                            override fun onFinish() {
                                hideLoadingLater()
                            }

                            // Unticking the select-all box fires its listener, which clears every
                            // flag. Resetting the reason keeps it out of the next submission.
                            override fun onSuccess(t: HttpResponse<Any>?) {
                                // 申诉提交成功，刷新界面
                                loadAbnormalOrders()
                                (binding as ButtonListBinding?)?.agreeCheckBox?.isChecked = false
                                complainReason = ""
                            }
                        })
                return
            }
        }
        // Reached only when no item is ticked; the message depends on which popup started the
        // submission.
        ToastUtils.showShort(if (isComplain) "请选择申诉的工单" else "请选择无需申诉的工单")
    }
}
