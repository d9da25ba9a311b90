/*
 * Hosts the work-order detail page, whose content and behaviour live in OrderDetailVM. The
 * activity only sets the toolbar title, builds the view model from the "orderCode" extra, and
 * passes the binding to the view model once it is ready.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.os.Bundle
import app.binding.OrderBaseBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.viewModel.OrderDetailVM
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2

class OrderDetailActivity : BaseBindingActivity2<OrderBaseBinding?, OrderDetailVM?>() {

    override fun initView(savedInstanceState: Bundle?) {
        // 设置 Toolbar
        val toolbar = ToolbarCommonWhiteVM(this)
        toolbar.titleName.set("工单详情")
        binding?.toolbar?.setVm(toolbar)
    }

    /**
     * 设置 ViewModel 的数据绑定
     */
    override fun onBindingReady() {
        // Assumes the binding already exists when this callback runs; the !! throws otherwise.
        viewModel?.setBinding(binding!!)
    }

    override fun getLayoutId(): Int = R.layout.order_base

    override fun getViewModelId(): Int = 7

    /**
     * 创建 ViewModel
     * */
    override fun createViewModel(): OrderDetailVM {
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // view model.
        return OrderDetailVM(this, intent.getStringExtra("orderCode"))
    }
}
