package cn.dalvero.shouhouadminandroid.common.ui.activity;

import base.BaseAuthActivity;
import util.StatusBarHelper;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM;
import timer.ActivityStack;

public class LoginActivity extends BaseAuthActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getViewModelId() {
        return 5;
    }

    @Override
    protected void initData() {
        super.initData();
        ActivityStack.getInstance().finishOthers();
        StatusBarHelper.setDarkStatusBar(this);
    }

    @Override
    protected LoginVM createViewModel() {
        return new LoginVM(LoginActivity.this);
    }
}
