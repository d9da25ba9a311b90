/*
 * Shows the current user's profile on a pull-to-refresh screen. getUserInfo looks up the record by
 * the cellphone stored in UserInfo and copies the returned fields into the bound observables. It
 * also writes the name, cellphone and store back into UserInfo so other screens read the fresh
 * values. It runs from onCreate and on each pull-to-refresh. The constructor calls init first,
 * because getUserInfo needs smartRefreshStyle to exist.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.repository.DeviceRepository;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.common.bean.UserInfoDetailBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM;

import user.UserInfo;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import style.SmartRefreshStyle;

public class UserInfoVM extends BaseActivityLifecycleVM {
    public SmartRefreshStyle smartRefreshStyle;
    public ObservableField<String> repairName = new ObservableField<>(""); //修理工名称
    public ObservableField<String> repairMobile = new ObservableField<>(""); //手机号
    public ObservableField<String> dealerCode = new ObservableField<>(""); //经销商编码
    public ObservableField<String> serviceType = new ObservableField<>(""); //服务类型
    public ObservableField<String> serviceTime = new ObservableField<>(""); //服务时间
    public ObservableField<String> serviceArea = new ObservableField<>(""); //服务区域
    public ObservableField<String> subDealerCode = new ObservableField<>(""); //子经销商编码
    public ObservableField<String> relatedStoreName = new ObservableField<>(""); //所属门店名称

    public UserInfoVM(BaseActivity activityHost) {
        super(activityHost);
        // init creates smartRefreshStyle, which getUserInfo uses from onCreate and from refresh.
        init();
    }


    private void getUserInfo() {
        // Cleared before the request so that setting it to true in onFinish is a real change that
        // stops the refresh indicator.
        smartRefreshStyle.finishRefresh.set(false);
        DeviceRepository.getInstance().queryRecord(UserInfo.getCellphone(), new BaseObserver<UserInfoDetailBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                smartRefreshStyle.finishRefresh.set(true);
            }

            @Override
            public void onSuccess(@NonNull HttpResponse<UserInfoDetailBean> response) {
                repairName.set(response.getData().getRealName());
                repairMobile.set(response.getData().getCellphone());
                dealerCode.set(response.getData().getDealerCode());
                serviceType.set(response.getData().getServiceType());
                // Joins the two times with " - ". For example, 08:00 and 18:00 become "08:00 -
                // 18:00".
                serviceTime.set(String.format("%s - %s", response.getData().getServiceTime1(), response.getData().getServiceTime2()));
                serviceArea.set(response.getData().getServiceArea());
                subDealerCode.set(response.getData().getSubDealerCode());
                relatedStoreName.set(response.getData().getRelatedStoreName());
                // The cellphone written here is the one the next query uses.
                UserInfo.setRealName(response.getData().getRealName());
                UserInfo.setCellphone(response.getData().getCellphone());
                UserInfo.setStoreId(response.getData().getRelatedStoreId());
                UserInfo.setStoreName(response.getData().getRelatedStoreName());
            }
        });
    }

    /**
     * The refresh event is ignored, and each pull issues one new profile query.
     */
    public OnRefreshListener onRefreshListener = event -> {
        getUserInfo();
    };

    @Override
    public void onCreate() {
        getUserInfo();
    }

    @Override
    protected void init() {
        super.init();
        smartRefreshStyle = new SmartRefreshStyle();
        // Enables pull-to-refresh only. Load-more is left at the style's default.
        smartRefreshStyle.enableRefresh.set(true);
    }
}
