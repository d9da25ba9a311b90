/*
 * Backs a fragment list of work orders in the "已派单" state with pull refresh, paged load-more, and
 * per-row refuse, accept, dial and install-info actions. A refresh always reloads page 1 and
 * replaces the list. Load-more advances page and appends rows, and rolls page back on failure.
 * Accepting goes through a permission check, a one-shot AMap location fix, optional reverse
 * geocoding and then the accept request; refusing goes through a reason dialog. Both actions act
 * on the row held in position and, on success, remove it and post RxBus codes, while an incoming
 * code 1001 triggers a refresh.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.event.EventMessage;

import bus.RxBus;

import app.repository.WorkOrderRepository;

import app.util.AddressLookup;

import app.util.InstallPopupHelper;

import app.util.RequestBodyFactory;

import app.dialog.RejectReasonDialog;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

import style.SmartRefreshStyle;

import androidx.activity.result.contract.ActivityResultContracts;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.postBean.PostRefuseOrderBean;
import cn.dalvero.shouhouadminandroid.common.postBean.PostTakeOrderBean;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class ReceiveOrderVM extends BaseFragmentLifecycleVM {

    public WorkOrderAdapter receiveOrderAdapter;
    public SmartRefreshStyle smartRefreshStyle;
    /**
     * Number of the last page requested. Each successful refresh resets it to 1, and each
     * load-more raises it before sending the request.
     */
    private int page = 1;
    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshEvent) {
            // While a load-more is running, the refresh is skipped so that page 1 and an appended
            // page cannot land together. With no adapter yet there is no load-more to wait for.
            if(receiveOrderAdapter == null){
                getRefreshReceiveOrders();
            }else {
                if(!receiveOrderAdapter.getLoadMoreModule().isLoading()){
                    getRefreshReceiveOrders();
                }
            }
        }
    };
    /**
     * Row index from the latest child click. receiveOrder and refuseOrder read it only after their
     * asynchronous steps finish (location, geocoding, dialog input), so it must still point at the
     * intended row when they run.
     */
    private int position = 0;
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationListener mLocationListener;

    private PostTakeOrderBean postTakeOrderBean;
    private PostRefuseOrderBean postRefuseOrderBean;
    private RejectReasonDialog refuseOrderDialog;

    /**
     * A field initializer runs right after the superclass constructor, so mFragment comes from
     * that constructor. The Activity Result API requires registration before the fragment is
     * started, which is why this cannot move into a click handler.
     */
    private final androidx.activity.result.ActivityResultLauncher<String[]> requestPermissionLauncher =
            mFragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                // An empty result map, as returned when the request is cancelled, skips both
                // branches silently. Location starts and event 10020 is posted only when both
                // permissions are granted.
                if (isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION) != null
                        && isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null) {
                    if (isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION) && isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation();
                        RxBus.getInstance().post(new EventMessage(10020));
                    } else {
                        ToastUtils.showShort("请先授予APP权限");
                    }
                }
            });

    public ReceiveOrderVM(BaseFragment fragmentLifecycleOwner, BaseActivity activityLifecycleOwner) {
        super(fragmentLifecycleOwner, activityLifecycleOwner);
        init();
    }

    @Override
    protected void init() {
        // initLocation must run before any accept tap, because startLocation does nothing while
        // mLocationClient is null.
        super.init();
        initRxBus();
        initPostBean();
        initLocation();

        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.autoRefresh.set(true);
        receiveOrderAdapter = new WorkOrderAdapter(R.layout.recycler_item_receive_order, workOrderBeans, mActivity);
        // Only these view ids reach the child-click listener below.
        receiveOrderAdapter.addChildClickViewIds(R.id.tv_ro_refuse_order, R.id.tv_ro_accept_order, R.id.tv_ro_copy, R.id.tv_ro_user_phone, R.id.rv_ro_install_list);

        //上拉加载
        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreReceiveOrders();
            }
        });

        receiveOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.position = position;
            // The copy view has no action of its own and falls through to dial the same phone
            // number as the phone view.
            switch (view.getId()) {
                case R.id.tv_ro_refuse_order://拒接
                    showRefuseOrderDialog();
                    break;
                case R.id.tv_ro_accept_order: //立即接单
                    requestLocationPermission();
                    break;
                case R.id.tv_ro_copy:
                case R.id.tv_ro_user_phone://联系用户电话
                    PhoneUtils.dial(workOrderBeans.get(position).getCellPhone());
                    break;
                case R.id.rv_ro_install_list://安装信息列表弹框
                    InstallPopupHelper.INSTANCE.showInstallContent(mContext, workOrderBeans.get(position).getShopDetailList());
                    break;
            }
        });
    }

    private void initRxBus() {
        // Tied to mFragment and disposed in onDestroy. Only code 1001 is handled here; every other
        // code is ignored.
        rxbusDisposable = RxBus.getInstance().observe(mFragment, EventMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventMessage -> {
                    if (eventMessage.getCode() == 1001) {
                        getRefreshReceiveOrders();
                    }
                });
    }

    //请求定位权限
    private void requestLocationPermission() {
        // When permission is already granted, location starts directly and event 10020 is not
        // posted; that event is posted only after a fresh grant.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        } else {
            requestPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * 获取刷新接单信息
     */
    private void getRefreshReceiveOrders() {
        smartRefreshStyle.finishRefresh.set(false);
        // Always asks for page 1 with an empty second filter, whatever page currently holds.
        WorkOrderRepository.getInstance().queryWorkOrders("已派单", "", 1, new BaseObserver<List<WorkOrderBean>>() {
            @Override
            public void onFinish() {
                smartRefreshStyle.finishRefresh.set(true);
            }

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                // page goes back to 1 only on success, so a failed refresh leaves the load-more
                // position unchanged.
                page = 1;
                workOrderBeans.clear();
                receiveOrderAdapter.notifyDataSetChanged();
                workOrderBeans.addAll(response.getData());
                receiveOrderAdapter.notifyItemRangeInserted(0, workOrderBeans.size());

                // getTotal is compared with the loaded count. For example, a total of 25 with 10
                // rows loaded calls loadMoreComplete and keeps load-more available, while 25 of 25
                // calls loadMoreEnd.
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 加载更多接单信息
     */
    private void getLoadMoreReceiveOrders() {
        // page is raised before the request so the request asks for the next page. The failure
        // handlers lower it again so a retry repeats the same page: 2 becomes 3, the request
        // fails, and page goes back to 2.
        page++;
        WorkOrderRepository.getInstance().queryWorkOrders("已派单", "", page, new BaseObserver<List<WorkOrderBean>>() {
            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
                // The check keeps page from dropping below 1.
                if (page > 1) {
                    page--;
                }
                receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFalse(Throwable e) {
                super.onFalse(e);
                if (page > 1) {
                    page--;
                }
                receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                // An empty page ends load-more without inserting anything.
                if (response.getData().size() == 0) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    workOrderBeans.addAll(response.getData());
                    // The insert starts at the old size: 10 rows plus 10 new rows gives a size of
                    // 20, so the range starts at 10 with a count of 10.
                    receiveOrderAdapter.notifyItemRangeInserted(workOrderBeans.size() - response.getData().size(), response.getData().size());

                    if (workOrderBeans.size() >= response.getTotal()) {
                        receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            // An empty override, so BaseObserver's own onFinish does not run for load-more
            // requests.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 接单
     */
    private void receiveOrder(double longitude, double latitude, String address) {
        showLoading(mContext, "正在处理...");
        // One request bean is reused for every accept, and all four of its fields are overwritten
        // each time.
        postTakeOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postTakeOrderBean.setLongitude(longitude);
        postTakeOrderBean.setLatitude(latitude);
        postTakeOrderBean.setAddress(address);

        WorkOrderRepository.getInstance().reviewOrder(RequestBodyFactory.create(GsonUtils.toJson(postTakeOrderBean)), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                receiveOrderAdapter.removeAt(position);
                // Codes 1000, 1002 and 1007 are for other subscribers; this view model reacts only
                // to 1001.
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1002));
                RxBus.getInstance().post(new EventMessage(1007));
            }
        });
    }

    /**
     * 拒绝
     */
    private void refuseOrder(String reason) {
        showLoading(mContext, "正在处理...");
        postRefuseOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postRefuseOrderBean.setReason(reason);
        WorkOrderRepository.getInstance().updateOrder(RequestBodyFactory.create(GsonUtils.toJson(postRefuseOrderBean)), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // The dialog closes only on success, so after a failed request it stays open with
                // the reason ready to send again.
                cancelRefuseOrderDialog();
                receiveOrderAdapter.removeAt(position);
                RxBus.getInstance().post(new EventMessage(1000));
            }
        });
    }

    private void initPostBean() {
        postRefuseOrderBean = new PostRefuseOrderBean();
        postTakeOrderBean = new PostTakeOrderBean();
    }

    /** 拒接弹框 */
    private void showRefuseOrderDialog() {
        // Posted to the UI thread and skipped when the activity is missing or finishing, because a
        // dialog cannot be shown on a finishing activity.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            // The dialog and its listeners are created once, on the first refuse tap, and reused
            // afterwards.
            if (refuseOrderDialog == null) {
                refuseOrderDialog = new RejectReasonDialog(mActivity);
                refuseOrderDialog.setLeftListener(v -> cancelRefuseOrderDialog()).setReasonListener((contentString, v) -> refuseOrder(contentString));
            }
            if (!refuseOrderDialog.isShowing()) {
                refuseOrderDialog.show();
            }

        });
    }

    private void cancelRefuseOrderDialog() {
        if (refuseOrderDialog != null && refuseOrderDialog.isShowing()) {
            refuseOrderDialog.cancel();
        }
    }

    /*-----高德定位-------*/
//    定位
    private void initLocation() {
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(BaseApplication.context);
            // The client is stopped first because only one fix is wanted. Error code 0 means a
            // usable fix. When the fix carries no address, reverse geocoding supplies one before
            // the order is accepted.
            mLocationListener = location -> {//定位完成获取位置数据 在回调里面处理相应位置数据
                stopLocation();
                if (location != null && location.getErrorCode() == 0) {
                    if (TextUtils.isEmpty(location.getAddress())) {
                        AddressLookup.INSTANCE.reverseGeocode(mContext, location.getLongitude(), location.getLatitude(), address -> {
                            receiveOrder(location.getLongitude(), location.getLatitude(), address);
                        });
                    } else {
                        receiveOrder(location.getLongitude(), location.getLatitude(), location.getAddress());
                    }
                } else {
                    // Closes the loading dialog that startLocation opened, since no request will
                    // follow to close it.
                    closeLoading();
                    ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                }
            };
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 使用高精度模式定位
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(15000);
            // The options ask for one high-accuracy fix with a 15000 ms network timeout.
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            // If the client constructor throws, mLocationClient stays null, so startLocation and
            // stopLocation do nothing afterwards.
            stopLocation();
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void startLocation() {
        if (mLocationClient != null) {
            // The loading text shown here is closed on the location-failure path in the
            // listener.
            showLoading(mContext, "正在获取位置信息...");
            mLocationClient.startLocation();
        }
    }

    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /** The list loads each time it shows; nothing else starts its first load. */
    @Override
    public void onResume() {
        onRefreshListener.onRefresh(null);
    }

    @Override
    public void onDestroy() {
        // The bus subscription is disposed before the base class tears down, so no event reaches
        // this view model after destruction.
        RxBus.getInstance().dispose(rxbusDisposable);
        super.onDestroy();
    }
}
