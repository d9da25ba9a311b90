/*
 * Builds a repair work order for the current store and submits it. The constructor runs init,
 * which reads the store and the repairer from preferences, asks for location permission and
 * fetches bike fault types into the adapter. setBinding must be called before submitting, because
 * it fetches service types to draw as radio buttons and submitOrder reads the order type group
 * from the binding. A location callback, the fault list and the time popup fill the observable
 * fields. submitOrder checks those fields, copies them into one request bean and posts it as JSON.
 * On success it posts bus events 1000, 1001 and 2000 and closes the activity.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import android.Manifest;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.repair.bean.BikeFaultBean;
import cn.dalvero.shouhouadminandroid.repair.bean.PostCreateOrderBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ServiceTypeBean;
import cn.dalvero.shouhouadminandroid.utils.pop.OrderTimePop;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wang.mvvmcore.base.baseViewModel.BaseActivityLifecycleVM;

import account.AccountUtils;
import adapter.BikeFaultAdapter;
import api.BikeFaultApi;
import api.RepairOrderApi;
import api.ServiceTypeApi;
import app.AppContext;
import bus.RxBus;
import databinding.RepairCreateOrderBinding;
import event.RxEvent;
import host.ViewModelHost;
import http.RequestBodyHelper;
import service.RepairOrderService;
import service.ServiceTypeService;

import u2.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修人员创建维修工单viewModel
 */
public class RepairCreateOrderVM extends BaseActivityLifecycleVM {

    /**
     * Null until setBinding runs; submitOrder reads rgOrderType from it without a null check.
     */
    private RepairCreateOrderBinding binding;
    public ObservableField<String> currentShop = new ObservableField<>(""); //门店名称
    public ObservableField<String> relatedStoreId = new ObservableField<>(""); //门店id
    public ObservableField<String> repairName = new ObservableField<>(""); // 提交人名称
    public ObservableField<String> customName = new ObservableField<>("");  //用户名称
    public ObservableField<String> customMobile = new ObservableField<>("");  //用户手机号
    public ObservableField<String> serviceType = new ObservableField<>(""); // 项目
    public ObservableField<String> orderType = new ObservableField<>("");  //工单类型
    public ObservableField<String> bikeFaultType = new ObservableField<>("");  //自行车故障类型
    public ObservableField<String> orderTime = new ObservableField<>("");  //预约时间
    public ObservableField<String> address = new ObservableField<>("");  //救援地址
    /**
     * Both coordinates start at 0 and are submitted unchanged if no location result is ever
     * accepted.
     */
    private ObservableDouble longitude = new ObservableDouble(0);//救援经度
    private ObservableDouble latitude = new ObservableDouble(0);//救援纬度
    private OrderTimePop orderTimePop; //订单时间选择弹窗
    private List<ServiceTypeBean> serviceTypeBeans = new ArrayList<>();
    private List<BikeFaultBean> bikeFaultBeans = new ArrayList<>();
    /**
     * Index of the checked fault item. It starts at 0 to match getBikeFaultData, which checks the
     * first item.
     */
    private int bikeFaultPosition = 0; //自行车故障选择的位置
    public u2.b_2 mLocationClient = null;
    public u2.d_2 mLocationListener = null;
    public c_2 mLocationOption = null;
    public BikeFaultAdapter bikeFaultAdapter;
    /**
     * One bean is reused across submits; every field is rewritten on each submit, including the
     * reserve times, which are reset to "" for non-appointment orders.
     */
    private PostCreateOrderBean postCreateOrderBean;

    public RepairCreateOrderVM(ViewModelHost config) {
        super(config);
        init();
    }

    @Override
    public void init() {
        super.init();
        // Order matters: the adapter must exist before getBikeFaultData's success callback uses
        // it, and the popup must exist before onClickOrderTime can show it.
        initPostBean();
        initLocation();
        initAdapter();
        initPop();
        currentShop.set(SPUtils.getInstance().getString("relatedStoreName"));
        relatedStoreId.set(SPUtils.getInstance().getString("relatedStoreId"));
        repairName.set(AccountUtils.getUserName());
        // Location starts only after this permission request reports a grant, not directly from
        // init.
        requestLocationPermission();
        getBikeFaultData();
    }

    public void setBinding(RepairCreateOrderBinding binding) {
        this.binding = binding;
        getServiceType();
        // checkedId can index serviceTypeBeans because getServiceType gives each button its list
        // index as its view id.
        binding.rgServiceType.setOnCheckedChangeListener((group, checkedId) -> serviceType.set(serviceTypeBeans.get(checkedId).getSysVaule()));
    }

    private void initPostBean() {
        postCreateOrderBean = new PostCreateOrderBean();
    }

    private void initLocation() {
        try {
            mLocationClient = new u2.b_2(AppContext.context);
            //声明LocationClient类实例并配置定位参数
            mLocationListener = result -> {
                // stopLocation runs on every callback before the result is inspected, even when
                // the result is null.
                stopLocation();
                if (result != null) {
                    // The fields change only for a non-null result whose m is 0; otherwise the
                    // previous longitude, latitude and address are kept.
                    if (result.m == 0) {
                        longitude.set(result.r);
                        latitude.set(result.q);
                        address.set(result.f);
                    }
                }
            };
            //注册监听函数
            mLocationClient.b(mLocationListener);
            //声明定位参数配置类
            mLocationOption = new c_2();
            mLocationOption.h = 3;
            mLocationOption.c = true;
            mLocationOption.d(1000 * 30L);
            mLocationOption.b = 1000 * 15L;
            //设置定位参数
            mLocationClient.c(mLocationOption);
        } catch (Exception e) {
            // If the client constructor throws, mLocationClient stays null, and the null checks in
            // startLocation and stopLocation make them do nothing.
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        bikeFaultAdapter = new BikeFaultAdapter(bikeFaultBeans);
        bikeFaultAdapter.e = (adapter, view, position) -> {
            // Tapping the row that is already selected changes nothing.
            if (bikeFaultPosition == position)
                return;

            // Example: the selection is at 0 and row 3 is tapped. Item 0 is unchecked and item 3
            // is checked, both positions go to g, bikeFaultPosition becomes 3 and bikeFaultType
            // takes item 3's value.
            bikeFaultBeans.get(bikeFaultPosition).setChecked(false);
            bikeFaultBeans.get(position).setChecked(true);
            bikeFaultAdapter.g(bikeFaultPosition);
            bikeFaultAdapter.g(position);
            bikeFaultPosition = position;
            bikeFaultType.set(bikeFaultBeans.get(position).getSysVaule());
        };
    }

    private void initPop() {
        // The popup and its listeners are created only once, even if initPop is called again.
        if (orderTimePop == null) {
            d8.d_2 config = new d8.d_2();
            config.b = config.a = true;
            orderTimePop = new OrderTimePop(mActivity);
            orderTimePop.a = config;
            // The confirmed time string is stored as is; submitOrder later splits it on a space
            // and a hyphen, so it must take the form "<day> HH:mm-HH:mm".
            orderTimePop.onConfirmListener = (time, configs) -> {
                cancelOrderTimePop();
                orderTime.set(time);
            };
            orderTimePop.onCancelListener = configs -> cancelOrderTimePop();
        }
    }

    //获取项目类型
    private void getServiceType() {
        if (ServiceTypeApi.instance == null) {
            synchronized (ServiceTypeApi.class) {
                if (ServiceTypeApi.instance == null) {
                    ServiceTypeApi.instance = new ServiceTypeApi(0);
                }
            }
        }
        ServiceTypeApi serviceTypeApi = ServiceTypeApi.instance;
        BaseObserver<List<ServiceTypeBean>> observer = new BaseObserver<List<ServiceTypeBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<ServiceTypeBean>> data) {
                // The list is replaced before the binding check, so the data is kept even when no
                // binding exists yet.
                serviceTypeBeans.clear();
                serviceTypeBeans.addAll(data.getData());
                if (binding == null) return;
                // Old buttons are removed so a repeated fetch does not stack duplicates.
                binding.rgServiceType.removeAllViews();
                RadioButton radioButton;
                for (int i = 0; i < serviceTypeBeans.size(); i++) {
                    ServiceTypeBean bean = serviceTypeBeans.get(i);
                    radioButton = new RadioButton(mActivity);
                    radioButton.setButtonDrawable(null);
                    radioButton.setGravity(Gravity.CENTER);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins((int) mActivity.getResources().getDimension(2131099837), 0, (int) mActivity.getResources().getDimension(2131099837), 0);
                    layoutParams.width = (int) mActivity.getResources().getDimension(2131099849);
                    layoutParams.height = (int) mActivity.getResources().getDimension(2131099825);
                    radioButton.setBackgroundResource(2131165363);
                    radioButton.setText(bean.getSysVaule());
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(2131100124));
                    radioButton.setTextColor(Color.WHITE);
                    // The id equals the list index, which the change listener in setBinding
                    // depends on. Only the first button starts checked and sets serviceType; an
                    // empty response leaves serviceType unchanged.
                    radioButton.setId(i);
                    radioButton.setChecked(i == 0);
                    if (i == 0) {
                        serviceType.set(bean.getSysVaule());
                    }
                    binding.rgServiceType.addView(radioButton, layoutParams);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        ((ServiceTypeService) serviceTypeApi.service).getServiceTypes().f(j9.b_2.a()).b(observer);
    }

    //获取自行车故障类型
    private void getBikeFaultData() {
        if (BikeFaultApi.instance == null) {
            synchronized (BikeFaultApi.class) {
                if (BikeFaultApi.instance == null) {
                    BikeFaultApi.instance = new BikeFaultApi();
                }
            }
        }
        BaseObserver<List<BikeFaultBean>> observer = new BaseObserver<List<BikeFaultBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<BikeFaultBean>> data) {
                bikeFaultBeans.clear();
                bikeFaultBeans.addAll(data.getData());
                // The first fault is preselected to match bikeFaultPosition's start of 0; an empty
                // response leaves bikeFaultType as it was.
                if (bikeFaultBeans.size() > 0) {
                    bikeFaultBeans.get(0).setChecked(true);
                    bikeFaultType.set(bikeFaultBeans.get(0).getSysVaule());
                }
                bikeFaultAdapter.f();
            }
        };
        BikeFaultApi.service.getBikeFaultList().f(j9.b_2.a()).b(observer);
    }

    private void showOrderTimePop() {
        // The u() checks keep show and cancel from acting twice in a row: z() runs only while u()
        // is false, and m() only while it is true.
        if (orderTimePop != null && !orderTimePop.u()) {
            orderTimePop.z();
        }
    }

    private void cancelOrderTimePop() {
        if (orderTimePop != null && orderTimePop.u()) {
            orderTimePop.m();
        }
    }

    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.e();
        }
    }

    //开始定位
    private void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.d();
        }
    }

    private void requestLocationPermission() {
        u8.e_2 rxPermissions = new u8.e_2(mActivity);
        k9.d_2<Boolean> observable = rxPermissions.a(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // A grant starts location and a denial shows a toast. Each call asks again, so
        // onClickLocation can retry after a denial.
        observable.b(new q9.e_2<>(result -> {
            if (result) {
                startLocation();
            } else ToastUtils.showShort("请先授予APP定位权限");
        }));
    }

    public void onClickLocation(View v) {
        requestLocationPermission();
    }

    public void onClickOrderTime(View v) {
        showOrderTimePop();
    }

    public void submitOrder(View v) {
        // The checks run in a fixed order. The first empty field shows its toast and ends the
        // submit before anything is sent or the loading dialog appears.
        if (TextUtils.isEmpty(relatedStoreId.get())) {
            ToastUtils.showShort("门店id不能为空");
            return;
        }

        if (TextUtils.isEmpty(currentShop.get())) {
            ToastUtils.showShort("门店名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(repairName.get())) {
            ToastUtils.showShort("维修工名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(customName.get())) {
            ToastUtils.showShort("用户名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(customMobile.get())) {
            ToastUtils.showShort("用户手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(serviceType.get())) {
            ToastUtils.showShort("项目不能为空");
            return;
        }
        if (TextUtils.isEmpty(orderType.get())) {
            ToastUtils.showShort("工单类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(bikeFaultType.get())) {
            ToastUtils.showShort("故障类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(address.get())) {
            ToastUtils.showShort("救援地址不能为空");
            return;
        }
        // The appointment time is required only when the appointment option is checked in the
        // order type group.
        if (binding.rgOrderType.getCheckedRadioButtonId() == R.id.rb_appointment) {
            if (TextUtils.isEmpty(orderTime.get())) {
                ToastUtils.showShort("预约时间不能为空");
                return;
            }
        }
        // The loading dialog opened here is closed in the observer's onFinish.
        showLoading(mActivity, "正在处理");
        postCreateOrderBean.setRelatedStoreId(relatedStoreId.get());
        postCreateOrderBean.setRelatedStoreName(currentShop.get());
        // The repairer id comes straight from preferences and is not checked like the other
        // fields.
        postCreateOrderBean.setRepairerId(SPUtils.getInstance().getString("userInfoId"));
        postCreateOrderBean.setRepairerName(repairName.get());
        postCreateOrderBean.setUserName(customName.get());
        postCreateOrderBean.setCellPhone(customMobile.get());
        postCreateOrderBean.setServiceType(serviceType.get());
        postCreateOrderBean.setOrderType(orderType.get());
        postCreateOrderBean.setBikeFault(bikeFaultType.get());
        postCreateOrderBean.setAddress(address.get());
        postCreateOrderBean.setLatitude(latitude.get());
        postCreateOrderBean.setLongitude(longitude.get());
        // The same address and coordinates are sent both as the rescue location and as the app's
        // current location.
        postCreateOrderBean.setAppCurrentAddress(address.get());
        postCreateOrderBean.setAppCurrentLatitude(latitude.get());
        postCreateOrderBean.setAppCurrentLongitude(longitude.get());
        if (binding.rgOrderType.getCheckedRadioButtonId() == R.id.rb_appointment) {
            // Example: "<day> 09:00-10:00" splits into "<day>" and "09:00-10:00", giving reserve
            // times "<day> 09:00:00" and "<day> 10:00:00". Only the time part is split on "-", so
            // hyphens in the day part do not matter.
            String[] strings = orderTime.get().split(" ");
            String time1 = strings[1].split("-")[0] + ":00";
            String time2 = strings[1].split("-")[1] + ":00";
            postCreateOrderBean.setReserveTime1(String.format("%s %s", strings[0], time1));
            postCreateOrderBean.setReserveTime2(String.format("%s %s", strings[0], time2));
        } else {
            postCreateOrderBean.setReserveTime1("");
            postCreateOrderBean.setReserveTime2("");
        }
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> data) {
                ToastUtils.showShort("提交成功");
                // Event 2000 is also posted by RepairMessageCenterVM; other listeners decide what
                // 1000, 1001 and 2000 trigger.
                RxBus.getInstance().post(new RxEvent(1000));
                RxBus.getInstance().post(new RxEvent(1001));
                RxBus.getInstance().post(new RxEvent(2000));
                // The activity closes only on success, so after a failure the form stays filled in
                // for another try.
                mActivity.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        };
        ((RepairOrderService) RepairOrderApi.getInstance().service).createOrder(RequestBodyHelper.createJsonBody(GsonUtils.toJson(postCreateOrderBean))).f(j9.b_2.a()).b(observer);
    }
}
