/*
 * Drives a fragment's list of pending work orders: pages of orders are loaded from
 * WorkOrderRepository into workOrderBeans, which WorkOrderAdapter displays, and each row button
 * starts a dial, navigation, remark, start, finish or charge flow. The tapped row's index is kept
 * in position, and clickButtonType records which server action is waiting. Actions that report to
 * the server go through requestLocationPermission, startLocation and the one-shot AMap listener,
 * which dispatches on clickButtonType to the matching submit method. An online charge creates a
 * pay QR code and polls its result every five seconds through payResultHandler until a final
 * result, a request failure, cancelling the QR dialog or onDestroy stops it. Finished actions post
 * RxBus events, and event code 1003 makes this list reload.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.repository.OrderRepository;
import app.repository.RecordRepository;
import app.repository.WorkOrderRepository;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import app.dialog.HandleReasonDialog;
import app.dialog.PaymentDialog;
import app.dialog.QrCodeDialog;

import app.util.AddressLookup;
import app.util.InstallPopupHelper;
import app.util.MapAppUtils;
import app.util.RequestBodyFactory;

import androidx.activity.result.contract.ActivityResultContracts;

import com.lxj.xpopup.XPopup;

import app.event.EventMessage;

import listener.OnSureReasonClickListener;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

import style.SmartRefreshStyle;

import bus.RxBus;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.CreatQRBean;
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean;
import cn.dalvero.shouhouadminandroid.common.bean.PayResultBean;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderDetailBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.postBean.PostCreatePayQRCodeBean;
import cn.dalvero.shouhouadminandroid.common.postBean.PostFinishOrderBean;
import cn.dalvero.shouhouadminandroid.common.postBean.PostStartRepairBean;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderInviteCommentActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.StartInstallActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.StartRepairActivity;
import cn.dalvero.shouhouadminandroid.utils.pop.DisposeResultPop;
import cn.dalvero.shouhouadminandroid.utils.pop.NavigationPop;
import cn.dalvero.shouhouadminandroid.utils.pop.PayTypePop;
import cn.dalvero.shouhouadminandroid.utils.pop.RemarkPop;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理订单列表VM类
 */
public class DisposeOrderVM extends BaseFragmentLifecycleVM {
    /**
     * Repair-result text shared by DisposeResultPop, HandleReasonDialog, PaymentDialog and the
     * submit methods. Whichever of these sets it last decides what gets submitted. completeOrder
     * clears it after a successful submit.
     */
    private ObservableField<String> disposeResult = new ObservableField<>("");
    /**
     * Payment method chosen in PayTypePop or submitted from PaymentDialog. completePayOrder checks
     * whether it contains "在线支付" to choose between generating a QR code and finishing offline. It
     * is not reset, so the next PaymentDialog starts with the previous choice.
     */
    private ObservableField<String> payType = new ObservableField<>("");
    /**
     * Total fee of the order whose finish button was tapped. It is shown as the PaymentDialog
     * amount and sent as the QR request's total fee.
     */
    private ObservableDouble totalMoney = new ObservableDouble(0.0);
    /**
     * Amount submitted from PaymentDialog. It is sent as the actual fee when finishing and when
     * creating the QR code, and passed as "money" to the comment screen after a successful
     * payment.
     */
    private ObservableDouble payActualTotalFee = new ObservableDouble(0.0);
    /**
     * Order id returned by QR creation. The poll queries by this id, and while it is empty
     * queryPayResult only shows a toast.
     */
    private ObservableField<String> payOrderId = new ObservableField<>("");

    /**
     * One-based number of the last page requested. Load-more increments it before its request and
     * steps it back on failure; a successful refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Adapter index of the row whose button was tapped last. Popups, location callbacks and
     * network callbacks read workOrderBeans.get(position) when they run, not when the tap
     * happened.
     */
    private int position = 0;
    public SmartRefreshStyle smartRefreshStyle;
    /**
     * The adapter is built over the same workOrderBeans instance. Every add, clear or edit below
     * is followed by a matching notify call so the adapter's view of the list stays in step.
     */
    public WorkOrderAdapter receiveOrderAdapter;
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();
    /**
     * Options for the repair-result popup. They are fetched by getDisposeResultData the first time
     * a result picker is opened while this list is empty, and reused afterwards.
     */
    private List<DisposeResultBean> disposeResultBeanList = new ArrayList<>();

    /**
     * Request bodies reused across submissions. All three completion methods write the same eight
     * fields of postFinishOrderBean, so no value from an earlier submit leaks into the next one.
     */
    private PostStartRepairBean postStartRepairBean;
    private PostFinishOrderBean postFinishOrderBean;
    /**
     * Replaced on every createPayQRCode call. queryPayResult later reads its order code for the
     * comment screen.
     */
    private PostCreatePayQRCodeBean postCreatePayQRCodeBean;

    /**
     * Dialogs and popups are created once (in initPop or on first show) and reused. Their
     * listeners are therefore registered a single time, and data that changes per row is pushed in
     * before each show.
     */
    private DisposeResultPop disposeResultPop;
    private HandleReasonDialog disposeResultDialog;
    private PaymentDialog completeOrderDialog;
    private PayTypePop payTypePop;
    private QrCodeDialog createPayQRCodeDialog;
    private NavigationPop navigationPop;
    private RemarkPop remarkPop;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this VM;
     * payResultRunnable is posted to it.
     */
    private Handler payResultHandler = new Handler();
    /**
     * Assigned in the instance initializer block further down, which runs after super(...) returns
     * and before init(), so it is non-null whenever removeCallbacks or postDelayed uses it.
     */
    private Runnable payResultRunnable;
    /**
     * 5 * 1000 = 5000 ms: the first poll runs 5 s after the QR code is shown, and each poll
     * schedules the next 5 s later.
     */
    private static final long INTERVAL_TIME = 5 * 1000L;

    /**
     * Pending server action read by the location listener: 0 start repair, 1 finish an ordinary
     * order, 2 finish an in-store install, 3 finish with charge. It is set just before location is
     * requested and is not reset afterwards, so -1 only holds before the first such tap.
     */
    private int clickButtonType = -1;

    /**
     * Created in initLocation and released in onDestroy. Each startLocation call yields one fix,
     * because the option sets once-location.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * mFragment must already be set by super(...), because the requestPermissionLauncher field
     * initializer calls mFragment.registerForActivityResult before init() runs. This VM therefore
     * has to be created while the fragment can still register result callbacks.
     */
    public DisposeOrderVM(BaseFragment owner, BaseActivity model) {
        super(owner, model);
        init();
    }

    /**
     * Order matters: the RxBus subscription, popups, request bodies and location client must exist
     * before the adapter's click handlers can reach them. The refresh style and adapter come last,
     * over the already-allocated workOrderBeans.
     */
    @Override
    protected void init() {
        super.init();
        initRxBus();
        initPop();
        initPostBean();
        initLocation();
        //初始化控制器
        smartRefreshStyle = new SmartRefreshStyle();
        //设置下拉加载
        smartRefreshStyle.enableRefresh.set(true);
        //创建适配器
        receiveOrderAdapter = new WorkOrderAdapter(R.layout.adapter_work_order, workOrderBeans, mActivity);
        // Only views registered here deliver child clicks to the listener below; a new button id
        // must be added both here and to the switch.
        receiveOrderAdapter.addChildClickViewIds(R.id.tvPhone, R.id.ivPhone, R.id.tvNavigation, R.id.tvMessage, R.id.tvOperate, R.id.tvFinish, R.id.tvApply, R.id.ivInstallList);
        // Storing the index first means every flow started from this click, including asynchronous
        // location and network callbacks, works on this row.
        receiveOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.position = position;
            switch (view.getId()) {
                case R.id.tvPhone:
                case R.id.ivPhone:
                    //点击拨打电话按钮
                    PhoneUtils.dial(workOrderBeans.get(position).getCellPhone());
                    break;
                case R.id.tvNavigation:
                    //点击导航按钮
                    if (MapAppUtils.isNoMapInstalled()) {
                        ToastUtils.showShort("您没有安装地图软件,暂时无法使用导航功能");
                        return;
                    }
                    showNavigationPop();
                    break;
                //点击单个订单的菜单按钮
                case R.id.tvMessage:
                    showRemarkPop();
                    break;
                //点击开始维修按钮
                case R.id.tvOperate:
                    //判断订单当前状态
                    if (!workOrderBeans.get(position).getOrderStatus().contains("维修中")
                            && !workOrderBeans.get(position).getOrderStatus().contains("待支付")
                            && !workOrderBeans.get(position).getOrderStatus().contains("已完成")) {
                        //需要先发送状态给后台
                        clickButtonType = 0;
                        // Type 0 tells the location listener to call changeOrderStatusRepairing,
                        // which marks the row "维修中" and then opens the repair screen.
                        requestLocationPermission();
                    } else {
                        //说明订单已经是维修中状态,则无需再次发送状态给后台,跳转界面即可
                        startRepairActivity();
                    }
                    break;
                //点击完成订单按钮
                case R.id.tvFinish:
                    //选择收费方式,弹出支付类型选择&填写维修结果界面
                    //写入总价
                    totalMoney.set(workOrderBeans.get(position).getTotalFee());
                    // Prefills the dialog with the order's stored result. With isCharge false,
                    // tapping the result field in PaymentDialog does nothing, but the text can
                    // still be submitted.
                    disposeResult.set(workOrderBeans.get(position).getRepairResult());
                    showCompleteOrderDialog(false);
                    break;
                case R.id.tvApply:
                    // In-store installs ("到店安装") skip the result dialog and go straight to
                    // location with type 2. Other orders first collect a result in
                    // HandleReasonDialog, and its confirm requests location under type 1.
                    if (workOrderBeans.get(position).getOrderType().contains("到店安装")) {
                        //说明当前订单是到店安装
                        clickButtonType = 2;
                        requestLocationPermission();
                    } else {
                        //说明当前订单是普通订单
                        clickButtonType = 1;
                        showDisposeResultDialog();
                    }
                    break;
                //点击安装列表按钮
                case R.id.ivInstallList:
                    // Shows the order's shop detail list in a popup; no state here changes.
                    InstallPopupHelper.INSTANCE.showInstallContent(mContext, workOrderBeans.get(position).getShopDetailList());
                    break;
            }
        });

        // Fires when the adapter's load-more footer is reached; getLoadMoreDisposeOrders reports
        // back through loadMoreEnd, loadMoreComplete or loadMoreFail.
        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreDisposeOrders();
            }
        });

    }


    /**
     * 注册事件总线
     **/
    private void initRxBus() {
        //注册接收刷新订单事件
        rxbusDisposable = RxBus.getInstance().observe(mFragment, EventMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventMessage -> {
                    // Only event code 1003 is handled; other codes pass through. The subscription
                    // is tied to mFragment and disposed in onDestroy.
                    if (eventMessage.getCode() == 1003) {
                        //强制刷新订单列表
                        getRefreshDisposeOrders();
                    }
                });
    }

    /**
     * 初始化PopUp
     **/
    private void initPop() {
        //初始化维修结果PopUp
        if (disposeResultPop == null) {
            // Picking a result stores it and pushes it into whichever of the two dialogs already
            // exists. Either dialog then shows the same pick without being rebuilt.
            disposeResultPop = (DisposeResultPop) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new DisposeResultPop(mContext));
            // The close button only dismisses; disposeResult keeps its previous value.
            disposeResultPop.setClickListener(v -> cancelDisposeResultPop())
                    .setReasonListener((s, view) -> {
                        cancelDisposeResultPop();
                        //写入维修结果
                        disposeResult.set(s);
                        if (disposeResultDialog != null) {
                            disposeResultDialog.setReason(s);
                        }
                        if (completeOrderDialog != null) {
                            completeOrderDialog.setResult(s);
                        }
                    });
        }

        //支付类型PopUp
        if (payTypePop == null) {
            // Same pattern for the payment method: the pick goes to payType and into the
            // PaymentDialog if it has been created.
            payTypePop = (PayTypePop) new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new PayTypePop(mActivity));
            payTypePop.setClickListener(v -> cancelPayTypePop())
                    .setReasonListener((s, view) -> {
                        cancelPayTypePop();
                        //写入支付类型
                        payType.set(s);
                        if (completeOrderDialog != null) {
                            completeOrderDialog.setMethod(s);
                        }
                    });
        }

        if (navigationPop == null) {
            // The chosen provider key opens that map app at the coordinates and address of
            // workOrderBeans.get(position) as it is at selection time.
            navigationPop = (NavigationPop) new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new NavigationPop(mActivity));
            navigationPop.setReasonListener((s, view) -> {
                cancelNavigationPop();
                //取出当前点击订单的经纬度和地址
                WorkOrderBean workOrderBean = workOrderBeans.get(position);
                // Keys other than "tencent", "gaode" and "baidu" fall through and open nothing.
                switch (s) {
                    case "tencent":
                        //腾讯地图
                        MapAppUtils.openTencentMap(workOrderBean.getLatitude(),
                                workOrderBean.getLongitude(), workOrderBean.getAddress());
                        break;
                    case "gaode":
                        //高德地图
                        MapAppUtils.openGaodeMap(workOrderBean.getLatitude(),
                                workOrderBean.getLongitude(), workOrderBean.getAddress());
                        break;
                    case "baidu":
                        //百度地图
                        MapAppUtils.openBaiduMap(workOrderBean.getLatitude(),
                                workOrderBean.getLongitude(), workOrderBean.getAddress());
                        break;
                }
            });
        }
    }

    /**
     * 初始化需要上传给后台的数据model
     **/
    private void initPostBean() {
        // Allocated once here; only postCreatePayQRCodeBean is later replaced, in createPayQRCode.
        postStartRepairBean = new PostStartRepairBean();
        postFinishOrderBean = new PostFinishOrderBean();
        postCreatePayQRCodeBean = new PostCreatePayQRCodeBean();
    }


    /**
     * 强制刷新待处理订单列表
     **/
    private void getRefreshDisposeOrders() {
        // Setting finishRefresh false and back to true in onFinish gives the refresh layout a
        // change to observe, which ends its spinner whether the request succeeded or not.
        smartRefreshStyle.finishRefresh.set(false);
        // Comma-separated status filter shared with load-more, so both requests page through the
        // same result set.
        String orderStatus = "前往中,维修中,待支付";
        WorkOrderRepository.getInstance().queryWorkOrders(orderStatus, "", 1, new BaseObserver<List<WorkOrderBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                // The clear is notified before the new rows are inserted, so the adapter never
                // sees a range it did not know about. The page counter returns to 1 to match the
                // request.
                page = 1;
                workOrderBeans.clear();
                receiveOrderAdapter.notifyDataSetChanged();
                workOrderBeans.addAll(response.getData());
                receiveOrderAdapter.notifyItemRangeInserted(0, workOrderBeans.size());
                // With a total of 25 and 10 rows loaded, 10 < 25 keeps load-more open; once loaded
                // rows reach the total, the footer shows the end state.
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                smartRefreshStyle.finishRefresh.set(true);
            }
        });
    }

    /**
     * 加载更多待处理订单列表
     **/
    private void getLoadMoreDisposeOrders() {
        // Incremented before the request so the query asks for the next page. The failure paths
        // below step it back so a retry asks for the same page again.
        page += 1;
        //配置订单状态
        String orderStatus = "前往中,维修中,待支付";
        WorkOrderRepository.getInstance().queryWorkOrders(orderStatus, "", page, new BaseObserver<List<WorkOrderBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                // An empty page ends paging even if the reported total was not reached.
                if (response.getData().size() == 0) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    workOrderBeans.addAll(response.getData());
                    // Inserted range starts at the old size: with 10 rows already loaded and 10
                    // returned, the new size is 20, so the insertion starts at 20 - 10 = 10 with a
                    // count of 10.
                    receiveOrderAdapter.notifyItemRangeInserted(workOrderBeans.size() - response.getData().size(),
                            response.getData().size());

                    if (workOrderBeans.size() >= response.getTotal()) {
                        receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
                // Guarded so a failure can never drop the counter below 1. For example, a failed
                // request for page 3 leaves page at 2, and the next load-more asks for 3 again.
                if (page > 1) {
                    page -= 1;

                }
                receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFalse(Throwable e) {
                // onFalse handles the second failure path of BaseObserver the same way as onFail:
                // roll back the page and show the retry footer.
                super.onFalse(e);
                if (page > 1) {
                    page -= 1;
                }
                receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    /**
     * 显示维修结果弹窗
     **/
    private void showDisposeResultDialog() {
        // Posted to the UI thread and skipped when the activity is gone or finishing, so a late
        // call cannot show a dialog on a dead window.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null) {
                if (mActivity.isFinishing()) {
                    return;
                }
            } else {
                return;
            }
            //提醒结单人员去完整相应的结单信息
            if (disposeResultDialog == null) {
                disposeResultDialog = new HandleReasonDialog(mActivity);
                //弹出维度选择
                disposeResultDialog.setExtraListener(view -> {
                    // Fetches the options only when the cache is empty; getDisposeResultData opens
                    // the popup itself once the data arrives.
                    if (disposeResultBeanList.size() == 0) {
                        //维修结果侧栏列表数据为0,需要重新获取数据
                        getDisposeResultData();
                    } else {
                        showDisposeResultPop();
                    }
                });

                disposeResultDialog.setLeftListener(view -> cancelDisposeResultDialog());
                // The confirmed text becomes disposeResult and location starts. clickButtonType
                // was already set to 1 by the tvApply branch, so the fix leads to completeOrder.
                disposeResultDialog.setReasonListener((s, view) -> {
                    cancelDisposeResultDialog();
                    //先获取当前手机所在经纬度和实施地址
                    disposeResult.set(s);
                    requestLocationPermission();
                });
            }
            if (!disposeResultDialog.isShowing()) {
                disposeResultDialog.show();
            }
        });
    }

    /**
     * 点击收费弹出的对话框方法
     **/
    public void showCompleteOrderDialog(boolean isCharge) {
        // Same lifecycle guard as the other dialogs. The body runs on the UI thread because this
        // public method may be called from elsewhere.
        ThreadUtils.runOnUiThread(() -> {
            //弹出收费对话框
            if (mActivity != null) {
                if (mActivity.isFinishing()) {
                    return;
                }
            } else {
                return;
            }
            if (completeOrderDialog == null) {
                completeOrderDialog = new PaymentDialog(mActivity);
                completeOrderDialog.setResultListener(view -> {
                    // The dialog is built once, so this check uses the isCharge of the call that
                    // created it; later calls with a different flag do not change it.
                    if (!isCharge) return;
                    if (disposeResultBeanList.size() == 0) {
                        //维修结果侧栏列表数据为0,需要重新获取数据
                        getDisposeResultData();
                    } else {
                        showDisposeResultPop();
                    }
                });
                completeOrderDialog.setMethodListener(view -> {
                    showPayTypePop();
                });
                completeOrderDialog.setLeftListener(view -> cancelCompleteOrderDialog());
                // Takes the amount, result and method from the dialog's own fields, which the user
                // may have edited, and then requests location under type 3 so completePayOrder
                // runs with a fresh fix.
                completeOrderDialog.setSubmitListener((s, s2, s3, view) -> {
                    payActualTotalFee.set(s);
                    disposeResult.set(s2);
                    payType.set(s3);
                    cancelCompleteOrderDialog();
                    //需要获取当前手机所在的经纬度和地址
                    clickButtonType = 3;
                    requestLocationPermission();
                });
            }
            //赋值
            completeOrderDialog.setAmount("" + totalMoney.get());
            completeOrderDialog.setMethod(payType.get());
            completeOrderDialog.setResult(disposeResult.get());

            if (!completeOrderDialog.isShowing()) {
                completeOrderDialog.show();
            }

        });


    }


    /**
     * 隐藏维修结果弹窗
     **/
    private void cancelDisposeResultDialog() {
        // Guarded so calling it with no dialog, or an already hidden one, does nothing.
        if (disposeResultDialog != null && disposeResultDialog.isShowing()) {
            disposeResultDialog.cancel();
        }
    }

    /**
     * 隐藏收费弹窗
     **/
    public void cancelCompleteOrderDialog() {
        // Skips the cancel when the activity is null or finishing, so a late callback does not
        // touch a window that is being torn down.
        if (mActivity != null) {
            if (mActivity.isFinishing()) {
                return;
            }
        } else {
            return;
        }
        if (completeOrderDialog != null && completeOrderDialog.isShowing()) {
            completeOrderDialog.cancel();
        }
    }

    /**
     * 显示支付二维码弹窗
     **/
    public void showPayQRDialog(String codeUrl) {
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null) {
                if (mActivity.isFinishing()) {
                    return;
                }
            } else {
                return;
            }
            if (createPayQRCodeDialog == null) {
                createPayQRCodeDialog = new QrCodeDialog(mActivity);
                // Dialog.cancel also fires this listener, so both a user dismissal and
                // cancelPayQRDialog after a successful payment post events 1000 and 1004 and stop
                // the polling.
                createPayQRCodeDialog.setOnCancelListener(dialog -> {
                    //订单完成后需要刷新订单列表
                    RxBus.getInstance().post(new EventMessage(1000));
                    RxBus.getInstance().post(new EventMessage(1004));
                    //同时关闭支付结果查询回调
                    payResultHandler.removeCallbacks(payResultRunnable);
                });
            }
            //进行数据赋值
            createPayQRCodeDialog.showQrCode(codeUrl);
            if (!createPayQRCodeDialog.isShowing()) {
                createPayQRCodeDialog.show();
            }
        });
    }

    /**
     * 隐藏支付二维码
     **/
    public void cancelPayQRDialog() {
        if (mActivity != null) {
            if (mActivity.isFinishing()) {
                return;
            }
        } else {
            return;
        }
        // Cancelling the dialog runs the cancel listener set in showPayQRDialog.
        if (createPayQRCodeDialog != null && createPayQRCodeDialog.isShowing()) {
            createPayQRCodeDialog.cancel();
        }
    }

    /**
     * 显示维修结果描述弹窗
     **/
    private void showDisposeResultPop() {
        // Ignores the call while the popup is already visible, so repeated taps do not stack it.
        if (disposeResultPop != null) {
            if (!disposeResultPop.isShow()) {
                disposeResultPop.show();
            }
        }
    }

    /**
     * 隐藏维修结果描述弹窗
     **/
    private void cancelDisposeResultPop() {
        if (disposeResultPop != null && disposeResultPop.isShow()) {
            disposeResultPop.dismiss();
        }
    }

    /**
     * 显示支付类型弹窗
     **/
    private void showPayTypePop() {
        // Same guard for the payment-type popup.
        if (payTypePop != null) {
            if (!payTypePop.isShow()) {
                payTypePop.show();
            }
        }
    }

    /**
     * 隐藏支付类型弹窗
     **/
    private void cancelPayTypePop() {
        if (payTypePop != null && payTypePop.isShow()) {
            payTypePop.dismiss();
        }
    }


    /**
     * 获取维修结果列表数据
     **/
    private void getDisposeResultData() {
        // The loading indicator is closed in onFinish, so it disappears whether the request
        // succeeds or fails.
        showLoading(mActivity, "正在获取数据");
        RecordRepository.getInstance().fetchRecord(1, new BaseObserver<List<DisposeResultBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<DisposeResultBean>> response) {
                //获取数据成功,写入数据,并且弹出侧边栏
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

    /**
     * 点击开始处理按钮的方法
     **/
    public void changeOrderStatusRepairing(double longitude, double latitude, String address) {
        // Public but driven by the location listener under type 0. The order code comes from the
        // row at position when this runs, and the coordinates and address come from the location
        // fix.
        showLoading(mContext, "正在处理...");
        postStartRepairBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postStartRepairBean.setLatitude(latitude);
        postStartRepairBean.setLongitude(longitude);
        postStartRepairBean.setAddress(address);
        WorkOrderRepository.getInstance().finishOrder(RequestBodyFactory.create(GsonUtils.toJson(postStartRepairBean)), new BaseObserver<WorkOrderDetailBean>() {
            @Override
            public void onSuccess(HttpResponse<WorkOrderDetailBean> response) {
                //发送订单给后台成功后,订单状态更改为维修中,列表刷新
                workOrderBeans.get(position).setOrderStatus("维修中");
                receiveOrderAdapter.notifyItemChanged(position);
                //页面跳转
                startRepairActivity();
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * 点击开始维修成功后开始维修
     **/
    private void startRepairActivity() {
        // In-store installs open StartInstallActivity and all others open StartRepairActivity;
        // both receive the order code under "orderCode".
        if (workOrderBeans.get(position).getOrderType().contains("到店安装")) {
            Intent intent = new Intent(mContext, StartInstallActivity.class);
            intent.putExtra("orderCode", workOrderBeans.get(position).getOrderCode());
            ActivityUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, StartRepairActivity.class);
            intent.putExtra("orderCode", workOrderBeans.get(position).getOrderCode());
            ActivityUtils.startActivity(intent);
        }

    }

    /**
     * 显示修改维修信息弹窗
     **/
    private void showRemarkPop() {
        // Created once, with a single success listener that writes the remark into the row at
        // position and redraws it.
        if (remarkPop == null) {
            remarkPop = (RemarkPop) new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new RemarkPop(mContext));

            remarkPop.setOnSureReasonClickListener(new OnSureReasonClickListener() {
                @Override
                public void onSureReasonClick(String content, View view) {
                    //修改信息成功后
                    workOrderBeans.get(position).setRemark(content);
                    receiveOrderAdapter.notifyItemChanged(position);
                }
            });
        }
        // The order code is set before every show so the reused popup submits against the row
        // tapped this time.
        remarkPop.setOrderCode(workOrderBeans.get(position).getOrderCode());
        remarkPop.show();
    }


    /**
     * 显示导航弹窗
     **/
    private void showNavigationPop() {
        if (navigationPop != null) {
            if (!navigationPop.isShow()) {
                navigationPop.show();
            }
        }
    }

    /**
     * 隐藏导航弹窗
     **/
    private void cancelNavigationPop() {
        if (navigationPop != null) {
            if (navigationPop.isShow()) {
                navigationPop.dismiss();
            }
        }
    }

    /**
     * 完成订单的方法
     **/
    private void completeOrder(String repairResult, double longitude, double latitude, String address) {
        // Finishes an ordinary order: the result comes from the argument, there is no payment
        // method, the actual fee is 0 and the total is copied from the order.
        WorkOrderBean workOrderBean = workOrderBeans.get(position);
        showLoading(mContext, "正在处理...");
        postFinishOrderBean.setOrderCode(workOrderBean.getOrderCode());
        postFinishOrderBean.setLongitude(longitude);
        postFinishOrderBean.setLatitude(latitude);
        postFinishOrderBean.setRepairResult(repairResult);
        postFinishOrderBean.setPayMethod("");
        postFinishOrderBean.setTotalFee(workOrderBean.getTotalFee());
        postFinishOrderBean.setActualTotalFee(0);
        postFinishOrderBean.setAddress(address);

        WorkOrderRepository.getInstance().assignOrder(RequestBodyFactory.create(GsonUtils.toJson(postFinishOrderBean)), new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //订单结束成功后需要改变订单状态并且刷新列表数据
                receiveOrderAdapter.refreshItem(position);
                disposeResult.set("");
                //订单完成后需要刷新订单列表
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1004));
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * 完成收费订单的方法
     **/
    private void completePayOrder(double longitude, double latitude, String address) {
        // Uses the amount, result and method captured from PaymentDialog's submit; the total still
        // comes from the order itself.
        WorkOrderBean workOrderBean = workOrderBeans.get(position);
        showLoading(mContext, "正在处理...");
        postFinishOrderBean.setOrderCode(workOrderBean.getOrderCode());
        postFinishOrderBean.setLongitude(longitude);
        postFinishOrderBean.setLatitude(latitude);
        postFinishOrderBean.setRepairResult(disposeResult.get());
        postFinishOrderBean.setPayMethod(payType.get());
        postFinishOrderBean.setTotalFee(workOrderBean.getTotalFee());
        postFinishOrderBean.setActualTotalFee(payActualTotalFee.get());
        postFinishOrderBean.setAddress(address);

        WorkOrderRepository.getInstance().assignOrder(RequestBodyFactory.create(GsonUtils.toJson(postFinishOrderBean)), new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //订单结束成功后需要改变订单状态并且刷新列表数据
                if (payType.get().contains("在线支付")) {
                    //说明是在线支付,需要生成二维码
                    createPayQRCode();
                } else {
                    //说明是线下收费
                    ThreadUtils.runOnUiThread(() -> receiveOrderAdapter.refreshItem(position));
                    //订单完成后需要刷新订单列表
                    RxBus.getInstance().post(new EventMessage(1000));
                    RxBus.getInstance().post(new EventMessage(1004));
                }
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * 完成到店安装的方法
     **/
    private void completeInstallOrder(double longitude, double latitude, String address) {
        // An in-store install is finished with an empty result and payment method and with both
        // fees at 0; only the order code, coordinates and address carry data.
        WorkOrderBean workOrderBean = workOrderBeans.get(position);
        showLoading(mContext, "正在处理...");
        postFinishOrderBean.setOrderCode(workOrderBean.getOrderCode());
        postFinishOrderBean.setLongitude(longitude);
        postFinishOrderBean.setLatitude(latitude);
        postFinishOrderBean.setRepairResult("");
        postFinishOrderBean.setPayMethod("");
        postFinishOrderBean.setTotalFee(0);
        postFinishOrderBean.setActualTotalFee(0);
        postFinishOrderBean.setAddress(address);
        postFinishOrderBean.setRepairResult("");

        WorkOrderRepository.getInstance().assignOrder(RequestBodyFactory.create(GsonUtils.toJson(postFinishOrderBean)), new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //订单结束成功后需要改变订单状态并且刷新列表数据
                receiveOrderAdapter.refreshItem(position);

                //订单完成后需要刷新订单列表
                RxBus.getInstance().post(new EventMessage(1000));
                RxBus.getInstance().post(new EventMessage(1004));
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }


    /**
     * 生成支付二维码
     **/
    private void createPayQRCode() {
        //如果此时正在轮询支付接口,则需要先关闭该轮询
        payResultHandler.removeCallbacks(payResultRunnable);
        // A new body each time; its order code is read later when the poll reports a successful
        // payment.
        postCreatePayQRCodeBean = new PostCreatePayQRCodeBean();
        postCreatePayQRCodeBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postCreatePayQRCodeBean.setDealerCode(workOrderBeans.get(position).getSubDealerCode());
        postCreatePayQRCodeBean.setActualTotalFee(payActualTotalFee.get());
        postCreatePayQRCodeBean.setTotalFee(totalMoney.get());
        postCreatePayQRCodeBean.setRepairResult(disposeResult.get());
        postCreatePayQRCodeBean.setPayMethod(payType.get());

        // On success the returned order id is stored for polling, the QR dialog shows the code,
        // and the first poll is scheduled INTERVAL_TIME later.
        OrderRepository.getInstance().submitRequest(RequestBodyFactory.create(GsonUtils.toJson(postCreatePayQRCodeBean)), new BaseObserver<CreatQRBean>() {
            @Override
            public void onSuccess(HttpResponse<CreatQRBean> response) {
                payOrderId.set(response.getData().getOrderId());
                showPayQRDialog(response.getData().getqRCode());
                //订单成功后,生成二维码,并且要根据二维码的orderId开始轮询查询订单支付状态
                payResultHandler.postDelayed(payResultRunnable, INTERVAL_TIME);
            }
        });
    }

    /**
     * 轮询查看支付结果
     **/
    { //代码块
        // Each run queries once and immediately reschedules itself. Poll results arrive
        // asynchronously, so a removeCallbacks in the response handler removes the run queued here
        // and ends the chain. Results not matched by the switch leave it running.
        payResultRunnable = () -> {
            //开始执行轮询查询支付结果
            queryPayResult();
            payResultHandler.postDelayed(payResultRunnable, INTERVAL_TIME);
        };
    }

    /**
     * 查询支付结果
     **/
    private void queryPayResult() {
        // With no id, only a toast is shown; the runnable has already rescheduled, so the check
        // repeats every 5 s.
        if (TextUtils.isEmpty(payOrderId.get())) {
            ToastUtils.showShort(payOrderId + "为空");
            return;
        }
        OrderRepository.getInstance().queryByCode(payOrderId.get(), new BaseObserver<PayResultBean>() {
            @Override
            public void onSuccess(HttpResponse<PayResultBean> response) {
                //http请求成功的解析
                //根据返回信息进行解析
                switch (response.getData().getResult()) {
                    // Stops polling and cancels the QR dialog, whose cancel listener posts the
                    // refresh events. It then redraws the row and opens the comment screen with
                    // the paid amount and the QR request's order code.
                    case "交易成功":
                        //交易成功
                        payResultHandler.removeCallbacks(payResultRunnable);
                        cancelPayQRDialog();
                        ThreadUtils.runOnUiThread(() -> {
                            //刷新订单列表
                            receiveOrderAdapter.refreshItem(position);

                            Intent intent = new Intent(mActivity, OrderInviteCommentActivity.class);
                            intent.putExtra("money", "" + payActualTotalFee.get());
                            intent.putExtra("code", "" + postCreatePayQRCodeBean.getOrderCode());
                            ActivityUtils.startActivity(intent);
                        });

                        break;
                    case "交易失败":
                        //交易失败
                        ToastUtils.showShort(response.getData().getResult());
                        payResultHandler.removeCallbacks(payResultRunnable);
                        break;
                    case "交易撤销":
                        //交易撤销
                        ToastUtils.showShort(response.getData().getResult());
                        payResultHandler.removeCallbacks(payResultRunnable);
                        break;
                    // A closed order gets a fresh QR code. createPayQRCode clears any queued poll
                    // itself and schedules a new one only after its request succeeds, so the
                    // removal here does not affect that later poll.
                    case "订单已关闭":
                        //订单关闭
                        createPayQRCode();
                        payResultHandler.removeCallbacks(payResultRunnable);
                        break;
                }
            }

            @Override
            public void onFail(OkhttpException e) {
                // A failed request ends polling; it does not retry.
                super.onFail(e);
                //请求失败
                payResultHandler.removeCallbacks(payResultRunnable);
            }
        });
    }


    /**
     * 初始化定位请求
     **/
    public AMapLocationListener mLocationListener;

    /**
     * Builds the client with the application context. The listener resolves an address and then
     * dispatches on clickButtonType, so every flow that needs a position first sets that field and
     * then calls requestLocationPermission.
     */
    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(BaseApplication.context);
            mLocationListener = location -> {
                if (location != null) {
                    // An error code of 0 marks a usable fix; location is stopped before
                    // dispatching even though the option is single-shot.
                    if (location.getErrorCode() == 0) {
                        //定位成功
                        //关闭定位
                        stopLocation();

                        // An empty address is resolved from the coordinates by reverse geocoding,
                        // and the same dispatch runs in its callback with the resolved address.
                        if (TextUtils.isEmpty(location.getAddress())) {
                            //说明此时定位成功,没有返回地址
                            AddressLookup.INSTANCE.reverseGeocode(mContext, location.getLongitude(), location.getLatitude(), address -> {
                                switch (clickButtonType) {
                                    case 0:
                                        //点击维修按钮的method
                                        changeOrderStatusRepairing(location.getLongitude(), location.getLatitude(), address);
                                        break;
                                    case 1:
                                        //完成维修
                                        completeOrder(disposeResult.get(), location.getLongitude(), location.getLatitude(), address);
                                        break;
                                    case 2:
                                        //完成到店安装
                                        completeInstallOrder(location.getLongitude(), location.getLatitude(), address);
                                        break;
                                    case 3:
                                        //收费
                                        completePayOrder(location.getLongitude(), location.getLatitude(), address);
                                        break;
                                }
                            });
                        } else {
                            // Dispatch on the pending action; -1, or any other value, calls
                            // nothing, and the loading shown by startLocation stays open.
                            switch (clickButtonType) {
                                case 0:
                                    //点击维修按钮的method
                                    changeOrderStatusRepairing(location.getLongitude(), location.getLatitude(), location.getAddress());
                                    break;
                                case 1:
                                    //完成维修
                                    completeOrder(disposeResult.get(), location.getLongitude(), location.getLatitude(), location.getAddress());
                                    break;
                                case 2:
                                    //完成到店安装
                                    completeInstallOrder(location.getLongitude(), location.getLatitude(), location.getAddress());
                                    break;
                                case 3:
                                    //收费
                                    completePayOrder(location.getLongitude(), location.getLatitude(), location.getAddress());
                                    break;
                            }
                        }
                    } else {
                        //定位失败
                        closeLoading();
                        ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                        Log.e(TAG, "定位失败:" + location.getErrorCode() + "---" + location.getErrorInfo());
                    }
                } else {
                    //定位失败
                    closeLoading();
                    ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                }
            };
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);

            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位请求超时时间
            mLocationOption.setHttpTimeOut(15 * 1000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            //停止定位
            stopLocation();
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 获取权限
     **/
    private final ActivityResultLauncher<String[]> requestPermissionLauncher = mFragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // Both location permissions must appear in the result map and both must be granted; when a
        // key is missing, nothing happens and no message is shown.
        if ((result.get(Manifest.permission.ACCESS_FINE_LOCATION) != null)
                && (result.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null)) {
            if (Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION))
                    && Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                //说明用户授权了
                startLocation();
            } else {
                ToastUtils.showShort("请先授予APP权限");
            }
        }
    });

    /**
     * 请求权限
     **/
    private void requestLocationPermission() {
        // When both are already granted, location starts at once; otherwise the launcher's
        // callback starts it after the user grants them.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            //说明用户授权了
            startLocation();
        }
    }


    /**
     * 开始定位
     **/
    private void startLocation() {
        // The loading opened here is closed either by a failed fix in the listener or by the
        // onFinish of the submit request that the fix triggers.
        if (mLocationClient != null) {
            showLoading(mContext, "正在获取位置信息...");
            //开始定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 结束定位
     **/
    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /** The list loads each time it shows; nothing else starts its first load. */
    @Override
    public void onResume() {
        // A null layout is passed because the listener never uses it.
        onRefreshListener.onRefresh(null);
    }

    @Override
    public void onDestroy() {
        //取消注册事件总线
        RxBus.getInstance().dispose(rxbusDisposable);
        // Stops any pending payment poll so no query runs after the fragment is gone.
        payResultHandler.removeCallbacks(payResultRunnable);
        if (mLocationClient != null) {
            // Releases the AMap client that initLocation created.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 下拉刷新监听
     **/
    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout event) {
            // The refresh is skipped while a load-more request is running, because both would
            // clear or append workOrderBeans and change page concurrently.
            if (receiveOrderAdapter == null) {
                getRefreshDisposeOrders();
            } else {
                if (!receiveOrderAdapter.getLoadMoreModule().isLoading()) {
                    getRefreshDisposeOrders();
                }
            }
        }
    };
}
