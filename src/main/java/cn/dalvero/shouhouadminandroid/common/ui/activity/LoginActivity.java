/*
 * Binds the login layout to a LoginVM built with this activity. Once the binding is ready it asks
 * ActivityStack to finish the other activities and applies the dark status bar style through
 * StatusBarHelper.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;
import app.binding.LoginBinding;
import app.util.StatusBarHelper;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.LoginVM;
import timer.ActivityStack;

public class LoginActivity extends BaseBindingActivity2<LoginBinding, LoginVM> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getViewModelId() {
        return 5;
    }

    @Override
    protected void onBindingReady() {
        ActivityStack.getInstance().finishOthers();
        StatusBarHelper.setDarkStatusBar(this);
    }

    @Override
    protected LoginVM createViewModel() {
        return new LoginVM(LoginActivity.this);
    }
}
