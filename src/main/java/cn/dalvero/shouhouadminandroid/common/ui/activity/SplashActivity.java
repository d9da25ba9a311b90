/*
 * Makes app start wait for privacy consent. If consent is already stored, initView runs initSdks
 * directly. Otherwise PrivacyDialog is shown: its left button exits the app, and its right button
 * runs initSdks on a cached pool thread. initSdks saves consent, starts the X5 web core, push and
 * map-privacy setup, then after 100 ms opens MainActivity when logged in or LoginActivity
 * otherwise, and finishes the splash.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.dalvero.shouhouadminandroid.R;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.smtt.sdk.QbSdk;

import app.dialog.PrivacyDialog;

import app.prefs.PrivacyPolicyStore;

import user.UserInfo;

import push.PushSetup;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseBindingActivity {

    private void initX5Environment() {
        // Both callbacks are empty, so X5 setup is started without waiting for its result.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(this, cb);
    }

    private void navigateDelayed(long duration) {
        ThreadUtils.runOnUiThreadDelayed(() -> navigateToNext(), duration);
    }

    private void navigateToNext() {
        if (UserInfo.isLogin()) {
            // The empty-string concatenation turns a null token into the text null, which is
            // logged at error level.
            Log.e("token", UserInfo.getToken() + "");
            //如果已登录,直接跳转到[首页]
            ActivityUtils.startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            //否则跳转到[登录页]
            ActivityUtils.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    private static void onDisagreeClick(View view) {
        // Declining exits the app without storing any consent.
        AppUtils.exitApp();
    }

    private void initSdks() {
        // Consent is saved before any SDK call, so later launches go straight to initSdks from
        // initView.
        PrivacyPolicyStore.setPrivacyAgreed(true);
        initX5Environment();

        // 初始化推送
        PushSetup.initAccs();
        PushSetup.init();

        // 与高德地图的隐私合规
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);

        // Called from a worker thread after the dialog, or from the UI thread on a later launch;
        // navigateDelayed posts to the UI thread.
        navigateDelayed(100);
    }

    private void onAgreeClick(View view) {
        // SDK setup runs on a cached pool thread instead of the UI thread that delivers the click.
        ThreadUtils.getCachedPool().execute(this::initSdks);
    }

    /**
     * 隐私政策弹窗（第一次同意用户协议使用）
     */
    private PrivacyDialog privacyDialog;

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyDialog() {
        // Built once with its listeners; later calls reuse the same instance.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog
                    .setLeftListener(SplashActivity::onDisagreeClick)
                    .setRightListener(this::onAgreeClick);
        }
        // Guards against showing the dialog twice.
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 检查是否已经阅读用户协议
        boolean isPrivacyAgreed = PrivacyPolicyStore.isPrivacyAgreed();
        // Once agreed, SDK setup runs here on every launch, as it does from the dialog path.
        if (isPrivacyAgreed) {
            // 已经阅读了用户协议
            initSdks();
        } else {
            // 未阅读用户协议，弹窗阅读
            showPrivacyDialog();
        }
    }
}
