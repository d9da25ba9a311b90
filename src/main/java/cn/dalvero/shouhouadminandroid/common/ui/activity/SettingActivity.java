/*
 * Drives the settings screen. initView fills in the cache size and app version, then wires rows to
 * clearing the cache, dialing the shown number, the notification page, two WebViewActivity pages,
 * a mini program and a logout prompt. Clearing shows a loading title, and one second later on the
 * UI thread it clears the cache and rewrites the size. The logout prompt's right button calls
 * queryOrder with the user's phone and, on success, clears UserInfo and relaunches the app.
 * onResume reloads the WeChat notice status.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;

import app.repository.DeviceRepository;
import app.repository.WorkbenchRepository;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import cn.dalvero.shouhouadminandroid.common.bean.WxnoticedData;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.binding.OrderForm2Binding;

import app.dialog.PromptDialog;

import app.util.CacheManager;
import app.util.MiniProgramLauncher;

import user.UserInfo;

/**
 * Set up the page
 */
public class SettingActivity extends BaseBindingActivity<OrderForm2Binding> {

    /**
     * Built on first use by showLogoutMenu and reused afterwards.
     */
    private PromptDialog menuDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.order_form2;
    }

    /**
     * 隐藏弹窗
     */
    private void dismissMenu() {
        // Once the activity is finishing, no dialog is touched, so nothing is cancelled on a
        // window that is being torn down.
        if (isFinishing()) {
            return;
        }
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.cancel();
        }
    }

    /**
     * 刷新缓存大小
     */
    private void refreshCacheSize() {
        // Runs one second after onClearCacheClick. It first asks the base class to hide the
        // loading title that method showed, then clears the cache and reads the size again for the
        // label.
        hideLoadingLater();
        // 清除缓存
        CacheManager.clearCache(this);
        // 显示缓存大小
        ((OrderForm2Binding) binding).titleView.setText(CacheManager.getCacheSize());
    }

    /**
     * 点击清理缓存
     */
    private void onClearCacheClick(View view) {
        // The check compares the label text, not the cache itself, so only the exact text 0.0KB
        // counts as nothing to clear.
        if (((OrderForm2Binding) binding).titleView.getText().equals("0.0KB")) {
            ToastUtils.showShort("当前没有缓存清理");
            return;
        }
        showLoadingWithTitle("正在清除缓存");
        // The one-second delay keeps the loading title on screen before refreshCacheSize does the
        // clearing on the UI thread.
        ThreadUtils.runOnUiThreadDelayed(this::refreshCacheSize, 1000);
    }

    /**
     * 拨打显示的电话号码
     */
    private void onCallServiceClick(View view) {
        // Dials the trimmed text currently shown in valueView1.
        PhoneUtils.dial(((OrderForm2Binding) binding).valueView1.getText().toString().trim());
    }

    /**
     * Message notification.
     */
    private void onMessageNotificationClick(View view) {
        ActivityUtils.startActivity(new Intent(this, MessageNotificationActivity.class));
    }

    /**
     * 点击退出登录
     */
    private void onMoreClick(View view) {
        showLogoutMenu();
    }

    /**
     * 隐私政策
     */
    private static void onPrivacyPolicyClick(View view) {
        // A static handler has no activity instance, so the application context builds the intent,
        // and the page address travels in the url extra.
        Intent intent = new Intent(BaseApplication.context, WebViewActivity.class);
        intent.putExtra("url", "https://portal.example/app/yszc.html");
        ActivityUtils.startActivity(intent);

    }

    /**
     * 用户协议
     */
    private static void onUserAgreementClick(View view) {
        Intent intent = new Intent(BaseApplication.context, WebViewActivity.class);
        intent.putExtra("url", "https://portal.example/web/yhxy.html");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 打开微信小程序
     */
    private static void onMiniProgramClick(View view) {
        // The user's phone is appended to the mini program path as the cellphone query value,
        // without encoding.
        MiniProgramLauncher.INSTANCE.launch("gh_placeholder", "/pages/middle/h5page/index?activitylist=29&cellphone=" + UserInfo.getCellphone());
    }

    /**
     * 隐藏退出登录弹窗
     */
    private void onMenuCancelClick(View view) {
        dismissMenu();
    }

    /**
     * 退出登录弹窗
     */
    private void onMenuLogoutClick(View view) {
        // The prompt is closed before the network call starts, so it is not left open while logout
        // runs.
        dismissMenu();

        logout();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Only onSuccess is overridden here. If the request fails, UserInfo is not cleared and the
        // app is not relaunched.
        DeviceRepository.getInstance().queryOrder(UserInfo.getCellphone(), new BaseObserver() {
            @Override
            public void onSuccess(HttpResponse response) {
                UserInfo.clear();
                AppUtils.relaunchApp();
            }
        });

    }

    // 获取微信通知状态
    private void refreshWxNoticeStatus() {
        // The response data is cast to WxnoticedData, and its flag selects the label 已开启 or 未开启
        // for valueView3.
        WorkbenchRepository.Companion.getLazyInstance().loadStatusSummary(new BaseObserver() {
            @Override
            public void onSuccess(HttpResponse response) {
                ((OrderForm2Binding) binding).valueView3.setText(((WxnoticedData) response.getData()).getWxnoticed() ? "已开启" : "未开启");
            }
        });
    }

    /**
     * 显示退出登录弹窗
     */
    private void showLogoutMenu() {
        if (isFinishing()) {
            return;
        }
        // Listeners are attached only when the dialog is first built, so later calls just show the
        // same instance.
        if (menuDialog == null) {
            menuDialog = new PromptDialog(this);
            menuDialog
                    .setLeftListener(this::onMenuCancelClick)
                    .setRightListener(this::onMenuLogoutClick);
        }
        // Stops a second show while the dialog is already visible, for example after a double tap.
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ToolbarCommonWhiteVM baseViewModel = new ToolbarCommonWhiteVM(this);
        baseViewModel.titleName.set("设置");
        ((OrderForm2Binding) binding).toolbarBinding.setVm(baseViewModel);

        ((OrderForm2Binding) binding).titleView.setText(CacheManager.getCacheSize());
        ((OrderForm2Binding) binding).titleView.setOnClickListener(this::onClearCacheClick);

        ((OrderForm2Binding) binding).valueView2.setText(AppUtils.getAppVersionName());
        ((OrderForm2Binding) binding).valueView1.setOnClickListener(this::onCallServiceClick);
        ((OrderForm2Binding) binding).topLayout.setOnClickListener(this::onMessageNotificationClick);
        ((OrderForm2Binding) binding).confirmButton.setOnClickListener(this::onMoreClick);

        ((OrderForm2Binding) binding).middleLayout.setOnClickListener(SettingActivity::onPrivacyPolicyClick);
        ((OrderForm2Binding) binding).bottomLayout.setOnClickListener(SettingActivity::onUserAgreementClick);
        ((OrderForm2Binding) binding).footerLayout.setOnClickListener(SettingActivity::onMiniProgramClick);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume rather than once in initView.
        refreshWxNoticeStatus();
    }
}
