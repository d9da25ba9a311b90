/*
 * Drives a screen that builds a repair work order and posts it to the server. Construction runs
 * init, which prepares an empty request bean, a one-shot location client, the fault-type list
 * adapter and the time-picker popup, fills store and worker fields from UserInfo, asks for
 * location permission and loads fault types. setBinding must then be called to attach the layout;
 * it loads service types and builds one radio button for each. The observable fields hold the form
 * state, and submitOrder checks them, copies them into the bean and sends it, closing the activity
 * on success.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import app.event.EventMessage;

import app.repository.SettingsRepository;
import app.repository.SystemInfoRepository;
import app.repository.WorkOrderRepository;

import com.lxj.xpopup.XPopup;

import android.Manifest;
import android.annotation.SuppressLint;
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

import app.binding.RepairCreateOrderBinding;
import app.util.PermissionPopupHolder;
import app.util.RequestBodyFactory;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.BikeFaultAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.BikeFaultBean;
import cn.dalvero.shouhouadminandroid.common.bean.PostCreateOrderBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ServiceTypeBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.utils.pop.OrderTimePop;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM;

import com.tbruyelle.rxpermissions3.RxPermissions;

import user.UserInfo;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

import bus.RxBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

/**
 * 创建报修单
 */
public class RepairCreateOrderVM extends BaseActivityLifecycleVM {
    //当前门店
    public ObservableField<String> currentShop = new ObservableField<>("");
    /**
     * Sent as the related store id; submitOrder will not send the order while it is empty.
     */
    public ObservableField<String> relatedStoreId = new ObservableField<>("");
    //维修工名称
    public ObservableField<String> repairName = new ObservableField<>("");
    /**
     * Customer name and phone are not set anywhere in this class; submitOrder requires both to be
     * non-empty.
     */
    public ObservableField<String> customName = new ObservableField<>("");
    public ObservableField<String> customMobile = new ObservableField<>("");
    /**
     * Text of the checked service-type button; set to the first type when the buttons are built
     * and updated on each check change.
     */
    public ObservableField<String> serviceType = new ObservableField<>("");
    //工单类型
    public ObservableField<String> orderType = new ObservableField<>("");
    //故障类型
    public ObservableField<String> bikeFaultType = new ObservableField<>("");
    /**
     * Slot picked in OrderTimePop, read by submitOrder as a day part and a "start-end" range
     * separated by one space.
     */
    public ObservableField<String> orderTime = new ObservableField<>("");
    /**
     * Filled by the location callback, or by reverse geocoding when the fix carries no address
     * text.
     */
    public ObservableField<String> address = new ObservableField<>("");
    /**
     * Coordinates from the last successful fix; they stay 0 if no fix ever arrived, and that value
     * is still sent.
     */
    private ObservableDouble longitude = new ObservableDouble(0);
    private ObservableDouble latitude = new ObservableDouble(0);
    private RepairCreateOrderBinding binding;
    private OrderTimePop orderTimePop;
    public BikeFaultAdapter bikeFaultAdapter;
    private List<ServiceTypeBean> serviceTypeBeans = new ArrayList<>();
    private List<BikeFaultBean> bikeFaultBeans = new ArrayList<>();
    /**
     * Index of the checked row in bikeFaultBeans; starts at 0 to match the first row being checked
     * by default after loading.
     */
    private int bikeFaultPosition = 0;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * One bean is reused across submits; each submit overwrites the fields it sets before
     * serializing.
     */
    private PostCreateOrderBean postCreateOrderBean;

    public RepairCreateOrderVM(BaseActivity activity) {
        super(activity);
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Order matters: bikeFaultAdapter must exist before getBikeFaultData, whose success
        // handler notifies it, and the location client must exist before
        // requestLocationPermission, which starts it when permission is already held.
        initPostBean();
        initLocation();
        initAdapter();
        initPop();
        //初始化门店信息
        currentShop.set(UserInfo.getStoreName());
        relatedStoreId.set(UserInfo.getStoreId());
        repairName.set(UserInfo.getUserName());
        requestLocationPermission();

        getBikeFaultData();
    }

    private void initLocation() {
        try {
            // A failure anywhere in setup is only logged; if the constructor fails,
            // mLocationClient stays null and startLocation and stopLocation skip it.
            mLocationClient = new AMapLocationClient(BaseApplication.context);
            //声明定位回调监听器
            mLocationListener = location -> {
                // Location is stopped as soon as any result arrives, success or failure; only
                // error code 0 counts as success, so a failed fix leaves coordinates and address
                // unchanged.
                stopLocation();
                if (null != location && location.getErrorCode() == 0) {
                    longitude.set(location.getLongitude());
                    latitude.set(location.getLatitude());
                    address.set(location.getAddress());
                    // When the fix has no address text, a reverse geocode on the same point fills
                    // it asynchronously; submitOrder rejects the form until one of these supplies
                    // an address.
                    if (TextUtils.isEmpty(address.get())) {
                        try {
                            GeocodeSearch geocoderSearch = new GeocodeSearch(mActivity);
                            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                    // A failed reverse lookup carries no address; address stays empty.
                                    if (result != null && result.getRegeocodeAddress() != null) {
                                        address.set(result.getRegeocodeAddress().getFormatAddress());
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                                }
                            });
                            // Searches within 200 metres of the fix, in AMap coordinates, with
                            // latitude first; the answer arrives in onRegeocodeSearched.
                            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP);
                            geocoderSearch.getFromLocationAsyn(query);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);

            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000 * 30);
            //设置请求超时时间
            mLocationOption.setHttpTimeOut(15 * 1000);

            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initPostBean() {
        postCreateOrderBean = new PostCreateOrderBean();
    }

    private void initPop() {
        // Built once and reused; the guard keeps a repeated init from creating a second popup.
        if (null == orderTimePop) {
            orderTimePop = (OrderTimePop) new XPopup.Builder(mActivity)
                    .dismissOnBackPressed(Boolean.TRUE)
                    .dismissOnTouchOutside(Boolean.TRUE)
                    .asCustom(new OrderTimePop(mActivity));
            orderTimePop
                    .setClickListener(view1 -> {
                        //关闭弹框
                        cancelOrderTimePop();
                    })
                    .setReasonListener((s, type) -> {
                        // The chosen slot string becomes orderTime; the second argument is
                        // ignored.
                        cancelOrderTimePop();
                        orderTime.set(s);
                    });
        }
    }

    public void setBinding(RepairCreateOrderBinding binding) {
        this.binding = binding;
        // Service types load here rather than in init because their success handler needs binding
        // to build the buttons; a response arriving while binding is null only stores the list.
        getServiceType();
        // Works because each button's id is set to its list index in getServiceType, so checkedId
        // indexes serviceTypeBeans directly.
        binding.groupFirst.setOnCheckedChangeListener((group, checkedId) -> serviceType.set(serviceTypeBeans.get(checkedId).getSysVaule()));
    }

    private void getBikeFaultData() {
        SystemInfoRepository.getInstance().load(new BaseObserver<List<BikeFaultBean>>() {

            @Override
            public void onSuccess(HttpResponse<List<BikeFaultBean>> httpResponse) {
                // The adapter was given this list object, so it is refilled in place; the first
                // fault is pre-checked and becomes bikeFaultType. An empty response leaves
                // bikeFaultType empty, which blocks submitting.
                bikeFaultBeans.clear();
                bikeFaultBeans.addAll(httpResponse.getData());
                if (bikeFaultBeans.size() > 0) {
                    bikeFaultBeans.get(0).setChecked(true);
                    bikeFaultType.set(bikeFaultBeans.get(0).getSysVaule());
                }
                bikeFaultAdapter.notifyDataSetChanged();
            }
        });
    }

    //获得服务类型
    private void getServiceType() {
        SettingsRepository.getInstance().loadSettings(new BaseObserver<List<ServiceTypeBean>>() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(HttpResponse<List<ServiceTypeBean>> response) {
                serviceTypeBeans.clear();
                serviceTypeBeans.addAll(response.getData());
                if (binding == null) {
                    return;
                }
                // Clears old buttons so a repeated load does not add duplicates.
                binding.groupFirst.removeAllViews();
                for (int i = 0; i < serviceTypeBeans.size(); i++) {
                    ServiceTypeBean serviceTypeBean = serviceTypeBeans.get(i);
                    RadioButton radioButton = new RadioButton(mActivity);
                    // Removing the button drawable hides the radio circle, leaving the selector
                    // background as the only checked cue.
                    radioButton.setButtonDrawable(null);
                    radioButton.setGravity(Gravity.CENTER);
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins((int) mActivity.getResources().getDimension(R.dimen.dp_7),
                            0, (int) mActivity.getResources().getDimension(R.dimen.dp_7), 0);
                    layoutParams.width = (int) mActivity.getResources().getDimension(R.dimen.dp_40);
                    layoutParams.height = (int) mActivity.getResources().getDimension(R.dimen.dp_30);
                    radioButton.setBackgroundResource(R.drawable.selector_project_bg);
                    radioButton.setText(serviceTypeBean.getSysVaule());
                    // getDimension returns pixels, hence the PX unit.
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.font_24));
                    radioButton.setTextColor(Color.WHITE);
                    // The id equals the list index, which the listener in setBinding relies on.
                    // The first button starts checked and sets serviceType, so a non-empty list
                    // gives a default.
                    radioButton.setId(i);
                    radioButton.setChecked(i == 0);
                    if (i == 0) {
                        serviceType.set(serviceTypeBean.getSysVaule());
                    }
                    binding.groupFirst.addView(radioButton, layoutParams);
                }
            }
        });
    }

    private void initAdapter() {
        bikeFaultAdapter = new BikeFaultAdapter(R.layout.item_bike_fault, bikeFaultBeans);
        bikeFaultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the checked row does nothing; otherwise the old row is unchecked, the new
            // one checked, both rows redrawn and the new index and value stored, keeping a single
            // checked row.
            if (bikeFaultPosition == position) {
                return;
            }
            bikeFaultBeans.get(bikeFaultPosition).setChecked(false);
            bikeFaultBeans.get(position).setChecked(true);
            bikeFaultAdapter.notifyItemChanged(bikeFaultPosition);
            bikeFaultAdapter.notifyItemChanged(position);
            bikeFaultPosition = position;
            bikeFaultType.set(bikeFaultBeans.get(bikeFaultPosition).getSysVaule());
        });
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Null only when initLocation failed to create the client.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 关闭定位
     */
    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    public void onClickLocation(View view) {
        // Re-runs the permission check, which starts a new one-shot fix once permission is held.
        requestLocationPermission();
    }

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // Both fine and coarse location must be granted; otherwise an explanation popup shows
        // while the system request runs, and RxPermissions emits true only if every requested
        // permission is granted. The popup closes on either answer.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PermissionPopupHolder.Companion.getInstance().show(mActivity, "位置权限使用", "用于向您获取服务地址时使用。");
            RxPermissions permissionRequester = new RxPermissions(mActivity);
            permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
                //关闭弹框
                PermissionPopupHolder.Companion.getInstance().dismiss();
                if (granted) {
                    startLocation();
                    RxBus.getInstance().post(new EventMessage(10020));
                } else {
                    //权限用户不同意
                    ToastUtils.showShort("请先授予APP定位权限");
                }
            });
        } else {
            startLocation();
        }
    }

    @SuppressLint("CheckResult")
    public void submitOrder(View view) {
        // Checks run in a fixed order and stop at the first empty field with its own toast, so one
        // message appears per tap.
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

        // A reservation time is required only when the remote order type is checked in
        // groupSecond; the same test later decides whether reserve times are sent.
        if (binding.groupSecond.getCheckedRadioButtonId() == R.id.order_type_remote) {
            if (TextUtils.isEmpty(orderTime.get())) {
                ToastUtils.showShort("预约时间不能为空");
                return;
            }
        }

        // Loading shows only after every check passes and is hidden in onFinish.
        showLoading(mActivity, "正在处理");

        postCreateOrderBean.setRelatedStoreId(relatedStoreId.get());
        postCreateOrderBean.setRelatedStoreName(currentShop.get());
        // The repairer id comes straight from UserInfo, not from a field of this view model.
        postCreateOrderBean.setRepairerId(UserInfo.getUserId());
        postCreateOrderBean.setRepairerName(repairName.get());
        postCreateOrderBean.setUserName(customName.get());
        postCreateOrderBean.setCellPhone(customMobile.get());
        postCreateOrderBean.setServiceType(serviceType.get());
        postCreateOrderBean.setOrderType(orderType.get());
        postCreateOrderBean.setBikeFault(bikeFaultType.get());
        postCreateOrderBean.setAddress(address.get());
        postCreateOrderBean.setLatitude(latitude.get());
        postCreateOrderBean.setLongitude(longitude.get());
        // Address and coordinates are sent twice, as the order location and as the app's current
        // position, with the same values.
        postCreateOrderBean.setAppCurrentAddress(address.get());
        postCreateOrderBean.setAppCurrentLatitude(latitude.get());
        postCreateOrderBean.setAppCurrentLongitude(longitude.get());

        if (binding.groupSecond.getCheckedRadioButtonId() == R.id.order_type_remote) {
            // Example: "D 09:00-11:00" splits into day "D" and range "09:00-11:00", giving
            // ReserveTime1 "D 09:00:00" and ReserveTime2 "D 11:00:00".
            String s = orderTime.get();
            String[] split = s.split(" ");
            String start = split[1].split("-")[0] + ":00";
            String end = split[1].split("-")[1] + ":00";
            postCreateOrderBean.setReserveTime1(String.format("%s %s", split[0], start));
            postCreateOrderBean.setReserveTime2(String.format("%s %s", split[0], end));
        } else {
            // Empty strings are sent when there is no reservation, clearing values a previous
            // submit left in the reused bean.
            postCreateOrderBean.setReserveTime1("");
            postCreateOrderBean.setReserveTime2("");
        }

        // The bean is serialized to JSON with Gson and wrapped as the request body.
        RequestBody standardRequestBody = RequestBodyFactory.create(GsonUtils.toJson(postCreateOrderBean));

        WorkOrderRepository.getInstance().rateOrder(standardRequestBody, new BaseObserver<String>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // On success the screen notifies listeners through three RxBus events and then
                // closes itself.
                ToastUtils.showShort("提交成功");
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1001));
                RxBus.getInstance().post(new EventMessage(1006));
                mActivity.finish();
            }
        });
    }

    public void onClickOrderTime(View view) {
        showOrderTimePop();
    }

    /**
     * 展示订单时间DIALOG
     */
    private void showOrderTimePop() {
        // The isShow checks keep repeated taps from showing an open popup again or dismissing a
        // closed one.
        if (null != orderTimePop && !orderTimePop.isShow()) {
            orderTimePop.show();
        }
    }

    /**
     * 取消订单时间DIALOG
     */
    private void cancelOrderTimePop() {
        if (null != orderTimePop && orderTimePop.isShow()) {
            orderTimePop.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the location client before the base cleanup; it is null only if initLocation
        // failed early.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
