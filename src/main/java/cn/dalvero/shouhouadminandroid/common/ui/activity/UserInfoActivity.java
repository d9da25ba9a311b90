package cn.dalvero.shouhouadminandroid.common.ui.activity;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonTransparentVM;
import cn.dalvero.shouhouadminandroid.common.viewModel.UserInfoVM;

import app.base.BaseAuthActivity;

import app.binding.UserInfoBinding;

import app.util.StatusBarHelper;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseAuthActivity<UserInfoVM, UserInfoBinding> {

    /**
     * Profile page drawn under a transparent status bar.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        super.initData();

        // 状态栏改成透明
        StatusBarHelper.setTransparent(this);
        // Created after the status bar is made transparent so the title bar draws over the header.
        ToolbarCommonTransparentVM baseViewModel = new ToolbarCommonTransparentVM(this);
        baseViewModel.titleName.setValue("我的资料");
        binding.titleBar.setViewModel(baseViewModel);
    }

    @Override
    protected int getViewModelId() {
        // Binding variable id for UserInfoVM; it must match the layout's variable id.
        return 16;
    }

    @Override
    protected UserInfoVM createViewModel() {
        return new UserInfoVM(this);
    }
}
