/*
 * Sets up the work-order creation screen around a RepairCreateOrderVM built with this activity.
 * initView gives the toolbar a ToolbarCommonWhiteVM titled "创建工单" ("Create work order"), hands the
 * binding to the view model, and preselects an order type before it starts listening for
 * order-type changes.
 */
package cn.dalvero.shouhouadminandroid.repair.activity;

import android.view.View;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;
import cn.dalvero.shouhouadminandroid.repair.viewModel.RepairCreateOrderVM;

import com.wang.mvvmcore.base.baseViewModel.BaseLifecycleVM;

import base.BaseViewModelActivity;

import databinding.RepairCreateOrderBinding;

public class RepairCreateOrderActivity extends BaseViewModelActivity {
    public static final int defaultValue = 0b0;

    @Override
    public final int getLayoutId() {
        return 2131427380;
    }

    @Override
    public final int getVariableId() {
        return 7;
    }

    /**
     * The order of steps matters here. check() runs while the radio group has no change listener
     * yet, so this first selection never reaches OrderTypeCheckedListener. That is why the view
     * model's orderType is seeded directly from the default button's trimmed label, and why the
     * listener is attached only after extraLayout is hidden.
     */
    @Override
    public final void initView() {
        ToolbarCommonWhiteVM toolbarCommonWhiteVM = new ToolbarCommonWhiteVM(this);
        toolbarCommonWhiteVM.titleName.set("创建工单");
        ((RepairCreateOrderBinding) binding).toolbar.setToolbarVM(toolbarCommonWhiteVM);
        ((RepairCreateOrderVM) viewModel).setBinding((RepairCreateOrderBinding) binding);
        ((RepairCreateOrderBinding) binding).orderTypeGroup.check(R.id.repair_immediately);
        ((RepairCreateOrderVM) viewModel).orderType.set(((RepairCreateOrderBinding) binding).defaultOrderTypeButton.getText().toString().trim());
        ((RepairCreateOrderBinding) binding).extraLayout.setVisibility(View.GONE);
        ((RepairCreateOrderBinding) binding).orderTypeGroup.setOnCheckedChangeListener(new repairlistener.OrderTypeCheckedListener(this));
    }

    @Override
    public final BaseLifecycleVM createViewModel() {
        return new RepairCreateOrderVM(this);
    }
}
