/*
 * Sets up the message-center screen. initView puts a ToolbarCommonWhiteVM titled "消息中心" ("Message
 * center") on the binding's toolbar, and createViewModel supplies a RepairMessageCenterVM built
 * with this activity. Unlike the other repair screens, it does not pass the binding to its view
 * model.
 */
package cn.dalvero.shouhouadminandroid.repair.activity;

import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;
import cn.dalvero.shouhouadminandroid.repair.viewModel.RepairMessageCenterVM;

import com.wang.mvvmcore.base.baseViewModel.BaseLifecycleVM;

import base.BaseViewModelActivity;

import databinding.RepairMessageCenterBinding;

public class RepairMessageCenterActivity extends BaseViewModelActivity {

    @Override
    public final int getLayoutId() {
        return 2131427381;
    }

    @Override
    public final int getVariableId() {
        return 8;
    }

    @Override
    public final void initView() {

        ToolbarCommonWhiteVM toolbarCommonWhiteVM = new ToolbarCommonWhiteVM(this);
        toolbarCommonWhiteVM.titleName.set("消息中心");
        ((RepairMessageCenterBinding) binding).toolbar.setToolbarVM(toolbarCommonWhiteVM);
    }

    @Override
    public final BaseLifecycleVM createViewModel() {
        return new RepairMessageCenterVM(this);
    }
}
