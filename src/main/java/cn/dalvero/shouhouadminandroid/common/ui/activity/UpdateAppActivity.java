/*
 * Shows an app-update prompt as a centred window 95% of the screen wide. The AppVersionBean
 * arrives in the update_bean extra and is passed to UpdateAppVM; without it the activity finishes
 * at once. Back presses and touches outside the window do not close it, and every finish plays the
 * dialog_exit animation.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity2;

import app.binding.UpdateAppBindingBase;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.AppVersionBean;
import cn.dalvero.shouhouadminandroid.common.viewModel.UpdateAppVM;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * App 更新
 */
public class UpdateAppActivity extends BaseBindingActivity2<UpdateAppBindingBase, UpdateAppVM> {

    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_app;
    }

    @Override
    protected void onBindingReady() {
        AppVersionBean appVersion = (AppVersionBean) getIntent().getSerializableExtra("update_bean");
        // Without the bean there is nothing to show, so the activity closes before any window
        // setup.
        if (appVersion == null) {
            finish();
            return;
        }
        viewModel.setAppVersion(appVersion);

        // 设置自定义更新弹窗的宽度、位置
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // For example, on a 1080-pixel-wide screen the width is (int)(1080 × 0.95) = 1026 pixels.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.95);   // 比例: 95%
        attributes.gravity = Gravity.CENTER;  // 对话框显示位置: 居中
        window.setAttributes(attributes);

        // 在对话框以外的地方不能被取消
        setFinishOnTouchOutside(false);
    }

    @Override
    protected int getViewModelId() {
        return 15;
    }

    @Override
    protected UpdateAppVM createViewModel() {
        return new UpdateAppVM(this);
    }


    @Override
    public void finish() {
        // Because finish is overridden, the early finish for a missing bean also plays the exit
        // animation.
        super.finish();
        // 设置退出动画
        overridePendingTransition(0, R.anim.dialog_exit);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
