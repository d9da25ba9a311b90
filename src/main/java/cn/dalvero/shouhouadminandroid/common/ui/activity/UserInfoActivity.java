/*
 * Shows the user profile screen. The base class is given the activity_user_info layout and a
 * UserInfoVM bound under id 16. onBindingReady makes the status bar transparent and puts a
 * transparent toolbar titled 我的资料 on the title bar.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM;
import cn.dalvero.shouhouadminandroid.common.viewModel.UserInfoVM;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;

import app.binding.UserInfoBinding;

import app.util.StatusBarHelper;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseBindingActivity2<UserInfoBinding, UserInfoVM> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onBindingReady() {

        // 状态栏改成透明
        StatusBarHelper.setTransparent(this);
        // The transparent toolbar model matches the transparent status bar set just above.
        ToolbarCommonTransparentVM baseViewModel = new ToolbarCommonTransparentVM(this);
        baseViewModel.titleName.set("我的资料");
        binding.titleBar.setVm(baseViewModel);
    }

    @Override
    protected int getViewModelId() {
        return 16;
    }

    @Override
    protected UserInfoVM createViewModel() {
        return new UserInfoVM(this);
    }
}
