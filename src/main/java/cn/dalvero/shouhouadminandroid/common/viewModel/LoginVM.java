/*
 * Drives a login screen through data binding: the observable fields hold the typed input and the
 * captcha button's label, colour and enabled state. loginType selects the mode, with 0 for captcha
 * and 1 for password, and changeLoginType toggles between them. login validates the input, fills
 * the shared PostLoginBean with phone and device data, then hands off to loginByCode or
 * loginByPwd. Either success stores the returned profile and token in UserInfo, opens MainActivity
 * and finishes this activity. getCaptcha requests a code and, once it succeeds, starts a 60-second
 * countdown held in disposable, which onDestroy cancels.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import app.repository.DeviceRepository;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.bean.UserLoginBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.postBean.PostLoginBean;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MainActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.ut.device.UTDevice;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM;

import app.util.RequestBodyFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import user.UserInfo;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

/**
 * 用户模块
 */
public class LoginVM extends BaseActivityLifecycleVM {

    public ObservableField<String> strMobile;                  //输入手机号
    public ObservableField<String> strCode;        //验证码
    public ObservableField<String> strPwd;
    public ObservableField<String> strGetCode;                 //获取验证码文字提示
    public ObservableBoolean isEnabledCode;                //是否能点击获取验证码
    /**
     * Holds a colour resource id, not a resolved colour value.
     */
    public ObservableInt codeTextColor;                 //获取验证码文字颜色
    public ObservableBoolean isShowCode;
    /**
     * Shows the label of the mode the user can switch to, not the current mode.
     */
    public ObservableField<String> strLoginType;

    private PostLoginBean postLoginBean;
    private Disposable disposable;

    /**
     * 初始化
     *
     * @param context 内容上下文
     */
    public LoginVM(BaseActivity context) {
        super(context);
        strMobile = new ObservableField<>("");

        strCode = new ObservableField<>("");
        strPwd = new ObservableField<>("");
        strGetCode = new ObservableField<>("获取验证码");
        isEnabledCode = new ObservableBoolean(true);
        codeTextColor = new ObservableInt(R.color.color_00C3D2);
        isShowCode = new ObservableBoolean(true);
        strLoginType = new ObservableField<>(StringUtils.getString(R.string.str_tv_login_pwd));
        // The constructor starts in captcha mode, matching isShowCode being true.
        loginType = 0;
        init();
    }


    /**
     * Cancels any running countdown. It is used before a new countdown starts, when a countdown
     * completes and when the activity is destroyed.
     */
    private void canDisposable() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    //开启计时器
    private void countDown() {
        canDisposable();
        isEnabledCode.set(false);
        // intervalRange emits 0 through 60, the first at once and then one per second, so the
        // label counts down from 60 to 0. The button stays disabled until completion after about
        // 60 seconds.
        disposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    Log.e("doOnNext", "aLong:" + aLong + "---left" + (60 - aLong));
                    codeTextColor.set(R.color.color_D0D0D0);
                    strGetCode.set(String.format("剩余%s s", (60 - aLong)));
                })
                .doOnComplete(() -> {
                    Log.e("doOnComplete", "eeee");
                    canDisposable();
                    isEnabledCode.set(true);
                    strGetCode.set("获取验证码");
                    codeTextColor.set(R.color.color_00C3D2);
                })
                .subscribe();
    }


    @Override
    protected void init() {
        postLoginBean = new PostLoginBean();
        // The phone field is pre-filled with the last stored cellphone.
        strMobile.set(UserInfo.getCellphone());
    }


    private int loginType = 0;

    public void changeLoginType(View view) {
        // Each call flips the mode and swaps the code-field visibility and the label together.
        switch (loginType) {
            case 0:
                loginType = 1;
                isShowCode.set(false);
                strLoginType.set(StringUtils.getString(R.string.str_tv_login_code));
                break;
            case 1:
                loginType = 0;
                isShowCode.set(true);
                strLoginType.set(StringUtils.getString(R.string.str_tv_login_pwd));
                break;
        }

    }


    public void login(View view) {
        // Phone, device id, device info and device type are set for both modes before the
        // mode-specific check.
        if (TextUtils.isEmpty(strMobile.get())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        postLoginBean.setCellPhone(strMobile.get());
        postLoginBean.setDeviceId(UTDevice.getUtdid(mActivity));
        // The device info has the form manufacturer#Android<sdk version name>#APP<app version
        // name>.
        postLoginBean.setDeviceInfo(DeviceUtils.getManufacturer() + "#Android" + DeviceUtils.getSDKVersionName() + "#APP" + AppUtils.getAppVersionName());
        postLoginBean.setDeviceType("Android");
        switch (loginType) {
            case 0:
                if (TextUtils.isEmpty(strCode.get().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                loginByCode();
                break;
            case 1:
                if (TextUtils.isEmpty(strPwd.get().trim())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                loginByPwd();
                break;
        }


    }

    /**
     * 验证码登录
     */
    private void loginByCode() {
        showLoading(mActivity, "正在登录...");
        // Clearing the password means only the captcha is sent; loginByPwd does the reverse.
        postLoginBean.setPassword("");
        postLoginBean.setCaptcha(strCode.get());
        DeviceRepository.getInstance().loginByCaptcha(RequestBodyFactory.create(GsonUtils.toJson(postLoginBean)), new BaseObserver<UserLoginBean>() {
            @Override
            public void onFinish() {
                // Closes the dialog opened by showLoading above.
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<UserLoginBean> response) {
                ToastUtils.showShort("登录成功");
                // A captcha login stores the full user profile; a password login below stores the
                // same profile.
                UserInfo.setCellphone(strMobile.get());
                UserInfo.setUserName(response.getData().getUserName());
                UserInfo.setRealName(response.getData().getRealName());
                // The numeric user id is stored as a string.
                UserInfo.setUserId(response.getData().getUserInfoId() + "");
                UserInfo.setStoreId(response.getData().getRelatedStoreId());
                UserInfo.setStoreName(response.getData().getRelatedStoreName());
                UserInfo.setLoggedIn(true);
                UserInfo.setToken(response.getData().getToken());
                // Finishing after the start keeps the back button from returning to the login
                // screen.
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                mActivity.finish();
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCaptcha(View view) {
        // The phone number is trimmed for this check and for the request, unlike in login.
        if (TextUtils.isEmpty(strMobile.get().trim())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        showLoading(mActivity, "正在获取验证码");
        DeviceRepository.getInstance().sendCaptcha(strMobile.get().trim(), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                ToastUtils.showShort("验证码发送成功");
                // The countdown starts only after the server accepts the send, so a failed send
                // leaves the button usable.
                countDown();
            }
        });
    }


    /**
     * 账号密码登录
     */
    private void loginByPwd() {
        showLoading(mActivity, "正在登录...");
        postLoginBean.setPassword(strPwd.get().toString().trim());
        postLoginBean.setCaptcha("");
        DeviceRepository.getInstance().loginByPassword(RequestBodyFactory.create(GsonUtils.toJson(postLoginBean)), new BaseObserver<UserLoginBean>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<UserLoginBean> response) {
                ToastUtils.showShort("登录成功");
                UserInfo.setCellphone(strMobile.get());
                UserInfo.setUserName(response.getData().getUserName());
                UserInfo.setRealName(response.getData().getRealName());
                UserInfo.setUserId(response.getData().getUserInfoId() + "");
                UserInfo.setStoreId(response.getData().getRelatedStoreId());
                UserInfo.setStoreName(response.getData().getRelatedStoreName());
                UserInfo.setLoggedIn(true);
                UserInfo.setToken(response.getData().getToken());
                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                mActivity.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the bound fields after the activity is gone.
        canDisposable();
    }
}
