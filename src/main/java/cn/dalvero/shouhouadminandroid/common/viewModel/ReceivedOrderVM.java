/*
 * Drives the fragment's list of accepted work orders. It pages orders from WorkOrderRepository
 * into WorkOrderAdapter, and turns row taps into dialogs, phone calls, or a one-shot location fix
 * followed by a status request. A tap records the row index in position and, for actions that need
 * a location, the action kind in onClickType. The location listener reads both later to choose the
 * request, so these fields carry state across the permission, location and network steps. Each
 * successful status change removes the row and posts RxBus event codes, and an incoming code 1002
 * triggers a reload of page one.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.event.EventMessage;

import listener.OnSureReasonClickListener;

import app.repository.RecordRepository;
import app.repository.WorkOrderRepository;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableField;

import app.dialog.HandleReasonDialog;
import app.dialog.RejectReasonDialog;

import app.util.AddressLookup;
import app.util.InstallPopupHelper;
import app.util.RequestBodyFactory;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.postBean.PostDepartureOrderBean;
import cn.dalvero.shouhouadminandroid.common.postBean.PostFinishOrderBean;
import cn.dalvero.shouhouadminandroid.common.postBean.PostRefuseOrderBean;
import cn.dalvero.shouhouadminandroid.utils.pop.DisposeResultPop;
import cn.dalvero.shouhouadminandroid.utils.pop.RemarkPop;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import androidx.activity.result.contract.ActivityResultContracts;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

import style.SmartRefreshStyle;

import bus.RxBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReceivedOrderVM extends BaseFragmentLifecycleVM {

    public WorkOrderAdapter receiveOrderAdapter;

    public SmartRefreshStyle smartRefreshStyle;

    private RemarkPop remarkPop;
    private RejectReasonDialog refuseOrderDialog;
    private DisposeResultPop disposeResultPop;
    private HandleReasonDialog disposeResultDialog;
    /**
     * Result text confirmed in the dispose-result dialog; the location listener reads it only for
     * onClickType 1 and passes it to completeOrder as the repair result.
     */
    private ObservableField<String> disposeResult = new ObservableField<>("");
    private PostRefuseOrderBean postRefuseOrderBean;
    private PostDepartureOrderBean postDepartureOrderBean;
    private PostFinishOrderBean postFinishOrderBean;

    /**
     * Last page requested. Load-more advances it before the request and rolls it back on failure;
     * a successful refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Index of the last tapped row. The request methods and popups read it later, so it must still
     * point at the same order when their callbacks run.
     */
    private int position = 0;
    /**
     * The same list instance is handed to the adapter, so every change made here is followed by a
     * matching notify call.
     */
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();

    /**
     * Cache of dispose-result choices; the list is fetched only while it is empty.
     */
    private List<DisposeResultBean> disposeResultBeanList = new ArrayList<>();

    /**
     * Stays -1 until the first location-bound tap; with -1, a location result matches no case and
     * sends no request.
     */
    private int onClickType = -1;//0 出发维修、 1 处理完成  2:到店安装完成

    public ReceivedOrderVM(BaseFragment lifeCycle, BaseActivity model) {
        super(lifeCycle, model);
        init();
    }


    @Override
    protected void init() {
        super.init();

        // The post beans and the location client are built before the adapter, so no tap can reach
        // them while they are null.
        initRxbus();
        initPop();
        initPostBean();
        initLocation();

        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.enableRefresh.set(true);

        receiveOrderAdapter = new WorkOrderAdapter(R.layout.recycler_item_received_order, workOrderBeans, mActivity);
        // Only the ids registered here are routed to the child click listener below.
        receiveOrderAdapter.addChildClickViewIds(R.id.btn_go_repair_order, R.id.btn_complete_order, R.id.tv_user_mobile_call, R.id.tv_refuse_order, R.id.tv_remark, R.id.tv_install_pic_more);

        receiveOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Writes the outer field, which the lambda parameter shadows.
            ReceivedOrderVM.this.position = position;
            switch (view.getId()) {
                case R.id.btn_go_repair_order:
                    onClickType = 0;
                    requestLocationPermission();
                    break;
                case R.id.btn_complete_order:
                    // Orders whose type contains "到店安装" go straight to the location step and
                    // install completion. Other orders first ask for a result in the
                    // dispose-result dialog, which then requests location itself.
                    if (workOrderBeans.get(ReceivedOrderVM.this.position).getOrderType().contains("到店安装")){
                        onClickType = 2;
                        requestLocationPermission();
                    }else{
                        onClickType = 1;
                        showDisposeResultDialog();
                    }
                    break;
                case R.id.tv_install_user_mobile:
                case R.id.tv_user_mobile_call:
                    PhoneUtils.dial(workOrderBeans.get(ReceivedOrderVM.this.position).getCellPhone());
                    break;
                case R.id.tv_refuse_order:
                    showRefuseOrderDialog();
                    break;
                case R.id.tv_remark:
                    showRemarkPop();
                    break;
                case R.id.tv_install_pic_more:
                    InstallPopupHelper.INSTANCE.showInstallContent(mContext, workOrderBeans.get(ReceivedOrderVM.this.position).getShopDetailList());
                    break;
            }
        });
        // Each load-more fetches the next page; see getLoadMoreReceivedOrders for how page and the
        // end state are kept.
        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreReceivedOrders();
            }
        });
    }


    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout event) {
            // This field initializer runs before init() creates the adapter, so the null check
            // covers a refresh that arrives that early.
            if (receiveOrderAdapter == null) {
                getRefreshReceivedOrders();
                return;
            }
            // A refresh is skipped while a load-more is running, so clearing the list cannot
            // interleave with an append whose insert offset depends on the old size.
            if (!receiveOrderAdapter.getLoadMoreModule().isLoading()) {
                getRefreshReceivedOrders();
            }
        }
    };

    private void requestLocationPermission() {
        // If both permissions are already granted, location starts at once; otherwise the
        // launcher's callback starts it after the user answers.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        } else {
            requestPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });
        }
    }

    private void getLoadMoreReceivedOrders() {
        // For example, with page at 1 this requests page 2. If that fails, page returns to 1, so a
        // retry asks for page 2 again.
        page++;
        WorkOrderRepository.getInstance().queryWorkOrders("已接单","", page, new BaseObserver<List<WorkOrderBean>>() {
            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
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
                // An empty page ends paging and leaves the list unchanged.
                if (response.getData().size() == 0) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    workOrderBeans.addAll(response.getData());
                    // The insert starts at the old size. For example, 20 rows plus 10 new rows
                    // gives 30 rows, inserted from index 20 with a count of 10.
                    receiveOrderAdapter.notifyItemRangeInserted(workOrderBeans.size() - response.getData().size(), response.getData().size());
                    // Paging stops once the rows held reach the server's total; for example, 30
                    // rows against a total of 30 calls loadMoreEnd.
                    if (workOrderBeans.size() >= response.getTotal()) {
                        receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    private void getRefreshReceivedOrders() {
        // Set to false here and back to true in onFinish, which marks the refresh indicator as
        // active for the span of the request.
        smartRefreshStyle.finishRefresh.set(false);
        WorkOrderRepository.getInstance().queryWorkOrders("已接单","", 1, new BaseObserver<List<WorkOrderBean>>() {
            @Override
            public void onFinish() {
                smartRefreshStyle.finishRefresh.set(true);
            }

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                // page is reset only on success, so a failed refresh leaves the current paging
                // position as it was.
                page = 1;
                workOrderBeans.clear();
                // The list is cleared and notified before the new rows are added, so the insert
                // below can start at 0 with the full count.
                receiveOrderAdapter.notifyDataSetChanged();
                workOrderBeans.addAll(response.getData());
                receiveOrderAdapter.notifyItemRangeInserted(0, workOrderBeans.size());
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void initRxbus() {
        rxbusDisposable = RxBus.getInstance()
                .observe(mFragment, EventMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only event code 1002 is handled; every other code is ignored.
                    if (event.getCode() == 1002) {
                        getRefreshReceivedOrders();
                    }

                });
    }

    private void initPostBean() {
        postRefuseOrderBean = new PostRefuseOrderBean();
        postDepartureOrderBean = new PostDepartureOrderBean();
        postFinishOrderBean = new PostFinishOrderBean();
    }

    public AMapLocationListener mLocationListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(BaseApplication.context);
            //设置定位回调监听
            mLocationListener = aMapLocation -> {
                // The client runs in once-location mode; stopping it first leaves it idle before
                // the next startLocation.
                stopLocation();
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    // When the SDK returns no address text, the address comes from AddressLookup's
                    // reverse geocoding before the same onClickType dispatch runs.
                    if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                        AddressLookup.INSTANCE.reverseGeocode(mContext, aMapLocation.getLongitude(), aMapLocation.getLatitude(), address -> {
                            switch (onClickType) {
                                case 0:
                                    // Longitude is passed first, and the target methods store that
                                    // first argument as the longitude.
                                    changeOrderStatusGoingRepair(aMapLocation.getLongitude(), aMapLocation.getLatitude(), address);
                                    break;
                                case 1:
                                    completeOrder(disposeResult.get(), aMapLocation.getLongitude(), aMapLocation.getLatitude(), address);
                                    break;
                                case 2:
                                    completeInstallOrder(aMapLocation.getLongitude(), aMapLocation.getLatitude(), address);
                                    break;
                            }
                        });
                    } else {
                        switch (onClickType) {
                            case 0:
                                changeOrderStatusGoingRepair(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAddress());
                                break;
                            case 1:
                                completeOrder(disposeResult.get(), aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAddress());
                                break;
                            case 2:
                                completeInstallOrder(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAddress());
                                break;
                        }
                    }
                } else {
                    // Closes the loading shown by startLocation; on success the request's own
                    // onFinish closes it instead.
                    closeLoading();
                    ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                }
            };
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            mLocationOption.setOnceLocation(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(15000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            // If construction fails, mLocationClient can stay null, and startLocation then does
            // nothing.
            stopLocation();
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        if (null != mLocationClient) {
            // The loading stays up until the location listener fails or the request started from
            // the listener finishes.
            showLoading(mContext, "正在获取位置信息...");
            mLocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    private void stopLocation() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }


    private void initPop() {
        if (disposeResultPop == null) {
            // Built once and reused; its two listeners dismiss the pop, and a picked reason is
            // copied into the dispose-result dialog if that dialog exists.
            disposeResultPop = (DisposeResultPop) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new DisposeResultPop(mContext));
            disposeResultPop.setClickListener(v -> {
                        cancelDisposeResultPop();
                    }).setReasonListener((content, view) -> {
                        cancelDisposeResultPop();
                        if (disposeResultDialog != null) {
                            disposeResultDialog.setReason(content);
                        }
                    });
        }
    }

    /**
     * A field initializer runs after the superclass constructor and before init(), so this
     * registration relies on mFragment being set by then.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            mFragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                // If either key is missing from the result map, nothing happens and no toast is
                // shown.
                if (isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION) != null &&
                        isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null) {
                    // Both permissions must be granted; a single denial shows the toast, and
                    // location does not start.
                    if (isGranted.get(Manifest.permission.ACCESS_FINE_LOCATION) &&
                            isGranted.get(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation();
                    } else {
                        ToastUtils.showShort("请先授予APP权限");
                    }
                }
            });


    private void refuseOrder(String reason) {
        showLoading(mContext, "正在处理...");
        // The reused bean is overwritten with the order at position and the entered reason before
        // it is serialized to JSON.
        postRefuseOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postRefuseOrderBean.setReason(reason);

        WorkOrderRepository.getInstance().updateOrder(RequestBodyFactory.create(GsonUtils.toJson(postRefuseOrderBean)), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                cancelRefuseOrderDialog();
                // On success the dialog closes, the row is removed, and code 1000 is posted. On
                // failure only the loading closes, so the dialog stays open for another try.
                receiveOrderAdapter.removeAt(position);
                RxBus.getInstance().post(new EventMessage(1000));
            }
        });
    }

    /**
     * Callers pass the location's longitude as the first argument and its latitude as the second;
     * despite the parameter names, setLongitude receives the first and setLatitude the second.
     */
    private void changeOrderStatusGoingRepair(double latitude, double longitude, String address) {
        showLoading(mContext, "正在处理...");
        postDepartureOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postDepartureOrderBean.setLongitude(latitude);
        postDepartureOrderBean.setLatitude(longitude);
        postDepartureOrderBean.setAddress(address);

        // The departure body is sent through the repository's cancelOrder call; success removes
        // the row and posts codes 1000, 1003 and 1008.
        WorkOrderRepository.getInstance().cancelOrder(RequestBodyFactory.create(GsonUtils.toJson(postDepartureOrderBean)), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                receiveOrderAdapter.removeAt(position);
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1003));
                RxBus.getInstance().post(new EventMessage(1008));


            }
        });
    }

    private void completeOrder(String result, double latitude, double longitude, String address) {
        // The row is read before the request. Its totalFee goes into the body, while payMethod is
        // sent empty and actualTotalFee as 0.
        WorkOrderBean workOrderBean = workOrderBeans.get(position);
        showLoading(mContext, "正在处理...");
        postFinishOrderBean.setOrderCode(workOrderBean.getOrderCode());
        postFinishOrderBean.setLongitude(latitude);
        postFinishOrderBean.setLatitude(longitude);
        postFinishOrderBean.setRepairResult(result);
        postFinishOrderBean.setPayMethod("");
        postFinishOrderBean.setTotalFee(workOrderBean.getTotalFee());
        postFinishOrderBean.setActualTotalFee(0);
        postFinishOrderBean.setAddress(address);


        // Both completion paths share postFinishOrderBean and assignOrder; each one overwrites
        // every field it sets before serializing.
        WorkOrderRepository.getInstance().assignOrder(RequestBodyFactory.create(GsonUtils.toJson(postFinishOrderBean)), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                receiveOrderAdapter.removeAt(position);
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1004));
            }
        });
    }

    private void completeInstallOrder(double latitude, double longitude, String address) {
        WorkOrderBean workOrderBean = workOrderBeans.get(position);
        showLoading(mContext, "正在处理...");
        postFinishOrderBean.setOrderCode(workOrderBean.getOrderCode());
        postFinishOrderBean.setLongitude(latitude);
        postFinishOrderBean.setLatitude(longitude);
        postFinishOrderBean.setRepairResult("");
        postFinishOrderBean.setPayMethod("");
        // Install completion sends no fee and an empty repair result, and skips the dispose-result
        // dialog entirely.
        postFinishOrderBean.setTotalFee(0);
        postFinishOrderBean.setActualTotalFee(0);
        postFinishOrderBean.setAddress(address);
        postFinishOrderBean.setRepairResult("");

        WorkOrderRepository.getInstance().assignOrder(RequestBodyFactory.create(GsonUtils.toJson(postFinishOrderBean)), new BaseObserver<String>() {
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                receiveOrderAdapter.removeAt(position);
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1004));
            }
        });
    }


    private void showRemarkPop() {
        if (remarkPop == null) {
            // The pop is built once. Its confirm listener reads position when the user confirms,
            // so it updates whichever row was last tapped.
            remarkPop = (RemarkPop) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new RemarkPop(mContext));
            remarkPop.setOnSureReasonClickListener(new OnSureReasonClickListener() {
                        @Override
                        public void onSureReasonClick(String reason, View view) {
                            // The remark is written into the local bean and only that row is
                            // redrawn; nothing is sent from here.
                            workOrderBeans.get(position).setRemark(reason);
                            receiveOrderAdapter.notifyItemChanged(position);
                        }
                    });
        }
        // The order code is set again on every show, because the same pop instance serves every
        // row.
        remarkPop.setOrderCode(workOrderBeans.get(position).getOrderCode());
        remarkPop.show();
    }


    private void showRefuseOrderDialog() {
        Runnable runnable = () -> {
            // Showing a dialog on a missing or finishing activity would fail, so the runnable just
            // returns.
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            // The dialog is created once. Its confirm listener sends the refusal and its left
            // button closes the dialog.
            if (refuseOrderDialog == null) {
                refuseOrderDialog = new RejectReasonDialog(mActivity);
                refuseOrderDialog.setLeftListener(v -> {
                    cancelRefuseOrderDialog();

                }).setReasonListener((content, view) -> {
                    refuseOrder(content);
                });
            }
            // The isShowing check keeps a second tap from showing the dialog twice.
            if (!refuseOrderDialog.isShowing()) {
                refuseOrderDialog.show();
            }

        };
        // Runs on the UI thread, because dialog creation and show must happen there.
        ThreadUtils.runOnUiThread(runnable);
    }

    private void showDisposeResultDialog() {
        Runnable runnable = () -> {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            if (disposeResultDialog == null) {
                disposeResultDialog = new HandleReasonDialog(mActivity);
                disposeResultDialog.setExtraListener(view -> {
                    // The first tap fetches the choices and shows the pop when they arrive; later
                    // taps show the cached list directly.
                    if (disposeResultBeanList.size() == 0) {
                        getDisposeResultData();
                    } else {
                        showDisposeResultPop();
                    }
                }).setLeftListener(v -> {
                    cancelDisposeResultDialog();

                }).setReasonListener((content, view) -> {
                    // Closes the dialog, stores the text, and then starts the location step, which
                    // ends in completeOrder because onClickType is 1.
                    cancelDisposeResultDialog();
                    disposeResult.set(content);
                    requestLocationPermission();
                });
            }
            if (!disposeResultDialog.isShowing()) {
                disposeResultDialog.show();
            }

        };
        ThreadUtils.runOnUiThread(runnable);
    }

    private void showDisposeResultPop() {
        // isShow guards against showing the same pop twice.
        if (!disposeResultPop.isShow()) {
            disposeResultPop.show();
        }
    }

    private void getDisposeResultData() {
        showLoading(mActivity, "正在获取数据");
        // The received list replaces the cache and the pop's data. An empty response leaves the
        // cache empty, so the next tap fetches again.
        RecordRepository.getInstance().fetchRecord(1, new BaseObserver<List<DisposeResultBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<List<DisposeResultBean>> response) {
                disposeResultBeanList.clear();
                disposeResultBeanList.addAll(response.getData());
                disposeResultPop.setDisposeResultBeans(response.getData());
                showDisposeResultPop();
            }
        });
    }

    private void cancelRefuseOrderDialog() {
        // Closing is skipped when the dialog was never created or is already hidden.
        if (refuseOrderDialog != null && refuseOrderDialog.isShowing()) {
            refuseOrderDialog.cancel();
        }
    }

    private void cancelDisposeResultDialog() {
        if (disposeResultDialog != null && disposeResultDialog.isShowing()) {
            disposeResultDialog.cancel();
        }
    }

    private void cancelDisposeResultPop() {
        // Dismissing is skipped when the pop was never created or is already hidden.
        if (disposeResultPop != null && disposeResultPop.isShow()) {
            disposeResultPop.dismiss();
        }
    }


    /** The list loads each time it shows; nothing else starts its first load. */
    @Override
    public void onResume() {
        onRefreshListener.onRefresh(null);
    }

    @Override
    public void onDestroy() {
        // The bus subscription made in initRxbus is released before the base cleanup runs.
        RxBus.getInstance().dispose(rxbusDisposable);
        super.onDestroy();
    }

}
