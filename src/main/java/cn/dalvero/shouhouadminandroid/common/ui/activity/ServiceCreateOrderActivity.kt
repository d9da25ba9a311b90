/*
 * Screen for creating a service order. initView sets the white toolbar's title. onBindingReady
 * gives the binding to ServiceCreateOrderVM, preselects the shop-repair button and registers a
 * listener for the three order-type buttons. Each of those buttons resets the shop and repair
 * fields, sets orderType from its radio text, shows the shop field only for shop repair, and makes
 * rootLayout visible only for btn_order_time. A phone-number watcher fills in an empty customer
 * name from the last four digits.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.ServiceCreateOrderBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.viewModel.ServiceCreateOrderVM
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2

class ServiceCreateOrderActivity : BaseBindingActivity2<ServiceCreateOrderBinding, ServiceCreateOrderVM>() {

    override fun getLayoutId() = R.layout.service_create_order

    override fun initView(savedInstanceState: Bundle?) {
        val vmToolbar = ToolbarCommonWhiteVM(this)
        vmToolbar.titleName.set("创建工单")
        binding?.includedBinding?.setVm(vmToolbar)
    }

    override fun onBindingReady() {
        (viewModel as? ServiceCreateOrderVM)?.setBinding(binding!!)
        binding?.apply {
            // The listener is registered after this check, so orderType and rootLayout are set by
            // hand here to match the btn_shop_repair branch.
            groupB.check(R.id.btn_shop_repair)
            (viewModel as? ServiceCreateOrderVM)?.orderType?.set(radioC.text.toString().trim())
            rootLayout.visibility = View.GONE
            groupB.setOnCheckedChangeListener { _, checkedId ->
                when(checkedId){
                    R.id.btn_order_time->{
                        getOrderViewModel().let { vm ->
                            vm.isShowShop.set(false)
                            vm.currentShop.set("")
                            vm.shopId.set("")
                            vm.repairName.set("")
                            vm.repairId.set("")
                            vm.orderType.set(radioA.text.toString().trim())
                            rootLayout.visibility = View.VISIBLE
                        }
                    }
                    R.id.btn_rescue->{
                        getOrderViewModel().let { vm ->
                            vm.isShowShop.set(false)
                            vm.currentShop.set("")
                            vm.shopId.set("")
                            vm.repairName.set("")
                            vm.repairId.set("")
                            vm.orderType.set(radioB.text.toString().trim())
                            rootLayout.visibility = View.GONE

                        }
                    }
                    R.id.btn_shop_repair->{
                        getOrderViewModel().let { vm ->
                            vm.isShowShop.set(true)
                            vm.currentShop.set("")
                            vm.shopId.set("")
                            vm.repairName.set("")
                            vm.repairId.set("")
                            vm.orderType.set(radioC.text.toString().trim())
                            rootLayout.visibility = View.GONE
                        }
                    }
                }
            }
            tvCustomMobile.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // For example, an 11-character input "13812345678" with an empty name sets
                    // customName to "尾号5678"; a null customName turns into the string "null",
                    // which is not empty, so nothing is filled in.
                    if(s!=null&&s.length==11&&(viewModel as? ServiceCreateOrderVM)?.customName?.get().toString().isEmpty()){
                        (viewModel as? ServiceCreateOrderVM)?.customName?.set("尾号"+s.subSequence(s.length-4,s.length).toString())
                    }
                }
            })
        }
    }
    override fun getViewModelId() = 11
    override fun createViewModel() = ServiceCreateOrderVM(this)
    /**
     * This hard cast throws ClassCastException for any other view model type, unlike the safe
     * casts used above.
     */
    private fun getOrderViewModel():ServiceCreateOrderVM{
        return viewModel as ServiceCreateOrderVM
    }
}
