/*
 * Backs the account tab of a fragment. It shows the user's name, phone, balance and satisfaction
 * scores, and sends taps to other screens. Each onResume fires the refresh listener, which starts
 * three separate requests: profile, satisfaction and account balance. The profile response also
 * writes back to UserInfo and stores the dealer code that go2Business needs. Only the profile
 * request drives finishRefresh. init seeds the name and phone from UserInfo so the screen shows
 * stored values before the first response arrives.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.repository.DeviceRepository;
import app.repository.WorkbenchRepository;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.common.bean.AccountData;
import cn.dalvero.shouhouadminandroid.common.bean.AccountSatisfactionData;
import cn.dalvero.shouhouadminandroid.common.bean.EarningTodayCountBean;
import cn.dalvero.shouhouadminandroid.common.bean.UserInfoDetailBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.ui.activity.BusinessDockActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MyEarningsActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MyWalletActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.SettingActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.UserInfoActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewTitleActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import user.UserInfo;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;

import style.SmartRefreshStyle;

import constants.UrlConstants;

public class UserVM extends BaseFragmentLifecycleVM {
    public SmartRefreshStyle smartRefreshStyle;
    public ObservableField<String> strHeadUrl = new ObservableField<>("");
    public ObservableField<String> strNickname = new ObservableField<>("");
    public ObservableField<String> strMobile = new ObservableField<>("");
    /**
     * Written by queryAccount with a balance prefix and by getTotalMoney with the plain total.
     * Whichever response arrives last sets the value shown.
     */
    public ObservableField<String> strEarningToday = new ObservableField<>("");
    /**
     * Set only from the profile response. It stays empty until then and blocks go2Business while
     * empty.
     */
    private ObservableField<String> dealercode = new ObservableField<>("");
    public ObservableField<String> allSatisfaction = new ObservableField<>("");
    public ObservableField<String> monthSatisfaction = new ObservableField<>("");

    public UserVM(BaseFragment fragmentHost, BaseActivity activityHost) {
        super(fragmentHost, activityHost);
        init();
    }

    @Override
    protected void init() {
        super.init();
        smartRefreshStyle = new SmartRefreshStyle();
        // Refresh is on and load-more is off, since this page has nothing to page through.
        smartRefreshStyle.enableLoadMore.set(false);
        smartRefreshStyle.enableRefresh.set(true);
        strNickname.set(UserInfo.getRealName());
        strMobile.set(UserInfo.getCellphone());
    }

    private void getTotalMoney() {
        DeviceRepository.getInstance().loadSummary(new BaseObserver<EarningTodayCountBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(@NonNull HttpResponse<EarningTodayCountBean> response) {
                // Shows the total without the balance label that queryAccount adds.
                strEarningToday.set(response.getData().getTotalToday());
            }
        });
    }

    private void getUserInfo() {
        // Cleared before the request so that setting it to true in onFinish stops the refresh
        // indicator. The satisfaction and balance requests do not affect it.
        smartRefreshStyle.finishRefresh.set(false);
        DeviceRepository.getInstance().queryRecord(UserInfo.getCellphone(), new BaseObserver<UserInfoDetailBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                smartRefreshStyle.finishRefresh.set(true);
            }

            @Override
            public void onSuccess(@NonNull HttpResponse<UserInfoDetailBean> response) {
                strNickname.set(response.getData().getRealName());
                strMobile.set(response.getData().getCellphone());
                // The dealer code kept here is the value go2Business passes to the next screen.
                dealercode.set(response.getData().getDealerCode());
                UserInfo.setRealName(response.getData().getRealName());
                UserInfo.setCellphone(response.getData().getCellphone());
                UserInfo.setStoreId(response.getData().getRelatedStoreId());
                UserInfo.setStoreName(response.getData().getRelatedStoreName());
            }
        });
    }

    public void queryAccountSatisfaction() {
        WorkbenchRepository.Companion.getInstance().loadNotifications(
                new BaseObserver<AccountSatisfactionData>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<AccountSatisfactionData> response) {
                        // The value "-1" is shown as a dash, and any other value gets a percent
                        // sign. For example, "95" becomes 综合满意度:95%.
                        allSatisfaction.set(response.getData().getAllSatisfaction().equals("-1") ? "综合满意度:-" : ("综合满意度:" + response.getData().getAllSatisfaction() + "%"));
                        monthSatisfaction.set(response.getData().getMonthSatisfaction().equals("-1") ? "月度满意度:-" : ("月度满意度:" + response.getData().getMonthSatisfaction() + "%"));
                    }
                }
        );
    }

    private void queryAccount() {
        WorkbenchRepository.Companion.getInstance().loadAnnouncements(
                new BaseObserver<AccountData>() {
                    @Override
                    public void onSuccess(@NonNull HttpResponse<AccountData> response) {
                        // The balance replaces whatever strEarningToday held before.
                        strEarningToday.set("账户余额: " + response.getData().getBalance());
                    }
                }
        );
    }

    public void go2AfterSale(View view) {
        Intent intent = new Intent(mContext, WebViewTitleActivity.class);
        // The URL template is filled with the cellphone first and then the real name, so the order
        // must match its placeholders.
        intent.putExtra("url", String.format(UrlConstants.URL_AFTER_SALE, UserInfo.getCellphone(), UserInfo.getRealName()));
        ActivityUtils.startActivity(intent);
    }

    /**
     * The three requests start together, and their responses can arrive in any order.
     */
    public OnRefreshListener onRefreshListener = event -> {
        getUserInfo();
        queryAccountSatisfaction();
        queryAccount();
    };

    @Override
    public void onResume() {
        // Passing null is fine because the listener ignores its event argument.
        onRefreshListener.onRefresh(null);
    }

    public void go2Earning(View view) {
        ActivityUtils.startActivity(new Intent(mContext, MyEarningsActivity.class));
    }

    //我的钱包
    public void go2Wallet(View view) {
        ActivityUtils.startActivity(new Intent(mContext, MyWalletActivity.class));
    }

    public void go2Adviser(View view) {

        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.context, "YOUR_WECHAT_APP_ID");
        //判断微信是否支持打开客服会话
        boolean isSupportOpenCustomerService = api.getWXAppSupportAPI() >= 671090490;
        if (isSupportOpenCustomerService) {
            // The request carries the corp ID and the customer-service link. Without support, the
            // code dials the phone number instead.
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业 ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            // 填写从客服管理端获得的链接
            api.sendReq(req);
        } else {
            PhoneUtils.dial("400-000-0000");
        }
    }

    public void go2Business(View view) {
        // Stays empty until a profile response with a dealer code arrives. While empty, only a
        // toast is shown.
        if (TextUtils.isEmpty(dealercode.get())) {
            ToastUtils.showShort("无法获取门店信息");
            return;
        }
        Intent intent = new Intent(mContext, BusinessDockActivity.class);
        intent.putExtra("dealercode", dealercode.get());
        ActivityUtils.startActivity(intent);
    }

    public void go2Feedback(View view) {

        Intent intent = new Intent(mContext, WebViewActivity.class);
        // The feedback URL is formatted with the cellphone, and the page opens with a fixed title.
        intent.putExtra("url", String.format(UrlConstants.FEEDBACK_URL, UserInfo.getCellphone()));
        intent.putExtra("title", "意见反馈");
        ActivityUtils.startActivity(intent);
    }

    /**
     * This entry and the two below only show a "not open yet" toast.
     */
    public void go2Message(View view) {
        ToastUtils.showShort("暂未开放");
    }


    public void go2Ranking(View view) {
        ToastUtils.showShort("暂未开放");
    }

    public void go2Submission(View view) {
        ToastUtils.showShort("暂未开放");
    }

    //点击用户设置
    public void go2Setting(View view) {

        ActivityUtils.startActivity(new Intent(mContext, SettingActivity.class));
    }

    public void go2UserInfo(View view) {
        // Starts the activity through the host fragment, unlike the other entries, which use
        // ActivityUtils.
        mFragment.startActivity(new Intent(mContext, UserInfoActivity.class));
    }


}
