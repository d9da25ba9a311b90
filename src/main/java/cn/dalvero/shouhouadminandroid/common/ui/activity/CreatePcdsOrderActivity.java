/*
 * Shows the order-creation screen, binding activity_create_order to a CreatePcdsOrderVM built with
 * this activity. initView only sets the white toolbar's title to "创建工单".
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.os.Bundle;

import app.binding.CreateOrderBinding;
import app.binding.ToolbarWhiteBinding;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.CreatePcdsOrderVM;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;

public final class CreatePcdsOrderActivity extends BaseBindingActivity2<CreateOrderBinding, CreatePcdsOrderVM> {
    @Override
    protected int getViewModelId() {
        return 2;
    }

    @Override
    protected CreatePcdsOrderVM createViewModel() {
        return new CreatePcdsOrderVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_order;
    }


    @Override
    public void initView(Bundle bundle) {
        ToolbarCommonWhiteVM toolbar = new ToolbarCommonWhiteVM(this);
        toolbar.titleName.set("创建工单");
        CreateOrderBinding binding = getBinding();
        // The binding and its toolbar are null-checked, so a missing binding just leaves the
        // toolbar without a view model.
        ToolbarWhiteBinding toolbarWhiteBinding = binding == null ? null : binding.toolbar;
        if (toolbarWhiteBinding != null) {
            toolbarWhiteBinding.setVm(toolbar);
        }
    }
}
