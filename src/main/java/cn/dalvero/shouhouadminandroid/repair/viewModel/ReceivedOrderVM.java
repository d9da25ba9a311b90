/*
 * Shows the accepted work orders (status "已接单") as a paged list and runs the actions on each row:
 * set off for repair, complete, refuse, or call the customer. Setting off and completing both need
 * one location fix. A click saves the row index and an action type in shared fields, the location
 * permission is checked, location starts, and the location callback uses onClickType to choose
 * which request to send. Completing first goes through a result dialog, and the chosen text is
 * stored in disposeResult before location is requested. A successful action removes the row and
 * posts bus events, and a bus event with code 1002 reloads the first page.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import android.Manifest.permission;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableField;

import adapter.ReceiveOrderAdapter;
import api.DisposeResultApi;
import api.OrderApi;
import app.AppContext;
import baseadapter.BaseRecyclerAdapter;
import bus.RxBus;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.repair.bean.DisposeResultBean;
import cn.dalvero.shouhouadminandroid.repair.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostDepartureOrderBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostFinishOrderBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostRefuseOrderBean;
import cn.dalvero.shouhouadminandroid.utils.pop.DisposeResultPop;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wang.mvvmcore.base.baseViewModel.BaseFragmentLifecycleVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import contract.RequestPermissionsContract;
import dialog.DisposeResultDialog;
import dialog.RefuseOrderDialog;
import event.RxEvent;
import fragment.BaseFragment;
import host.ViewModelHost;
import listener.OnRefreshListener;
import loadmore.OnLoadMoreListener;
import location.LocationClient;
import location.LocationListener;
import location.LocationOption;
import location.LocationResult;
import observer.RxConsumer;
import popup.OrderTimeConfig;
import refresh.RefreshLayout;
import schedulers.MainSchedulers;
import service.OrderService;
import style.SmartRefreshStyle;
import util.RequestBodyUtils;

//已接单
public class ReceivedOrderVM extends BaseFragmentLifecycleVM {

    /**
     * Result text chosen in the completion dialog. handleLocationResult reads it when the fix
     * arrives, so it must be set before location starts for action type 1.
     */
    private ObservableField<String> disposeResult = new ObservableField<>("");//处理结果

    /**
     * Last page loaded. A refresh resets it to 1, each load-more raises it before the request, and
     * a failed load-more lowers it again, so it stays at least 1.
     */
    private int page = 1;
    /**
     * Adapter index of the row whose button was clicked last. The request bodies and the row
     * removal on success all use this single index.
     */
    private int position = 0;
    /**
     * The adapter holds this same list, so each change here must be followed by the matching
     * notify call.
     */
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();
    //处理结果实体列表
    private List<DisposeResultBean> disposeResultBeanList = new ArrayList<>();
    //处理结果选择弹窗
    private DisposeResultPop disposeResultPop;

    //完成订单 处理结果选择 弹窗
    private DisposeResultDialog disposeResultDialog;
    //拒单 输入原因弹窗
    private RefuseOrderDialog refuseOrderDialog;

    /**
     * These request beans are created once in initPostBean and reused. Each call overwrites their
     * fields before turning them into JSON.
     */
    private PostRefuseOrderBean postRefuseOrderBean;//拒单参数
    private PostDepartureOrderBean postDepartureOrderBean;//前往维修参数
    private PostFinishOrderBean postFinishOrderBean;//完成订单参数

    //点击改动类型 0：前往维修  1 完成订单
    private int onClickType = -1;

    /**
     * Bound state for the refresh layout. refreshFinished is false while a first-page request is
     * running and is set back to true in that request's onFinish.
     */
    public SmartRefreshStyle smartRefreshStyle;
    public ReceiveOrderAdapter receiveOrderAdapter;

    /**
     * Stays null if building it in initLocation throws; startLocation and stopLocation then do
     * nothing.
     */
    public LocationClient mLocationClient = null;
    public LocationOption mLocationOption = null;
    public LocationListener mLocationListener;

    /**
     * The constructor calls init itself, so the adapter, dialogs and location client are ready as
     * soon as the object exists.
     */
    public ReceivedOrderVM(BaseFragment mFragment, ViewModelHost mContext) {
        super(mFragment, mContext);
        init();
    }

    @Override
    public void init() {
        super.init();
        initRxbus();
        initPop();
        //初始化 所有参数类型
        initPostBean();
        initLocation();
        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.enableRefresh.set(true);

        // The adapter wraps workOrderBeans, so the fetch methods change that list and then notify
        // the adapter.
        receiveOrderAdapter = new ReceiveOrderAdapter(workOrderBeans);
        receiveOrderAdapter.onItemChildClickListener = (adapter, view, position) -> handleItemChildClick(adapter, view, position);
        // Load-more calls getLoadMoreReceivedOrders, which raises page before it sends the
        // request.
        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore() {
                getLoadMoreReceivedOrders();
            }
        });
    }

    /**
     * Pull-to-refresh is skipped while load-more is running, so the two requests can't both
     * rewrite the list and page at once. With no adapter yet it refreshes anyway.
     */
    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //已接单 刷新
            if (receiveOrderAdapter == null) {
                getRefreshReceivedOrders();
                return;
            }
            if (!receiveOrderAdapter.getLoadMoreModule().isLoading()) {
                getRefreshReceivedOrders();
            }
        }
    };

    private void getRefreshReceivedOrders() {
        smartRefreshStyle.refreshFinished.set(false);
        OrderApi.getInstance().getWorkOrders("已接单", 1, new BaseObserver<List<WorkOrderBean>>(){

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                // Success replaces the list: clear and notify, then add page 1 and notify the
                // range from 0. For example, 10 rows with a total of 25 calls loadMoreComplete,
                // while 8 rows with a total of 8 calls loadMoreEnd.
                page = 1;
                workOrderBeans.clear();
                receiveOrderAdapter.notifyDataSetChanged();
                workOrderBeans.addAll(response.getData());
                receiveOrderAdapter.notifyItemRangeInserted(0, workOrderBeans.size());
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                smartRefreshStyle.refreshFinished.set(true);
            }
        });
    }

    private void getLoadMoreReceivedOrders() {
        // Raised before the request, so after page 2 has loaded this asks for page 3.
        page++;
        OrderApi.getInstance().getWorkOrders("已接单", page, new BaseObserver<List<WorkOrderBean>>(){

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                workOrderBeans.addAll(response.getData());
                // The inserted range starts at the old size. With 20 rows and 10 new ones the list
                // holds 30, and the adapter is told start 20, count 10.
                receiveOrderAdapter.notifyItemRangeInserted(workOrderBeans.size() - response.getData().size(), response.getData().size());
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFail(OkhttpException error) {
                super.onFail(error);
                // Undo the page step so a retry asks for the same page again; the guard keeps page
                // at 1 or more.
                if (page > 1) {
                    page--;
                }
                receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFalse(Throwable throwable) {
                super.onFalse(throwable);
                // Same rollback for the other failure path, then the load-more module is told the
                // load failed.
                if (page > 1) {
                    page--;
                }
                receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void initPostBean(){
        postRefuseOrderBean = new PostRefuseOrderBean();
        postDepartureOrderBean = new PostDepartureOrderBean();
        postFinishOrderBean = new PostFinishOrderBean();
    }

    private void initRxbus(){
        // Events are delivered on the main thread. The consumer is kept in rxbusDisposable so
        // onDestroy can unsubscribe it.
        RxConsumer<RxEvent> rxConsumer = new RxConsumer<>(event -> handleRxEvent(event));
        RxBus.getDefault().toObservable(mFragment)
                .observeOn(MainSchedulers.mainThread())
                .subscribe(rxConsumer);
        rxbusDisposable = rxConsumer;
    }

    private void initPop(){
        // The null check builds the popup and its listeners only once.
        if (disposeResultPop == null) {
            // The config lets the popup close on a back press or a touch outside it.
            OrderTimeConfig orderTimeConfig = new OrderTimeConfig();
            orderTimeConfig.dismissOnBackPressed = true;
            orderTimeConfig.dismissOnTouchOutside = true;
            disposeResultPop = new DisposeResultPop(mContext);
            disposeResultPop.a = orderTimeConfig;
            disposeResultPop.onCancelListener = view -> cancelDisposeResultPopAction(view);
            disposeResultPop.onSelectListener = (item, view) -> applyDisposeResultPopSelect(item, view);
        }
    }

    private void handleRxEvent(RxEvent event) throws Throwable {
        // Only code 1002 is handled, and it reloads page 1; every other code is ignored.
        switch (event.code) {
            case 1002:
                getRefreshReceivedOrders();
                break;
        }
    }

    private void initLocation() {
        try {
            // Built with the application context. If any setup step throws, the client is stopped
            // (when it exists) and the error is logged.
            mLocationClient = new LocationClient(AppContext.context);
            mLocationListener = result -> handleLocationResult(result);
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new LocationOption();
            mLocationOption.locationMode = 3;
            // One fix per start, with a 15 second timeout; handleLocationResult also stops the
            // client on every result.
            mLocationOption.onceLocation = true;
            mLocationOption.timeoutMillis = 15000L;
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            stopLocation();
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void startLocation() {
        if (null != mLocationClient) {
            // This loading indicator is closed when location fails, or by the onFinish of the
            // request started from the result.
            showLoading(mContext, "正在获取位置信息...");
            // 开始定位
            mLocationClient.startLocation();
        }
    }

    private void stopLocation() {
        if (null != mLocationClient) {
            // 停止定位
            mLocationClient.stopLocation();
        }
    }

    private void handleLocationResult(LocationResult result) {
        // The client is stopped first because each action needs only one fix. Only a non-null
        // result with errorCode 0 counts; anything else closes loading and shows a toast.
        stopLocation();
        if (result != null && result.errorCode == 0) {
            switch (onClickType) {
                case 0:
                    //接单成功后前往维修
                    changeOrderStatusGoingRepair(result.longitude, result.latitude);
                    break;
                case 1:
                    //订单完成
                    completeOrder(disposeResult.get(), result.longitude, result.latitude);
                    break;
                default:
                    break;
            }
        } else {
            closeLoading();
            ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
        }
    }

    /**
     * The caller passes longitude first and latitude second, and they go to setLongitude and
     * setLatitude in that order.
     */
    private void changeOrderStatusGoingRepair(double lan, double lon) {
        showLoading(mContext, "正在处理...");
        // The order code comes from the row at the index saved by the click.
        postDepartureOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postDepartureOrderBean.setLongitude(lan);
        postDepartureOrderBean.setLatitude(lon);
        ((OrderService) OrderApi.getInstance().service)
                .departOrder(RequestBodyUtils.createJsonBody(GsonUtils.toJson(postDepartureOrderBean)))
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(){

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // On success the row leaves this list, and codes 1000, 1003 and 2002 are posted on
                // the bus.
                receiveOrderAdapter.removeAt(position);
                RxBus.getDefault().post(new RxEvent(1000));
                RxBus.getDefault().post(new RxEvent(1003));
                RxBus.getDefault().post(new RxEvent(2002));
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void completeOrder(String result, double lan, double lon) {
        // The row is read once; its order code and total fee fill the request.
        WorkOrderBean workOrderBean = workOrderBeans.get(position);
        showLoading(mContext, "正在处理...");
        postFinishOrderBean.setOrderCode(workOrderBean.getOrderCode());
        postFinishOrderBean.setLongitude(lan);
        postFinishOrderBean.setLatitude(lon);
        postFinishOrderBean.setRepairResult(result);
        // The payment method is sent empty and the actual fee as 0.0; only the total fee is copied
        // from the row.
        postFinishOrderBean.setPayMethod("");
        postFinishOrderBean.setTotalFee(workOrderBean.getTotalFee());
        postFinishOrderBean.setActualTotalFee(0.0);
        OrderApi.getInstance().finishOrder(RequestBodyUtils.createJsonBody(GsonUtils.toJson(postFinishOrderBean)), new BaseObserver<String>(){

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // On success the row is removed, and codes 1000 and 1004 are posted.
                receiveOrderAdapter.removeAt(position);
                RxBus.getDefault().post(new RxEvent(1000));
                RxBus.getDefault().post(new RxEvent(1004));
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void refuseOrder(String reason) {
        showLoading(mContext, "正在处理...");
        postRefuseOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postRefuseOrderBean.setReason(reason);
        ((OrderService) OrderApi.getInstance().service)
                .refuseOrder(RequestBodyUtils.createJsonBody(GsonUtils.toJson(postRefuseOrderBean)))
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(){

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // The reason dialog is closed only on success, so after a failure it stays open
                // with the text still in it.
                cancelRefuseOrderDialog();
                receiveOrderAdapter.removeAt(position);
                RxBus.getDefault().post(new RxEvent(1000));
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void getDisposeResultData() {
        showLoading(mActivity, "正在获取数据");
        DisposeResultApi.getInstance().getDisposeResults(1, new BaseObserver<List<DisposeResultBean>>(){

            @Override
            public void onSuccess(HttpResponse<List<DisposeResultBean>> response) {
                // The list is cached in disposeResultBeanList so later clicks open the popup
                // without fetching again. An empty response leaves the cache empty, so the next
                // click fetches again.
                disposeResultBeanList.clear();
                disposeResultBeanList.addAll(response.getData());
                disposeResultPop.setDisposeResultBeans(response.getData());
                showDisposeResultPop();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    private void doShowDisposeResultDialog() {
        // Shown only while the host activity is alive. The dialog is built once with its
        // listeners, and the isShowing check prevents showing it twice.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (disposeResultDialog == null) {
                disposeResultDialog = new DisposeResultDialog(mActivity);
                disposeResultDialog.selectResultListener = view -> handleDisposeResultButtonClick(view);
                disposeResultDialog.cancelListener = view -> cancelDisposeResultDialogAction(view);
                disposeResultDialog.confirmListener = (items, view) -> selectDisposeResultDialog(items, view);
            }
            if (!disposeResultDialog.isShowing()) {
                disposeResultDialog.show();
            }
        }
    }

    private void doShowRefuseOrderDialog() {
        // Same pattern as the result dialog: built once, shown only while the activity is alive
        // and only if not already showing.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (refuseOrderDialog == null) {
                refuseOrderDialog = new RefuseOrderDialog(mActivity);
                refuseOrderDialog.confirmListener = (content, view) -> confirmRefuseOrder(content, view);
                refuseOrderDialog.cancelListener = view -> cancelRefuseOrderDialogAction(view);
            }
            if (!refuseOrderDialog.isShowing()) {
                refuseOrderDialog.show();
            }
        }
    }

    /**
     * As a field initializer, this is registered while the object is constructed, after super
     * returns and before the constructor calls init.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            mFragment.registerForActivityResult(new RequestPermissionsContract(), result -> handlePermissionResult(result));

    private void handlePermissionResult(Map result) {
        // Nothing happens unless the result has entries for both permissions. Both true starts
        // location; anything else shows a toast.
        boolean allPermissionsGranted = true;
        if (result.get(permission.ACCESS_FINE_LOCATION) != null && result.get(permission.ACCESS_COARSE_LOCATION) != null) {
            if (Boolean.TRUE.equals(result.get(permission.ACCESS_FINE_LOCATION)) && Boolean.TRUE.equals(result.get(permission.ACCESS_COARSE_LOCATION))) {
                allPermissionsGranted = true;
            } else {
                allPermissionsGranted = false;
            }
            if (allPermissionsGranted) {
                //权限同意
                startLocation();
            } else {
                ToastUtils.showShort("请先授予APP权限");
            }
        }
    }

    private void requestLocationPermission() {
        // If both permissions are already granted, location starts at once. Otherwise the launcher
        // asks for both, and the answer goes to handlePermissionResult.
        if (PermissionUtils.isGranted(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        } else {
            requestPermissionLauncher.launch(new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION});
        }
    }

    private void handleItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Saved for the asynchronous steps that follow: dialogs, the location fix and the network
        // calls.
        this.position = position;
        int resId = view.getId();
        switch (resId) {
            case R.id.btn_goto_repair:
                //前往维修
                onClickType = 0;
                // Setting off needs no dialog, so it goes straight to the permission check and
                // location.
                requestLocationPermission();
                break;
            case R.id.btn_complete:
                //完成订单
                onClickType = 1;
                //先展示处理结果Dialog
                showDisposeResultDialog();
                break;
            case R.id.tv_call_phone:
                //联系客户
                PhoneUtils.dial(workOrderBeans.get(this.position).getCellPhone());
                break;
            case R.id.btn_refuse:
                //拒单
                showRefuseOrderDialog();
                break;
        }
    }

    private void cancelRefuseOrderDialogAction(View view) {
        cancelRefuseOrderDialog();
    }

    private void confirmRefuseOrder(String content, View view) {
        refuseOrder(content);
    }

    private void cancelDisposeResultDialogAction(View view) {
        cancelDisposeResultDialog();
    }

    /**
     * Confirming closes the dialog, stores the chosen text, and then runs the permission and
     * location path; the fix later uses this text for action type 1.
     */
    private void selectDisposeResultDialog(String items, View view) {
        cancelDisposeResultDialog();
        disposeResult.set(items);
        requestLocationPermission();
        //调起 定位 获取位置信息
    }

    private void cancelDisposeResultPopAction(View view) {
        cancelDisposeResultPop();
    }

    /**
     * A popup choice only fills the dialog's text; disposeResult is set when the dialog is
     * confirmed.
     */
    private void applyDisposeResultPopSelect(String item, View view) {
        cancelDisposeResultPop();
        if (disposeResultDialog != null) {
            disposeResultDialog.resultTextView.setText(item);
        }
    }

    private void handleDisposeResultButtonClick(View view) {
        // The first click fetches the result list, and later clicks reuse the cached list.
        if (disposeResultBeanList.size() == 0) {
            getDisposeResultData();
        } else {
            showDisposeResultPop();
        }
    }

    private void cancelDisposeResultDialog() {
        if (disposeResultDialog != null && disposeResultDialog.isShowing()) {
            disposeResultDialog.cancel();
        }
    }

    private void cancelDisposeResultPop() {
        if (disposeResultPop != null && disposeResultPop.u()) {
            disposeResultPop.m();
        }
    }

    private void cancelRefuseOrderDialog() {
        if (refuseOrderDialog != null && refuseOrderDialog.isShowing()) {
            refuseOrderDialog.cancel();
        }
    }

    private void showDisposeResultPop() {
        if (!disposeResultPop.u()) {
            disposeResultPop.z();
        }
    }

    private void showDisposeResultDialog() {
        // Posts the dialog work to the UI thread; doShowDisposeResultDialog does the activity and
        // isShowing checks.
        ThreadUtils.runOnUiThread(() -> doShowDisposeResultDialog());
    }

    private void showRefuseOrderDialog() {
        ThreadUtils.runOnUiThread(() -> doShowRefuseOrderDialog());
    }

    @Override
    public void onDestroy() {
        // Removes the subscription made in initRxbus, so 1002 events no longer trigger refreshes
        // once this view model is destroyed.
        RxBus.getDefault().unsubscribe(rxbusDisposable);
        super.onDestroy();
    }
}
