package cn.dalvero.shouhouadminandroid.common.ui.activity;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;

import android.os.Bundle;
import android.view.View;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.binding.InfoBinding;

/**
 * 消息通知.
 */
public class MessageNotificationActivity extends BaseBindingActivity<InfoBinding> {

    /**
     * 通知权限是否已开启
     */
    private boolean notificationsEnabled = false;

    /**
     * Layout must provide the views InfoBinding exposes, since initView casts binding to that
     * type.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ToolbarCommonWhiteVM baseViewModel = new ToolbarCommonWhiteVM(this);
        baseViewModel.titleName.set("消息通知");
        ((InfoBinding) binding).toolbar.setVm(baseViewModel);

        // 检查通知权限
        updateNotificationViews();

        // 根据之前的权限判断是否去授权
        ((InfoBinding) binding).rootLayout.setOnClickListener(this::openNotificationSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNotificationViews();
    }

    private void updateNotificationViews() {
        notificationsEnabled = NotificationUtils.areNotificationsEnabled();
        // The flag is re-read on every resume, so returning from system settings with permission
        // granted updates these views.
        if (notificationsEnabled) {
            ((InfoBinding) binding).textFourth.setVisibility(View.GONE);
            ((InfoBinding) binding).textSecond.setVisibility(View.VISIBLE);
            ((InfoBinding) binding).textFirst.setVisibility(View.INVISIBLE);
        } else {
            ((InfoBinding) binding).textFourth.setVisibility(View.VISIBLE);
            ((InfoBinding) binding).textSecond.setVisibility(View.INVISIBLE);
            ((InfoBinding) binding).textFirst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开通知设置页面
     */
    private void openNotificationSettings(View view) {
        // Only opens app details settings when notifications were off when last checked; once enabled,
        // taps on the root do nothing.
        if (!notificationsEnabled) {
            PermissionUtils.launchAppDetailsSettings();
        }
    }
}
