/*
 * Backs the start-repair screen of one work order. On construction it loads the order detail and
 * the quick-add settings. It keeps the list of repair rows the technician builds by scanning
 * codes, choosing from popups or adding blank rows, and it recomputes the bill after each change.
 * Completing runs a fixed chain: validation in onClickCompleteOrder, the payment dialog, location
 * permission, a one-shot location fix, then completeOrder uploads the rows. Online payment then
 * requests a QR code and polls the payment result every five seconds through a self-reposting
 * Handler runnable until a final state stops it. Popups exist only after setBinding runs initPop,
 * and clickPosition and partType carry the tapped row and part kind from a click into later
 * callbacks.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import app.repository.ListRepository;
import app.repository.OrderRepository;
import app.repository.RecordRepository;
import app.repository.AccountRepository;
import app.repository.WorkOrderRepository;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;
import app.binding.StartRepairBinding;
import bus.RxBus;
import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import app.dialog.ConfirmDialog;
import app.dialog.PaymentDialog;
import app.dialog.QrCodeDialog;
import app.event.EventMessage;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.util.AddressLookup;
import app.util.DateUtils;
import app.util.RequestBodyFactory;
import util.TextFormat;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairItemThreeLevelAdapter;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairSettingAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.CreatQRBean;
import cn.dalvero.shouhouadminandroid.common.bean.CustomerDataBean;
import cn.dalvero.shouhouadminandroid.common.bean.DisposeResultBean;
import cn.dalvero.shouhouadminandroid.common.bean.OrderDetailListBean;
import cn.dalvero.shouhouadminandroid.common.bean.PartListBean;
import cn.dalvero.shouhouadminandroid.common.bean.PayResultBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemFirstLevelBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemThreeLevelBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairItemThreeLevelPriceBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairPartBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairSettingBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ScanPartCodeBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ScanRepairItemCodeBean;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderDetailBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.postBean.PostCreatePayQRCodeBean;
import cn.dalvero.shouhouadminandroid.common.postBean.PostFinishOrderBean;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderInviteCommentActivity;
import cn.dalvero.shouhouadminandroid.utils.pop.BillInfoPop;
import cn.dalvero.shouhouadminandroid.utils.pop.BindBikePop;
import cn.dalvero.shouhouadminandroid.utils.pop.DisposeResultPop;
import cn.dalvero.shouhouadminandroid.utils.pop.InsuredTypePop;
import cn.dalvero.shouhouadminandroid.utils.pop.PayTypePop;
import cn.dalvero.shouhouadminandroid.utils.pop.QueryRepairPartPop;
import cn.dalvero.shouhouadminandroid.utils.pop.RepairingTroubleInfoPop;
import cn.dalvero.shouhouadminandroid.utils.pop.SelectRepairItemPop;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * repairItemList is the same list the three-level adapter was built with, so rows added, changed
 * or removed here are what the screen shows once the matching notify call is made.
 */
public class StartRepairVM extends BaseActivityLifecycleVM {

    /**
     * Set only through setBinding; initPop reads its actionsLayout and rootLayout as popup
     * anchors, so it must be set before initPop runs.
     */
    private StartRepairBinding binding;


    /**
     * Region of the work order, copied from the order detail response; province and city must be
     * non-empty before any repair-item query, while the district is passed even when empty.
     */
    private ObservableField<String> province = new ObservableField<>("");
    private ObservableField<String> city = new ObservableField<>("");
    private ObservableField<String> districts = new ObservableField<>("");

    /**
     * Set once in the constructor and sent with every order, item, part and payment request.
     */
    public ObservableField<String> orderCode = new ObservableField<>("");
    /**
     * Chosen payment method and dispose result, set from their popups and again from the payment
     * dialog's submit, then sent by completeOrder and createPayQRCode.
     */
    private ObservableField<String> payType = new ObservableField<>("");
    private ObservableField<String> disposeResult = new ObservableField<>("");

    /**
     * Bill total: the departure fee plus the part prices of out-of-warranty rows, written only by
     * calculateTotalMoney.
     */
    public ObservableDouble totalMoney = new ObservableDouble(0D);
    public ObservableField<String> strTotalMoney = new ObservableField<>("0.0");
    /**
     * Amount entered in the payment dialog on submit; sent next to totalMoney and used as the
     * money extra after a successful online payment.
     */
    public ObservableDouble actualTotalFee = new ObservableDouble(0D);
    /**
     * Payment order id returned with the QR code; queryPayResult polls with it and only shows a
     * toast while it is empty.
     */
    public ObservableField<String> payOrderId = new ObservableField<>("");



    /**
     * Quick-add settings; tapping an entry looks up three-level items by that entry's sub item and
     * appends the first match.
     */
    public RepairSettingAdapter repairSettingListAdapter;
    private List<RepairSettingBean> repairSettingBeanList = new ArrayList<>();


    private WorkOrderDetailBean workOrderDetailBean;
    private BillInfoPop billInfoPop;

    /**
     * Adapter over the repair rows that are billed, validated and uploaded on completion.
     */
    public RepairItemThreeLevelAdapter startRepairItemAdapter;
    private List<RepairItemThreeLevelBean> repairItemList = new ArrayList<>();

    private SelectRepairItemPop selectRepairItemPop;
    /**
     * Adapter position of the last tapped row child; popups and part lookups opened afterwards
     * write into repairItemList at this index. It is -1 until the first tap.
     */
    private int clickPosition = -1;
    /**
     * Cached first-level items; fetched only while empty, then reused on later row taps.
     */
    private List<RepairItemFirstLevelBean> repairItemFirstLevelBeanList = new ArrayList<>();

    private RepairingTroubleInfoPop repairingTroubleInfoPop;

    private ConfirmDialog bindBikeDialog;
    private BindBikePop bindBikePop;

    private DisposeResultPop disposeResultPop;
    /**
     * Cached dispose reasons; while empty, the next tap on the result field of the payment dialog
     * fetches them.
     */
    private List<DisposeResultBean> disposeResultBeanList = new ArrayList<>();


    private QrCodeDialog createPayQRCodeDialog;
    private PayTypePop payTypePop;
    private InsuredTypePop insuredTypePop;
    private QueryRepairPartPop queryRepairPartPop;


    private PaymentDialog completeOrderDialog;
    /**
     * Set to 1 only by the payment dialog's submit; the location listener completes the order from
     * a fix that has an address only when it is 1.
     */
    private int clickType = -1; // 1:完工

    /**
     * Keeps its last value between taps; getRepairPart sends "new" only for 0 and "old" for any
     * other value.
     */
    private int partType = -1;//0:新件 , 1:旧件

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * this VM, and the poll runnable runs there.
     */
    private Handler payResultHandler = new Handler();
    private Runnable payResultRunnable;
    private static final long INTERVAL_TIME = 5000;// 每隔5s向后台请求是否付款成功


    /**
     * Request bodies kept as fields; postCreatePayQRCodeBean is also recreated on each QR request,
     * so no field from an earlier request remains.
     */
    private PostFinishOrderBean postFinishOrderBean;
    private PostCreatePayQRCodeBean postCreatePayQRCodeBean;


    /**
     * Used only to get the position for completion; stays null if initLocation fails, and
     * startLocation then does nothing.
     */
    public AMapLocationClient mLocationClient = null;//定位发起端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    public AMapLocationListener mLocationListener = null;//定位监听器


    /**
     * Registered in a field initializer, which runs after the superclass constructor, so mActivity
     * is already set. The activity-result API requires registration before the activity is
     * started, so this VM has to be created early in the activity's lifecycle.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            mActivity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // The result map holds Boolean objects; a missing entry gives null, and unboxing
                // it in the next test would throw, so the callback returns first.
                if(result.get(Manifest.permission.ACCESS_FINE_LOCATION) == null || result.get(Manifest.permission.ACCESS_COARSE_LOCATION) == null)
                    return;
                // Both fine and coarse location must be granted to start locating; if either is
                // denied, only a toast is shown and the completion chain stops here.
                if(result.get(Manifest.permission.ACCESS_FINE_LOCATION) && result.get(Manifest.permission.ACCESS_COARSE_LOCATION)){
                    startLocation();
                }else{
                    ToastUtils.showShort("请先授予APP权限");
                }
            });


    /**
     * Order matters: initAdapter must run before getRepairSettingList because that callback
     * notifies repairSettingListAdapter. getOrderDetail's callback also fills bindBikePop and
     * repairingTroubleInfoPop, which exist only after setBinding has run initPop, so setBinding is
     * expected before that response arrives.
     */
    public StartRepairVM(BaseActivity activity, String orderCode) {
        super(activity);
        this.orderCode.set(orderCode);
        initLocation();
        initAdapter();
        getRepairSettingList();
        getOrderDetail();
        postFinishOrderBean = new PostFinishOrderBean();
        postCreatePayQRCodeBean = new PostCreatePayQRCodeBean();

        // The runnable queries once and then schedules itself again, which makes a five-second
        // polling loop that stops only through removeCallbacks. The next run is posted before the
        // asynchronous query answers, so each stopping branch in queryPayResult removes a run that
        // is already queued.
        payResultRunnable = () -> {
            queryPayResult();
            // 开始定时任务，每隔 INTERVAL_TIME 向后台请求是否付款成功
            payResultHandler.postDelayed(payResultRunnable, INTERVAL_TIME);
        };
    }

    /**
     * 计算 总价
     */
    private void calculateTotalMoney() {
        // Starts from the customer departure fee, so workOrderDetailBean must already be loaded; a
        // call before the detail arrives dereferences null.
        double money = workOrderDetailBean.getDepartureFeeCustomer();
        List<RepairItemThreeLevelBean> items = startRepairItemAdapter.getData();
        for(RepairItemThreeLevelBean item : items){
            // Only out-of-warranty rows with a price object add their part price, and man-hour
            // fees are not part of the sum. Example: fee 20, an out-of-warranty row priced 50 and
            // an in-warranty row priced 30 give 70.0.
            if(item.getRepairPrice() != null && item.isOutGuaranteed()){
                money += item.getRepairPrice().getPartPrice();
            }
        }
        totalMoney.set(money);
        // The string shown to the user is the same total.
        strTotalMoney.set(totalMoney.get()+"");
    }

    /**
     * 取消 处理结果弹框
     * */
    private void cancelDisposeResultPop(){
        // Dismisses only a popup that is showing; before initPop has built it, the field is null
        // and the call does nothing.
        if(disposeResultPop != null && disposeResultPop.isShow()){
            disposeResultPop.dismiss();
        }
    }

    /**
     * 取消 保内保外选择框
     */
    private void cancelInsuredTypePop(){
        if(insuredTypePop != null && insuredTypePop.isShow()){
            insuredTypePop.dismiss();
        }
    }

    /**
     * 取消 支付方式弹框
     * */
    private void cancelPayTypePop(){
        if(payTypePop != null && payTypePop.isShow()){
            payTypePop.dismiss();
        }
    }

    /**
     * 取消 新旧件扫描的弹框
     */
    private void cancelQueryRepairPartPop(){
        if(queryRepairPartPop != null && queryRepairPartPop.isShow()){
            queryRepairPartPop.dismiss();
        }
    }

    /**
     * 进行完工
     * 先获取到位置信息,在上传
     * */
    private void completeOrder(double longitude,double latitude,String address){
        // The loading indicator shown here is closed in onFinish, whether the request succeeds or
        // fails.
        showLoading(mActivity, "正在处理...");
        // Fills the reused request body with the location fix, the payment choices and both
        // amounts before building the row list.
        postFinishOrderBean.setOrderCode(orderCode.get());
        postFinishOrderBean.setLongitude(longitude);
        postFinishOrderBean.setLatitude(latitude);
        postFinishOrderBean.setRepairResult(disposeResult.get());
        postFinishOrderBean.setPayMethod(payType.get());
        postFinishOrderBean.setTotalFee(totalMoney.get());
        postFinishOrderBean.setActualTotalFee(actualTotalFee.get());
        postFinishOrderBean.setAddress(address);
        List<OrderDetailListBean> orderDetailList = new ArrayList<>();
        // Each row becomes one detail entry; warranty status is sent as the label 保外 for
        // out-of-warranty rows and 保内 otherwise.
        for(RepairItemThreeLevelBean item : (List<RepairItemThreeLevelBean>) startRepairItemAdapter.getData()){
            OrderDetailListBean orderDetailListBean = new OrderDetailListBean();
            orderDetailListBean.setOrderCode(orderCode.get());
            orderDetailListBean.setRepairItemId(item.getId());
            orderDetailListBean.setRepairItem(item.getMainItem());
            orderDetailListBean.setSubRepairItem(item.getSubItem());
            orderDetailListBean.setGuaranteeStatus(item.isOutGuaranteed() ? "保外" : "保内");
            // Rows without a price object are sent without item price and man-hour fee.
            if(item.getRepairPrice() != null){
                orderDetailListBean.setItemPrice(item.getRepairPrice().getPartPrice());
                orderDetailListBean.setItemManHourFee(item.getRepairPrice().getManHourFee());
            }

            // A part entry is added only when the row has a new part. The old part, if there is
            // one, travels in the same entry through its Old fields, and the quantity is sent as 1
            // for both.
            List<PartListBean> partLists = new ArrayList<>();
            if(item.getNewPart() != null){
                PartListBean partListBean = new PartListBean();
                partListBean.setGuaranteeStatus(item.getNewPart().isOutGuaranteed() ? "保外" : "保内");
                partListBean.setUniqueCode(item.getNewPart().getUniqueCode());
                partListBean.setPartCode(item.getNewPart().getPartCode());
                partListBean.setPartName(item.getNewPart().getPartName());
                partListBean.setPartSpec(item.getNewPart().getPartSpec());
                partListBean.setPartQty(1);
                partListBean.setPartPrice(item.getRepairPrice().getPartPrice());
                partListBean.setManHourFee(item.getRepairPrice().getManHourFee());
                if(item.getOldPart() != null){
                    partListBean.setUniqueCodeOld(item.getOldPart().getUniqueCode());
                    partListBean.setPartCodeOld(item.getOldPart().getPartCode());
                    partListBean.setPartNameOld(item.getOldPart().getPartName());
                    partListBean.setPartSpecOld(item.getOldPart().getPartSpec());
                    partListBean.setPartQtyOld(1);
                }
                partLists.add(partListBean);
            }
            orderDetailListBean.setPartList(partLists);

            orderDetailList.add(orderDetailListBean);
        }
        postFinishOrderBean.setOrderDetailList(orderDetailList);


        // The JSON of the filled body is posted through assignOrder; the response body is not
        // read, and only success moves on.
        WorkOrderRepository.getInstance().assignOrder(RequestBodyFactory.create(GsonUtils.toJson(postFinishOrderBean)),new BaseObserver<String>(){
            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {

                // The chosen method text decides the path: text containing 在线支付 marks the order as
                // awaiting payment and requests a QR code, and any other text marks it done at
                // once.
                if(payType.get().contains("在线支付")){//在线支付 生成二维码
                    workOrderDetailBean.setOrderStatus("待支付");
                    createPayQRCode();
                }else{
                    workOrderDetailBean.setOrderStatus("已完成");

                    //跳转到完工邀评界面
                    Intent intent = new Intent(mActivity, OrderInviteCommentActivity.class);
                    // The offline path passes the displayed total string as money and the order
                    // code to the invite-comment screen, then closes this screen.
                    intent.putExtra("money", ""+strTotalMoney.get());
                    intent.putExtra("code", ""+workOrderDetailBean.getOrderCode());
                    ActivityUtils.startActivity(intent);

                    mActivity.finish();
                    // Posts the same three event codes that the QR dialog's cancel listener posts,
                    // so both ways of ending completion emit the same events.
                    RxBus.getInstance().post(new EventMessage(1003));
                    RxBus.getInstance().post(new EventMessage(1000));
                    RxBus.getInstance().post(new EventMessage(1004));
                }

            }
        });
    }

    /**
     * 生成支付二维码
     * */
    private void createPayQRCode(){
        // Cancels any pending poll first, so re-creating the QR code, for example after the order
        // closed, never leaves two polling chains running.
        payResultHandler.removeCallbacks(payResultRunnable);
        // A fresh body each time, so nothing from an earlier QR request is sent again.
        postCreatePayQRCodeBean = new PostCreatePayQRCodeBean();
        postCreatePayQRCodeBean.setOrderCode(orderCode.get());
        postCreatePayQRCodeBean.setDealerCode(workOrderDetailBean.getSubDealerCode());
        postCreatePayQRCodeBean.setActualTotalFee(actualTotalFee.get());
        postCreatePayQRCodeBean.setTotalFee(totalMoney.get());
        postCreatePayQRCodeBean.setRepairResult(disposeResult.get());
        postCreatePayQRCodeBean.setPayMethod(payType.get());
        OrderRepository.getInstance().submitRequest(RequestBodyFactory.create(GsonUtils.toJson(postCreatePayQRCodeBean)), new BaseObserver<CreatQRBean>() {
            @Override
            public void onSuccess(HttpResponse<CreatQRBean> response) {
                // Stores the payment order id before polling starts, because queryPayResult does
                // nothing while it is empty; the first poll runs five seconds after the QR code is
                // shown.
                payOrderId.set(response.getData().getOrderId());
                showPayQRDialog(response.getData().getqRCode());

                payResultHandler.postDelayed(payResultRunnable, INTERVAL_TIME);
            }
        });
    }


    /**
     * 获取 处理结果数据列表
     * */
    private void getDisposeResultData(){
        // Loads the reasons through fetchRecord with argument 0 and then opens the dispose popup;
        // the list is cached, so later taps skip this request.
        showLoading(mActivity, "正在获取数据");
        RecordRepository.getInstance().fetchRecord(0,new BaseObserver<List<DisposeResultBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<List<DisposeResultBean>> response) {
                disposeResultBeanList.clear();
                disposeResultBeanList.addAll(response.getData());

                // Needs disposeResultPop from initPop; the popup gets the same data that goes into
                // the cache.
                disposeResultPop.setDisposeResultBeans(response.getData());
                showDisposeResultPop();
            }
        });
    }


    /**
     * 获取 维修工单的详单
     * */
    private void getOrderDetail(){
        showLoading(mActivity,"正在获取数据...");
        // Fetches the work order detail through deleteOrder. The callback stores it and recomputes
        // the total at once, so the departure fee shows even before any row exists.
        WorkOrderRepository.getInstance().deleteOrder(orderCode.get(),new BaseObserver<WorkOrderDetailBean>() {

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<WorkOrderDetailBean> response) {
                workOrderDetailBean = response.getData();
                calculateTotalMoney();
                // The region fields set here gate every repair-item query; until this response
                // arrives, those queries stop at the empty-province toast.
                province.set(response.getData().getProvince());
                city.set(response.getData().getCity());
                districts.set(response.getData().getCounty());
                // Pre-fills the bind-vehicle popup with the order code and the customer's phone.
                bindBikePop.setOrderCode(orderCode.get());
                bindBikePop.setPhone(response.getData().getCellPhone());

                repairingTroubleInfoPop.setCreateTime(response.getData().getCreateTime());
                repairingTroubleInfoPop.setRepairStartTime(response.getData().getRepairStartTime());
                repairingTroubleInfoPop.setUserName(response.getData().getUserName());
                repairingTroubleInfoPop.setPhone(response.getData().getCellPhone());
                repairingTroubleInfoPop.setBikeFault(response.getData().getBikeFault());
                repairingTroubleInfoPop.setAddress(response.getData().getAddress());

                // The vehicle text is empty when there is no customer data or no product barcode.
                // Otherwise it is the formatted prefix name, the buy date as yyyy-MM-dd, a line
                // break and the colour name, the same format the bind popup's success path writes.
                if(response.getData().getCustomerData() == null || TextUtils.isEmpty(response.getData().getCustomerData().getProductBarcode())){
                    repairingTroubleInfoPop.setBikeInfo("");
                }else{
                    repairingTroubleInfoPop.setBikeInfo(TextFormat.format(response.getData().getCustomerData().getProductPrefixName()) + " " + DateUtils.format(response.getData().getCustomerData().getBuyDate(),"yyyy-MM-dd") + "\n"+ response.getData().getCustomerData().getColorName());

                }

            }
        });
    }


    /**
     * 一键加项 的一级列表
     * */
    private void getRepairItemList(String mainItem){
        // Province and city must be present; the district is passed even when empty.
        if(TextUtils.isEmpty(province.get())){
            ToastUtils.showShort("省不得为空");
            return;
        }
        if(TextUtils.isEmpty(city.get())){
            ToastUtils.showShort("市不得为空");
            return;
        }
        showLoading(mActivity,"正在获取数据");
        // mainItem filters the first-level list; the row-tap path calls this with an empty string.
        AccountRepository.getInstance().getFirstLevelRepairItems(province.get(), city.get(), districts.get(), mainItem, new BaseObserver<List<RepairItemFirstLevelBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<List<RepairItemFirstLevelBean>> response) {
                // Replaces the cache instead of appending, so repeated fetches do not duplicate
                // entries.
                repairItemFirstLevelBeanList.clear();
                repairItemFirstLevelBeanList.addAll(response.getData());

                selectRepairItemPop.setRepairItemFirstLevelBeanList(repairItemFirstLevelBeanList);
                showSelectRepairItemPop();
            }
        });
    }

    /**
     * 获取 快捷加项的列表
     * */
    private void getRepairSettingList(){
        // Fetched once from the constructor with no loading indicator. The adapter shares
        // repairSettingBeanList, so clearing and refilling that list and then notifying refreshes
        // the quick-add strip.
        ListRepository.getInstance().loadAll(new BaseObserver<List<RepairSettingBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<RepairSettingBean>> response) {
                repairSettingBeanList.clear();
                repairSettingBeanList.addAll(response.getData());
                repairSettingListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化Adapter
     * <p>
     * 1、常用维修设置 的RecyclerView Adapter
     * <p>
     * 2、3级维修项目列表的 RecyclerView Adapter
     * */
    private void initAdapter() {
        // Both adapters are built over this VM's own lists, so edits to those lists followed by a
        // notify call are what the lists on screen display.
        repairSettingListAdapter = new RepairSettingAdapter(R.layout.item_repair_setting_layout, repairSettingBeanList);
        repairSettingListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Quick-add looks up by sub item only, with an empty first level.
            queryRepairItem("",repairSettingBeanList.get(position).getSubItem());
        });

        startRepairItemAdapter = new RepairItemThreeLevelAdapter(R.layout.item_start_repair_layout,repairItemList);
        startRepairItemAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Saved before the switch because popups and network replies opened from here write
            // back into the row at this index later.
            clickPosition = position;
            switch (view1.getId()){
                case R.id.repair_item:
                    // First-level items are fetched only on first need; after that, the cached
                    // list is shown.
                    if(repairItemFirstLevelBeanList.size() == 0){
                        getRepairItemList("");
                    }else{
                        showSelectRepairItemPop();
                    }
                    break;
                case R.id.scan_part:
                    // Part scans and lookups need a chosen repair item on the row, because a new
                    // part is later checked against the row's sub item.
                    if(TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())){
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    // 0 marks a new part; getRepairPart reads it back when the scan or lookup
                    // returns.
                    partType = 0;
                    onClickScanRepairPart();
                    break;
                case R.id.scan_old_part:
                    if(TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())){
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    // 1 marks an old part, which is attached without the sub-item check.
                    partType = 1;
                    onClickScanRepairPart();
                    break;
                case R.id.query_part:
                    if(TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())){
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    partType = 0;
                    showQueryRepairPartPop();
                    break;
                case R.id.query_old_part:
                    if(TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())){
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    partType = 1;
                    showQueryRepairPartPop();
                    break;
                // Warranty choice for the tapped row; the popup's listener writes it back at
                // clickPosition.
                case R.id.select_in_out:
                    showInsuredTypePop();
                    break;
                case R.id.item_add:
                    // The quantity buttons act on the row's new part only; a row without one
                    // ignores the tap.
                    if (repairItemList.get(clickPosition).getNewPart() == null)
                        return;
                    int addNum = repairItemList.get(clickPosition).getNewPart().getNum() + 1;
                    repairItemList.get(clickPosition).getNewPart().setNum(addNum);
                    startRepairItemAdapter.notifyItemChanged(clickPosition);
                    break;
                case R.id.item_sub:
                    if (repairItemList.get(clickPosition).getNewPart() == null)
                        return;
                    // The counter stops at 1: at 3 a tap gives 2, and at 1 the toast shows and
                    // nothing changes. The quantity does not enter calculateTotalMoney.
                    if(repairItemList.get(clickPosition).getNewPart().getNum() == 1){
                        ToastUtils.showShort("不能再减了");
                        return;
                    }
                    int subNum = repairItemList.get(clickPosition).getNewPart().getNum()-1;
                    repairItemList.get(clickPosition).getNewPart().setNum(subNum);
                    startRepairItemAdapter.notifyItemChanged(clickPosition);
                    break;
                case R.id.item_remove:
                    // The removed row is notified, and every row after it is refreshed, because
                    // their positions shift by one after removal.
                    repairItemList.remove(clickPosition);
                    startRepairItemAdapter.notifyItemRemoved(clickPosition);
                    startRepairItemAdapter.notifyItemRangeChanged(clickPosition, repairItemList.size() - clickPosition);

                    // Recomputed because the removed row may have been an out-of-warranty row with
                    // a price.
                    calculateTotalMoney();

                    break;
            }
        });

    }

    /**
     * 初始化 定位信息
     */
    private void initLocation() {
        // Construction failures are only logged, which leaves mLocationClient null.
        try {

            //初始化client
            mLocationClient = new AMapLocationClient(BaseApplication.context);
            // The listener serves completion only: it closes the loading shown by startLocation
            // and stops the client before looking at the result.
            mLocationListener = aMapLocation -> {
                closeLoading();
                stopLocation();
                if (aMapLocation != null) {
                    // Error code 0 is treated as a valid fix; any other code shows the failure
                    // toast and logs the code and info.
                    if (aMapLocation.getErrorCode() == 0) {
                        // With an empty address, the coordinates are reverse-geocoded and
                        // completeOrder runs with the address found. With an address present, it
                        // runs only when clickType is 1.
                        if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                            //地址为空时，通过经纬度查询地址
                            AddressLookup.INSTANCE.reverseGeocode(mActivity, aMapLocation.getLongitude(), aMapLocation.getLatitude(), address -> {
                                completeOrder(aMapLocation.getLongitude(), aMapLocation.getLatitude(),address);
                            });

                        }else{
                            if(clickType == 1){//完工
                                completeOrder(aMapLocation.getLongitude(), aMapLocation.getLatitude(),aMapLocation.getAddress());
                            }
                        }
                    } else {
                        //定位失败时，输出错误码和错误信息
                        ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                        Log.e(TAG, "定位失败:" + aMapLocation.getErrorCode() + "---" + aMapLocation.getErrorInfo());
                    }
                } else {
                    ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                }
            };
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //单位是毫秒
            mLocationOption.setHttpTimeOut(15000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Builds each popup once behind a null check, so repeated setBinding calls neither create
     * duplicates nor add listeners again. The first two popups are anchored to views of the
     * binding.
     */
    private void initPop(){

        if(repairingTroubleInfoPop == null){
            repairingTroubleInfoPop = (RepairingTroubleInfoPop) new XPopup.Builder(mActivity).atView(binding.actionsLayout).hasShadowBg(true)
                    .popupPosition(PopupPosition.Bottom).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                    .asCustom(new RepairingTroubleInfoPop(mActivity));

            // The bind action in the repair info popup replaces that popup with the bind-vehicle
            // popup.
            repairingTroubleInfoPop.setOnBindClickListener(v -> {
                cancelRepairingTroubleInfoPop();//取消掉 维修信息的弹框

                showBindBikePop();//弹出绑定车辆的弹框
            });
        }

        if (billInfoPop == null) {
            billInfoPop = (BillInfoPop) new XPopup.Builder(mActivity).dismissOnBackPressed(true).atView(binding.rootLayout).dismissOnTouchOutside(true)
                    .asCustom(new BillInfoPop(mActivity));
        }

        if (bindBikePop == null) {
            bindBikePop = (BindBikePop) new XPopup.Builder(mActivity).hasShadowBg(false)
                    .dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new BindBikePop(mActivity));
            // Only a successful bind changes state: the popup closes and the returned vehicle info
            // is written into the order's customer data.
            bindBikePop.setBindBikeInfoResultListener((success, info) -> {
                if(success){//关闭
                    cancelBindBikePop();

                    // Missing customer data, or data without a barcode, gets a new object.
                    // Otherwise the existing object is updated field by field, so its other fields
                    // are kept.
                    if(workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode())){
                        CustomerDataBean customerData = new CustomerDataBean();
                        customerData.setProductPrefixName(info.getProductPrefixName());
                        customerData.setProductBarcode(info.getProductBarCode());
                        customerData.setCustomerName(info.getCustomerName());
                        customerData.setColorName(info.getColorName());
                        customerData.setBuyDate(info.getBuyDate());
                        workOrderDetailBean.setCustomerData(customerData);
                    }else{
                        workOrderDetailBean.getCustomerData().setProductPrefixName(info.getProductPrefixName());
                        workOrderDetailBean.getCustomerData().setProductBarcode(info.getProductBarCode());
                        workOrderDetailBean.getCustomerData().setCustomerName(info.getCustomerName());
                        workOrderDetailBean.getCustomerData().setColorName(info.getColorName());
                        workOrderDetailBean.getCustomerData().setBuyDate(info.getBuyDate());
                    }
                    // Refreshes the vehicle line in the repair info popup in the same format
                    // getOrderDetail uses.
                    repairingTroubleInfoPop.setBikeInfo(TextFormat.format(workOrderDetailBean.getCustomerData().getProductPrefixName()) + " " + DateUtils.format(workOrderDetailBean.getCustomerData().getBuyDate(),"yyyy-MM-dd") + "\n"+ workOrderDetailBean.getCustomerData().getColorName());

                }
            });

        }

        if (selectRepairItemPop == null) {
            selectRepairItemPop = (SelectRepairItemPop) new XPopup.Builder(mActivity).dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true).asCustom(new SelectRepairItemPop(mActivity));

            // Copies the chosen third-level item's fields onto the existing row instead of
            // replacing it. Any new or old part already on the row and its warranty flag stay as
            // they were, while the price object is replaced.
            selectRepairItemPop.setOnSelectRepairItemListener((firstLevel, secondLevel, threeLevel, v) -> {
                //获取到三级分类,直接使用三级分类里的价格信息
                cancelSelectRepairItemPop();//关闭选择维修项目的弹框

                repairItemList.get(clickPosition).setId(threeLevel.getId());
                repairItemList.get(clickPosition).setCreator(threeLevel.getCreator());
                repairItemList.get(clickPosition).setCreateTime(threeLevel.getCreateTime());
                repairItemList.get(clickPosition).setOperator(threeLevel.getOperator());
                repairItemList.get(clickPosition).setOperateTime(threeLevel.getOperateTime());
                repairItemList.get(clickPosition).setMainItem(threeLevel.getMainItem());
                repairItemList.get(clickPosition).setSubItem(threeLevel.getSubItem());
                repairItemList.get(clickPosition).setDisabled(threeLevel.isDisabled());
                repairItemList.get(clickPosition).setGuaranteeRefered(threeLevel.isGuaranteeRefered());
                repairItemList.get(clickPosition).setRepairPrice(threeLevel.getRepairPrice());
                // Items that refer to the warranty need a bound vehicle; when the order has no
                // barcode yet, the bind popup opens.
                if(threeLevel.isGuaranteeRefered()){// 需要绑定车辆信息
                    if(workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode())){
                        showBindBikePop();
                    }
                }
                // Posted to the UI thread, where the row is redrawn and the total is recomputed
                // with the row's new price.
                ThreadUtils.runOnUiThread(() -> {
                    startRepairItemAdapter.notifyItemChanged(clickPosition);
                    calculateTotalMoney();
                });
            });

        }

        if(disposeResultPop == null){
            disposeResultPop = (DisposeResultPop) new XPopup.Builder(mActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(new DisposeResultPop(mActivity));

            // Both close paths dismiss the popup. A chosen reason is stored and, if the payment
            // dialog exists, copied into it, so the dialog shows the new choice.
            disposeResultPop.setClickListener(view -> {
                cancelDisposeResultPop();
            }).setReasonListener((s, view) -> {
                cancelDisposeResultPop();

                disposeResult.set(s);
                if(completeOrderDialog != null) completeOrderDialog.setResult(s);
            });
        }


        if(payTypePop == null){
            payTypePop = (PayTypePop) new XPopup.Builder(mActivity).dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true).asCustom(new PayTypePop(mActivity));

            // Same pattern as the dispose popup, for the payment method: the choice is stored and
            // copied into the payment dialog.
            payTypePop.setClickListener(view -> {
                cancelPayTypePop();
            }).setReasonListener((s, view) -> {
                cancelPayTypePop();

                payType.set(s);
                if(completeOrderDialog != null) completeOrderDialog.setMethod(s);
            });
        }

        if (insuredTypePop == null) {
            insuredTypePop = (InsuredTypePop) new XPopup.Builder(mActivity).dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true).asCustom(new InsuredTypePop(mActivity));
            insuredTypePop.setClickListener(view -> {
                cancelInsuredTypePop();
            }).setReasonListener((s, view) -> {
                cancelInsuredTypePop();
                // Only the exact label 保外 marks the row out of warranty. Any other choice marks it
                // in warranty, which takes its price out of the total.
                repairItemList.get(clickPosition).setOutGuaranteed("保外".equals(s));
                startRepairItemAdapter.notifyItemChanged(clickPosition);

                calculateTotalMoney();
            });
        }

        if(queryRepairPartPop == null){
            queryRepairPartPop = (QueryRepairPartPop) new XPopup.Builder(mActivity).dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true).asCustom(new QueryRepairPartPop(mActivity));

            // A chosen part code is looked up with the partType that was set when the lookup was
            // opened.
            queryRepairPartPop.setReasonListener((s, view) -> {
                cancelQueryRepairPartPop();

                getRepairPart(s);
            });
        }

    }


    public void cancelBillInfoPop() {
        if (billInfoPop != null && billInfoPop.isShow()) {
            billInfoPop.dismiss();
        }
    }

    /**
     * Runs on the UI thread and does nothing while the activity is finishing.
     */
    public void cancelBindBikeDialog() {
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (bindBikeDialog != null && bindBikeDialog.isShowing()) {
                    bindBikeDialog.cancel();
                }
            }
        });
    }

    public void cancelBindBikePop() {
        if (bindBikePop != null && bindBikePop.isShow()) {
            bindBikePop.dismiss();
        }
    }

    /**
     * Does nothing while the activity is finishing; called from the cancel and submit listeners
     * and from onDestroy.
     */
    public void cancelCompleteOrderDialog() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (completeOrderDialog != null && completeOrderDialog.isShowing()) {
                completeOrderDialog.cancel();
            }
        }
    }

    /**
     * Cancelling a shown dialog also fires the cancel listener set in showPayQRDialog, which
     * finishes the activity.
     */
    public void cancelPayQRDialog() {
        if(mActivity == null) return;

        if (createPayQRCodeDialog != null && createPayQRCodeDialog.isShowing()) {
            createPayQRCodeDialog.cancel();
        }


    }

    public void cancelRepairingTroubleInfoPop() {
        if (repairingTroubleInfoPop != null && repairingTroubleInfoPop.isShow()) {
            repairingTroubleInfoPop.dismiss();
        }
    }

    public void cancelSelectRepairItemPop() {
        if (selectRepairItemPop != null && selectRepairItemPop.isShow()) {
            selectRepairItemPop.dismiss();
        }
    }

    /**
     * 获取 扫码 维修项目码的具体信息
     * */
    public void getRepairItem(String itemCode){
        // Called with a scanned item code; province and city from the order detail must be set
        // first.
        if(TextUtils.isEmpty(province.get())){
            ToastUtils.showShort("省不得为空");
            return;
        }
        if(TextUtils.isEmpty(city.get())){
            ToastUtils.showShort("市不得为空");
            return;
        }

        showLoading(mActivity,"正在获取数据");
        AccountRepository.getInstance().getRepairItemByCode(itemCode, province.get(), city.get(),orderCode.get(), new BaseObserver<ScanRepairItemCodeBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<ScanRepairItemCodeBean> response) {
                // The scanned item becomes a new row with its price, the part that comes with the
                // code as its new part, and the server's warranty flag; the total is then
                // recomputed.
                RepairItemThreeLevelBean repairItemThreeLevelBean = new RepairItemThreeLevelBean();
                repairItemThreeLevelBean.setMainItem(response.getData().getMainItem());
                repairItemThreeLevelBean.setSubItem(response.getData().getSubItem());
                repairItemThreeLevelBean.setId(response.getData().getId());
                repairItemThreeLevelBean.setRepairPrice(response.getData().getRepairPrice());
                repairItemThreeLevelBean.setNewPart(response.getData().getRepairPart());
                repairItemThreeLevelBean.setOutGuaranteed(response.getData().isOutGuaranteed());
                repairItemList.add(repairItemThreeLevelBean);
                startRepairItemAdapter.notifyItemInserted(repairItemList.size()-1);

                calculateTotalMoney();

                // As in the other add paths, a warranty-related item on an order without a bound
                // vehicle opens the bind popup.
                if(response.getData().isGuaranteeRefered()){// 需要绑定车辆信息
                    if(workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode())){
                        showBindBikePop();
                    }
                }
            }
        });
    }


    /**
     * 获取配件的详情
     * */
    public void getRepairPart(String partCode){
        showLoading(mActivity, "正在获取数据");
        // partType 0 sends "new"; any other value, including the initial -1, sends "old".
        AccountRepository.getInstance().getRepairPartByCode(partCode, partType == 0 ? "new" : "old",orderCode.get(), new BaseObserver<ScanPartCodeBean>() {

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<ScanPartCodeBean> response) {
                // An empty reply only shows a toast, and the row is left unchanged.
                if(response.getData() == null){
                    ToastUtils.showShort("数据为空");
                    return;
                }
                switch (partType){
                    case 0: // 新件
                        //  判断子项目 与 当前维修的是否一致
                        if(!response.getData().getSubItem().equals(repairItemList.get(clickPosition).getSubItem())){
                            ToastUtils.showShort("该配件和维修项目不匹配");
                            return;
                        }
                        RepairPartBean newPart =  response.getData().getRepairPart();
                        // The reply's warranty flag is set on the part and copied to the row, so
                        // scanning a new part can move the row into or out of the total.
                        newPart.setOutGuaranteed(response.getData().isOutGuaranteed());
                        repairItemList.get(clickPosition).setNewPart(newPart);
                        repairItemList.get(clickPosition).setOutGuaranteed(newPart.isOutGuaranteed());
                        startRepairItemAdapter.notifyItemChanged(clickPosition);
                        calculateTotalMoney();

                        break;
                    case 1:// 旧件
                        // Old parts are only recorded for upload; they do not change the total, so
                        // there is no recompute.
                        RepairPartBean oldPart =  response.getData().getRepairPart();
                        repairItemList.get(clickPosition).setOldPart(oldPart);
                        startRepairItemAdapter.notifyItemChanged(clickPosition);
                        break;
                }

            }
        });
    }

    /**
     * 点击 完工 按钮后,弹出 支付框
     */
    public void onClickCompleteOrder(View v) {
        // An empty row list stops completion before any row is checked.
        if(startRepairItemAdapter.getData().size() == 0){
            ToastUtils.showShort("请添加维修项目");
            return;
        }
        // Stops at the first failing row. A row with a price object needs a new part when
        // needScan2 is set, and an in-warranty row also needs an old part when needScan1 is set.
        // Example: an out-of-warranty row with needScan1 and no old part passes, but the same row
        // in warranty is stopped.
        for (RepairItemThreeLevelBean threeLevelBean : (List<RepairItemThreeLevelBean>) startRepairItemAdapter.getData()) {
            if(TextUtils.isEmpty(threeLevelBean.getSubItem())) {
                ToastUtils.showShort("请选择维修项目");
                return;
            }
            if(threeLevelBean.getRepairPrice() != null){
                if(threeLevelBean.getRepairPrice().isNeedScan2() && threeLevelBean.getNewPart() == null){
                    ToastUtils.showShort("请填写新件信息");
                    return;
                }
                if(!threeLevelBean.isOutGuaranteed() && threeLevelBean.getRepairPrice().isNeedScan1() && threeLevelBean.getOldPart() == null){
                    ToastUtils.showShort("请填写旧件信息");
                    return ;
                }
            }

        }

        showCompleteOrderDialog();
    }


    /**
     * 手动添加项目
     * */
    public void onClickManualAddRepairItem(View v){
        // A blank row with both scan flags on. It blocks completion until a repair item is chosen,
        // and the flags stay unless the chosen item's price object replaces them.
        RepairItemThreeLevelBean repairItemThreeLevelBean = new RepairItemThreeLevelBean();
        RepairItemThreeLevelPriceBean price = new RepairItemThreeLevelPriceBean();
        price.setNeedScan1(true);
        price.setNeedScan2(true);
        repairItemThreeLevelBean.setRepairPrice(price);
        repairItemList.add(repairItemThreeLevelBean);
        startRepairItemAdapter.notifyItemInserted(repairItemList.size() - 1);

        // Reads the departure fee, so it needs the order detail to be loaded.
        calculateTotalMoney();
    }

    /**
     * 扫描维修项目的码
     */
    public void onClickScanRepairItem(View v) {

        // Asks for camera permission, handles the answer on the main thread, then starts the HMS
        // scanner under request code 1001, which is distinct from the 1002 used for part codes.
        new RxPermissions(mActivity)
                .request(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        ScanUtil.startScan(mActivity, 1001, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
                    } else {
                        ToastUtils.showShort("请打开手机权限");
                    }
                });

    }

    /**
     * 扫描 维修项目 的配件码
     */
    public void onClickScanRepairPart() {
        // Same flow as the item scan, under request code 1002; the row and part kind to fill come
        // from clickPosition and partType, set by the tap.
        new RxPermissions(mActivity)
                .request(Manifest.permission.CAMERA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        ScanUtil.startScan(mActivity, 1002, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
                    } else {
                        ToastUtils.showShort("请打开手机权限");
                    }
                });
    }

    /**
     * Toggles: a showing bill popup is dismissed, otherwise it is refreshed and shown.
     */
    public void onClickShowBillInfoPop(View view) {
        if (billInfoPop != null && billInfoPop.isShow()) {
            cancelBillInfoPop();
        } else {
            showBillInfoPop();
        }
    }

    public void onClickShowRepairingTroubleInfoPop(View view) {
        if (repairingTroubleInfoPop != null && repairingTroubleInfoPop.isShow()) {
            cancelRepairingTroubleInfoPop();
        } else {
            showRepairingTroubleInfoPop();
        }

    }

    @Override
    public void onDestroy() {
        // Closes every dialog and popup and removes the queued poll before the base teardown, so
        // the polling loop does not continue after destroy.
        cancelBindBikeDialog();
        cancelCompleteOrderDialog();
        cancelPayQRDialog();

        cancelBillInfoPop();
        cancelSelectRepairItemPop();
        cancelRepairingTroubleInfoPop();
        cancelBindBikePop();
        cancelDisposeResultPop();
        cancelInsuredTypePop();
        cancelPayTypePop();

        payResultHandler.removeCallbacks(payResultRunnable);

        super.onDestroy();
    }

    /**
     * Every show method checks for null and does nothing until this has run initPop.
     */
    public void setBinding(StartRepairBinding binding) {
        this.binding = binding;

        initPop();
    }

    public void showBillInfoPop() {
        if (billInfoPop != null && !billInfoPop.isShow()) {
            // Bill data is set from the current rows and departure fee on each open, so it
            // reflects edits made since the last view.
            billInfoPop.setData(startRepairItemAdapter.getData(),workOrderDetailBean.getDepartureFeeCustomer());
            billInfoPop.show();
        }
    }

    /**
     * The confirmation dialog is built once on the UI thread; its right button closes it and opens
     * the bind-vehicle popup.
     */
    public void showBindBikeDialog() {

        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (bindBikeDialog == null) {
                    bindBikeDialog = new ConfirmDialog(mActivity);
                    bindBikeDialog.setLeftListener(v -> {
                        cancelBindBikeDialog();
                    });
                    bindBikeDialog.setRightListener(v -> {
                        cancelBindBikeDialog();
                        //弹出绑定车辆的弹框
                        showBindBikePop();
                    });
                }
                if (!bindBikeDialog.isShowing()) {
                    bindBikeDialog.show();
                }
            }
        });

    }

    public void showBindBikePop() {
        if (bindBikePop != null && !bindBikePop.isShow()) {
            bindBikePop.show();
        }
    }

    public void showCompleteOrderDialog() {
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (completeOrderDialog == null) {
                    completeOrderDialog = new PaymentDialog(mActivity);
                    completeOrderDialog.setResultListener(view1 -> {
                        // Dispose reasons are fetched on the first tap only; later taps use the
                        // cached list.
                        if(disposeResultBeanList.size() == 0){
                            getDisposeResultData();
                        }else{
                            showDisposeResultPop();
                        }
                    });
                    completeOrderDialog.setMethodListener(view1 -> {
                        showPayTypePop();
                    });
                    completeOrderDialog.setLeftListener(v -> {
                        cancelCompleteOrderDialog();
                    });
                    // Submit stores the entered amount and choices, closes the dialog and starts
                    // the location step; clickType 1 lets the location listener complete the order
                    // with the fix.
                    completeOrderDialog.setSubmitListener((money, result, method, view1) -> {
                        actualTotalFee.set(money);
                        disposeResult.set(result);
                        payType.set(method);

                        cancelCompleteOrderDialog();
                        clickType = 1;
                        requestLocationPermission();
                    });

                }
                // Amount, method and result are set on every open, not only on creation, so the
                // dialog shows the latest total and choices.
                completeOrderDialog.setAmount(totalMoney.get()+"");
                completeOrderDialog.setMethod(payType.get());
                completeOrderDialog.setResult(disposeResult.get());

                if (!completeOrderDialog.isShowing()) {
                    completeOrderDialog.show();
                }
            }
        });
    }

    /**
     * One QR dialog is reused; a new code requested after the order closed is shown in the same
     * dialog.
     */
    public void showPayQRDialog(String qrCode) {
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity == null || mActivity.isFinishing()) return;
            if (createPayQRCodeDialog == null) {
                createPayQRCodeDialog = new QrCodeDialog(mActivity);
                // Cancelling the dialog, by the user or through cancelPayQRDialog, posts the three
                // events, stops polling and finishes the screen.
                createPayQRCodeDialog.setOnCancelListener(dialog -> {
                    RxBus.getInstance().post(new EventMessage(1003));
                    RxBus.getInstance().post(new EventMessage(1000));
                    RxBus.getInstance().post(new EventMessage(1004));

                    payResultHandler.removeCallbacks(payResultRunnable);
                    mActivity.finish();
                });
            }
            createPayQRCodeDialog.showQrCode(qrCode);

            if (!createPayQRCodeDialog.isShowing()) {
                createPayQRCodeDialog.show();
            }
        });
    }


    /**
     * 查询 支付状态
     * */
    private void queryPayResult(){
        // No payment order id means the QR request has not succeeded yet; this poll is skipped,
        // but the runnable still schedules the next one.
        if(TextUtils.isEmpty(payOrderId.get())){
            ToastUtils.showShort(payOrderId+"为空");
            return;
        }

        OrderRepository.getInstance().queryByCode(payOrderId.get(),new BaseObserver<PayResultBean>(){
            @Override
            public void onFail(OkhttpException e) {
                // A failed request stops the polling chain; only a new QR request starts it again.
                super.onFail(e);
                payResultHandler.removeCallbacks(payResultRunnable);
            }

            @Override
            public void onSuccess(HttpResponse<PayResultBean> response) {
                // Only the four listed states stop or redirect polling; any other result lets the
                // already queued poll run five seconds later.
                switch (response.getData().getResult()){
                    case "订单已关闭"://关闭
                        // A closed order gets a new QR code, and createPayQRCode restarts polling
                        // once the new code arrives; the removal here cancels the poll that was
                        // queued before this reply.
                        createPayQRCode();
                        payResultHandler.removeCallbacks(payResultRunnable);
                        break;
                    case "交易成功"://成功
                        payResultHandler.removeCallbacks(payResultRunnable);
                        // Cancelling the QR dialog fires its cancel listener, which posts the
                        // events and finishes this activity. The invite-comment screen is then
                        // started with the amount entered in the payment dialog.
                        cancelPayQRDialog();

                        ThreadUtils.runOnUiThread(() -> {
                            workOrderDetailBean.setOrderStatus("已完成");

                            //跳转到完工邀评界面
                            Intent intent = new Intent(mActivity, OrderInviteCommentActivity.class);
                            intent.putExtra("money", ""+actualTotalFee.get());
                            intent.putExtra("code", ""+orderCode.get());
                            ActivityUtils.startActivity(intent);
                        });

                        break;
                    case "交易失败"://失败
                        // Failure and revocation only show the state text and stop polling,
                        // leaving the QR dialog open.
                        ToastUtils.showShort(response.getData().getResult());
                        payResultHandler.removeCallbacks(payResultRunnable);
                        break;
                    case "交易撤销"://撤销
                        ToastUtils.showShort(response.getData().getResult());
                        payResultHandler.removeCallbacks(payResultRunnable);
                        break;
                }
            }
        });
    }


    /**
     * 根据分类,进行相应的查询
     *
     * @param firstLevel 一级分类名称
     * @param secondLevel 二级分类名称
     */
    private void queryRepairItem(String firstLevel, String secondLevel){
        // Province and city must be set from the order detail; until then, quick-add taps only
        // show a toast.
        if(TextUtils.isEmpty(province.get())){
            ToastUtils.showShort("省不得为空");
            return;
        }
        if(TextUtils.isEmpty(city.get())){
            ToastUtils.showShort("市不得为空");
            return;
        }
        showLoading(mActivity,"正在获取数据");
        AccountRepository.getInstance().getThreeLevelRepairItems(province.get(), city.get(), districts.get(), firstLevel,secondLevel ,new BaseObserver<List<RepairItemThreeLevelBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<List<RepairItemThreeLevelBean>> response) {
                // A missing or empty result adds nothing; otherwise only the first match becomes a
                // new row.
                if(response.getData() == null || response.getData().size() <= 0) return;

                repairItemList.add(response.getData().get(0));
                startRepairItemAdapter.notifyItemInserted(repairItemList.size()-1);
                calculateTotalMoney();

                if(response.getData().get(0).isGuaranteeRefered()){// 需要绑定车辆信息
                    if(workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode())){
                        showBindBikePop();
                    }
                }
            }
        });
    }


    /**
     * Skips the system prompt when both location permissions are already held; otherwise the
     * launcher's callback starts locating if both are granted.
     */
    private void requestLocationPermission( ) {
        if(
                PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ){
            startLocation();
        }else{
            requestPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            });
        }
    }

    /**
     * 处理结果的弹框
     * */
    private void showDisposeResultPop() {
        if (disposeResultPop != null && !disposeResultPop.isShow()) {
            disposeResultPop.show();
        }
    }

    /**
     * 保内保外下拉框
     */
    private void showInsuredTypePop() {
        if (insuredTypePop != null && !insuredTypePop.isShow()) {
            insuredTypePop.show();
        }
    }

    /**
     * 支付方式
     * */
    private void showPayTypePop() {
        if (payTypePop != null && !payTypePop.isShow()) {
            payTypePop.show();
        }
    }

    /**
     * 显示 查询维修项目配件的弹框
     */
    private void showQueryRepairPartPop() {
        if (queryRepairPartPop != null && !queryRepairPartPop.isShow()) {
            // Passes the tapped row's item id, as a string, to the popup before showing it.
            queryRepairPartPop.setRepairItemId(repairItemList.get(clickPosition).getId()+"");
            queryRepairPartPop.show();
        }
    }

    /**
     * 开始定位
     * */
    private void startLocation(){
        if(mLocationClient != null){
            // The loading indicator shown here is closed by the location listener when a result
            // arrives.
            showLoading(mActivity,"正在获取位置信息...");
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     * */
    private void stopLocation(){
        if(mLocationClient != null){
            // Called from the listener after each result, since the client is set to locate once.
            mLocationClient.stopLocation();
        }
    }

    public void showRepairingTroubleInfoPop() {
        if (repairingTroubleInfoPop != null && !repairingTroubleInfoPop.isShow()) {
            repairingTroubleInfoPop.show();
        }
    }

    public void showSelectRepairItemPop() {
        if (selectRepairItemPop != null && !selectRepairItemPop.isShow()) {
            selectRepairItemPop.show();
        }
    }

}
