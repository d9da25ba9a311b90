/*
 * Runs the screen where a technician carries out the repair for one work order. Construction loads
 * the order detail and a list of repair settings, and then the technician builds rows of repair
 * items by tapping a setting, scanning or typing an item code, or adding a blank row. Each row can
 * get a new part and an old part, and a running total counts part prices on rows marked out of
 * warranty. Completing the order goes through a confirmation dialog, a location permission check
 * and a one-shot location fix; the fix's callback posts the finish request. For online payment a
 * QR code follows, and its result is polled every five seconds. clickPosition and partType carry
 * the tapped row and the part kind into popup and network callbacks that fire later.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.ui.activity.PayResultActivity;
import cn.dalvero.shouhouadminandroid.repair.bean.CreatQRBean;
import cn.dalvero.shouhouadminandroid.repair.bean.CustomerDataBean;
import cn.dalvero.shouhouadminandroid.repair.bean.DisposeResultBean;
import cn.dalvero.shouhouadminandroid.repair.bean.OrderDetailListBean;
import cn.dalvero.shouhouadminandroid.repair.bean.PartListBean;
import cn.dalvero.shouhouadminandroid.repair.bean.PayResultBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairItemFirstLevelBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairItemThreeLevelBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairItemThreeLevelPriceBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairPartBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairSettingBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ScanPartCodeBean;
import cn.dalvero.shouhouadminandroid.repair.bean.ScanRepairItemCodeBean;
import cn.dalvero.shouhouadminandroid.repair.bean.WorkOrderDetailBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostCreatePayQRCodeBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostFinishOrderBean;
import cn.dalvero.shouhouadminandroid.utils.pop.BillInfoPop;
import cn.dalvero.shouhouadminandroid.utils.pop.BindBikePop;
import cn.dalvero.shouhouadminandroid.utils.pop.DisposeResultPop;
import cn.dalvero.shouhouadminandroid.utils.pop.InsuredTypePop;
import cn.dalvero.shouhouadminandroid.utils.pop.PayTypePop;
import cn.dalvero.shouhouadminandroid.utils.pop.QueryRepairPartPop;
import cn.dalvero.shouhouadminandroid.utils.pop.RepairingTroubleInfoPop;
import cn.dalvero.shouhouadminandroid.utils.pop.SelectRepairItemPop;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.wang.mvvmcore.base.baseViewModel.BaseActivityLifecycleVM;

import adapter.RefuseOrderDialog;
import adapter.RepairSettingListAdapter;
import api.DisposeResultApi;
import api.OrderApi;
import api.PayApi;
import api.RepairItemApi;
import api.RepairSettingApi;
import bus.RxBus;
import databinding.ActivityStartRepairBinding;
import event.RxEvent;
import service.OrderService;
import service.PayService;
import service.RepairItemService;
import service.RepairSettingService;
import util.RequestBodyUtils;

import java.util.ArrayList;
import java.util.List;

import dialog.BindBikeDialog;
import dialog.CompleteOrderDialog;
import dialog.PayQRCodeDialog;

/**
 * The constructor starts network loads right away. Their success callbacks write into bindBikePop
 * and repairingTroubleInfoPop without null checks, so setBinding, which builds those popups, has
 * to run before the order detail response arrives.
 */
public class StartRepairVM extends BaseActivityLifecycleVM {
    /**
     * 维修项目适配器
     */
    public RepairSettingListAdapter repairSettingListAdapter;
    /**
     * province, city and districts are copied from the order detail. Every item query
     * (getRepairItemList, getRepairItem, queryRepairItem) refuses to run while province or city is
     * empty; an empty districts value is still sent.
     */
    private ObservableField<String> province = new ObservableField<>("");
    private ObservableField<String> city = new ObservableField<>("");
    private ObservableField<String> districts = new ObservableField<>("");
    /**
     * 订单编号
     */
    public ObservableField<String> orderCode = new ObservableField<>("");
    /**
     * 支付类型
     */
    private ObservableField<String> payType = new ObservableField<>("");
    /**
     * 处理结果
     */
    private ObservableField<String> disposeResult = new ObservableField<>("");
    /**
     * 总金额
     */
    public ObservableDouble totalMoney = new ObservableDouble(0f);
    /**
     * 总金额
     */
    public ObservableField<String> strTotalMoney = new ObservableField<>("0.0");
    /**
     * 实收总额
     */
    public ObservableDouble actualTotalFee = new ObservableDouble(0f);
    // 支付订单ID
    public ObservableField<String> payOrderId = new ObservableField<>("");
    //维修项目适配器数据源
    private List<RepairSettingBean> repairSettingBeanList = new ArrayList<>();
    /**
     * 开始维修项目适配器
     */
    public RefuseOrderDialog startRepairItemAdapter;
    //开始维修适配器数据源
    private List<RepairItemThreeLevelBean> repairItemList = new ArrayList<>();
    /**
     * Index into repairItemList of the row whose child view was tapped last, and -1 until then.
     * The select-item, insured-type and part-query popups and getRepairPart all write into this
     * row when they fire later, so it must still point at the same row by then.
     */
    private int clickPosition = -1;
    //查询维修主项目列表数据
    private List<RepairItemFirstLevelBean> repairItemFirstLevelBeanList = new ArrayList<>();
    //处理结果数据
    private List<DisposeResultBean> disposeResultBeanList = new ArrayList<>();
    /**
     * Only the complete-order confirm listener assigns 1 here. The location callback submits the
     * order only when the value is 1, so a location fix obtained any other way does nothing.
     */
    private int clickType = -1;//跳转类型 1完成订单
    /**
     * getRepairPart sends "new" for 0 and "old" for any other value. The same value picks which
     * slot of the row the response fills, so it has to be set before the part popup or scan
     * starts.
     */
    private int partType = -1;//配件类型 0新件 1旧件
    //订单详情
    WorkOrderDetailBean workOrderDetailBean;
    /**
     * Every popup below is built once in initPop and then reused. Each show and cancel method
     * checks for null first, so calling one before setBinding does nothing.
     */
    private BillInfoPop billInfoPop;
    private RepairingTroubleInfoPop repairingTroubleInfoPop;
    private SelectRepairItemPop selectRepairItemPop;
    private BindBikePop bindBikePop;
    private BindBikeDialog bindBikeDialog;
    private PayQRCodeDialog createPayQRCodeDialog;//创建支付二维码对话框
    private DisposeResultPop disposeResultPop;
    private PayTypePop payTypePop;
    private InsuredTypePop insuredTypePop;
    private QueryRepairPartPop queryRepairPartPop;
    private CompleteOrderDialog completeOrderDialog;
    /**
     * The location client, listener and option are built in initLocation. If that method throws
     * partway through, some of them stay null; startLocation and stopLocation check only the
     * client.
     */
    public u2.d_2 mLocationListener;
    public u2.b_2 mLocationClient = null;
    public u2.c_2 mLocationOption = null;
    private ActivityStartRepairBinding binding;
    /**
     * The finish bean is created once and refilled on each submission. createPayQRCode replaces
     * the QR bean with a new instance on every call.
     */
    private PostFinishOrderBean postFinishOrderBean;
    private PostCreatePayQRCodeBean postCreatePayQRCodeBean;
    /**
     * Handler.postDelayed takes milliseconds, so payment results are polled every five seconds,
     * and the first query runs five seconds after the QR code is shown.
     */
    private static final long INTERVAL_TIME = 5000;

    /**
     * The order code is set first because getOrderDetail reads it. initAdapter runs before
     * getRepairSettingList so the settings adapter already exists when its response refills the
     * list.
     */
    public StartRepairVM(x8.a_2 activity, String orderCode) {
        super(activity);
        this.orderCode.set(orderCode);
        initLocation();
        initAdapter();
        getRepairSettingList();
        getOrderDetail();
        postFinishOrderBean = new PostFinishOrderBean();
        postCreatePayQRCodeBean = new PostCreatePayQRCodeBean();
        //轮询支付结果
        payResultRunnable = () -> {
            // The runnable queries and then reposts itself, so once posted it repeats every
            // INTERVAL_TIME until removeCallbacks. The query is asynchronous, so any stop decision
            // made in its callback removes the copy that was already reposted here.
            queryPayResult();
            payResultHandler.postDelayed(payResultRunnable, INTERVAL_TIME);
        };
    }

    /**
     * 计算总金额
     */
    private void calculateTotalMoney() {
        // The sum covers only rows that have a price object and are marked out of warranty, and
        // only their part price; man-hour fees are not counted. For example, an out-of-warranty
        // row with part price 30.0, an in-warranty row with 50.0 and an out-of-warranty row with
        // no price give 30.0.
        double money = 0f;
        for (RepairItemThreeLevelBean repairItemThreeLevelBean : startRepairItemAdapter.d) {
            if (repairItemThreeLevelBean.getRepairPrice() != null) {
                if (repairItemThreeLevelBean.isOutGuaranteed()) {
                    money += repairItemThreeLevelBean.getRepairPrice().getPartPrice();
                }
            }
        }
        totalMoney.set(money);
        // The string comes from plain double concatenation with no rounding: 30.0 becomes "30.0",
        // and 0.1 plus 0.2 becomes "0.30000000000000004".
        strTotalMoney.set(totalMoney.get() + "");
    }

    /**
     * 取消处理结果弹框
     */
    private void cancelDisposeResultPop() {
        // All cancel and show helpers follow the same pattern. They act only when the popup
        // exists, cancel only when its u() check passes, and show only when it fails.
        if (disposeResultPop != null && disposeResultPop.u()) {
            disposeResultPop.m();
        }
    }

    /**
     * 取消保内保外类型弹框
     */
    private void cancelInsuredTypePop() {
        if (insuredTypePop != null && insuredTypePop.u()) {
            insuredTypePop.m();
        }
    }

    /**
     * 取消支付类型弹框
     */
    private void cancelPayTypePop() {
        if (payTypePop != null && payTypePop.u()) {
            payTypePop.m();
        }
    }

    /**
     * 取消查询维修配件
     */
    private void cancelQueryRepairPartPop() {
        if (queryRepairPartPop != null && queryRepairPartPop.u()) {
            queryRepairPartPop.m();
        }
    }

    /**
     * 获取处理结果数据
     */
    private void getDisposeResultData() {
        // The list is requested with the argument 0 and cached in disposeResultBeanList. The
        // complete-order dialog then fetches again only while that cache is empty; on success the
        // popup gets the data and opens.
        showLoading(mActivity, "正在获取数据");
        DisposeResultApi.getInstance().getDisposeResultList(0, new BaseObserver<List<DisposeResultBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<List<DisposeResultBean>> response) {
                // The list is cleared before addAll, so a repeated load replaces the cache instead
                // of appending duplicates.
                disposeResultBeanList.clear();
                disposeResultBeanList.addAll(response.getData());
                disposeResultPop.setDisposeResultBeans(response.getData());
                showDisposeResultPop();
            }
        });
    }

    /**
     * 提交完成订单数据
     */
    private void completeOrder(double longitude, double latitude) {
        // The request takes a snapshot of the order code, the location fix, the chosen result, the
        // pay type and both totals. The last three were stored by the dialog's confirm listener
        // just before the location request.
        showLoading(mActivity, "正在处理...");
        postFinishOrderBean.setOrderCode(orderCode.get());
        postFinishOrderBean.setLongitude(longitude);
        postFinishOrderBean.setLatitude(latitude);
        postFinishOrderBean.setRepairResult(disposeResult.get());
        postFinishOrderBean.setPayMethod(payType.get());
        postFinishOrderBean.setTotalFee(totalMoney.get());
        postFinishOrderBean.setActualTotalFee(actualTotalFee.get());
        // One detail entry is built per row of the adapter's d list, in list order. An empty list
        // would send an empty detail list, but onClickCompleteOrder blocks that case before the
        // dialog opens.
        List<OrderDetailListBean> orderDetailList = new ArrayList<>();
        for (RepairItemThreeLevelBean repairItemThreeLevelBean : startRepairItemAdapter.d) {
            OrderDetailListBean orderDetailListBean = new OrderDetailListBean();
            orderDetailListBean.setOrderCode(orderCode.get());//订单编号
            orderDetailListBean.setRepairItemId(repairItemThreeLevelBean.getId());//维修项目id
            orderDetailListBean.setRepairItem(repairItemThreeLevelBean.getMainItem());//维修项目名
            orderDetailListBean.setSubRepairItem(repairItemThreeLevelBean.getSubItem());//子维修项目名
            // The warranty label is "保外" when the row is out of warranty and "保内" otherwise. The
            // same rule applies per part below.
            orderDetailListBean.setGuaranteeStatus(repairItemThreeLevelBean.isOutGuaranteed() ? "保外" : "保内");//质保状态
            // Rows without a price object leave the item price and man-hour fee unset in their
            // entry.
            if (repairItemThreeLevelBean.getRepairPrice() != null) {
                orderDetailListBean.setItemPrice(repairItemThreeLevelBean.getRepairPrice().getPartPrice());//配件费用
                orderDetailListBean.setItemManHourFee(repairItemThreeLevelBean.getRepairPrice().getManHourFee());//工时费用
            }
            // Each entry's part list holds at most one element, and only when a new part is
            // attached. Old-part fields ride on that same element, so an old part on a row with no
            // new part is not sent.
            List<PartListBean> partListBeans = new ArrayList<>();
            if (repairItemThreeLevelBean.getNewPart() != null) {
                PartListBean partListBean = new PartListBean();
                partListBean.setGuaranteeStatus(repairItemThreeLevelBean.getNewPart().isOutGuaranteed() ? "保外" : "保内");//质保状态
                partListBean.setUniqueCode(repairItemThreeLevelBean.getNewPart().getUniqueCode());//新件唯一码
                partListBean.setPartCode(repairItemThreeLevelBean.getNewPart().getPartCode());//新件编码
                partListBean.setPartName(repairItemThreeLevelBean.getNewPart().getPartName());//新件名称
                partListBean.setPartSpec(repairItemThreeLevelBean.getNewPart().getPartSpec());//新件规格
                partListBean.setPartQty(1);//新件数量
                partListBean.setPartPrice(repairItemThreeLevelBean.getRepairPrice().getPartPrice());//配件费用
                partListBean.setManHourFee(repairItemThreeLevelBean.getRepairPrice().getManHourFee());//工时费用
                if (repairItemThreeLevelBean.getOldPart() != null) {
                    partListBean.setUniqueCodeOld(repairItemThreeLevelBean.getOldPart().getUniqueCode());//旧件唯一码
                    partListBean.setPartCodeOld(repairItemThreeLevelBean.getOldPart().getPartCode());//旧件编码
                    partListBean.setPartNameOld(repairItemThreeLevelBean.getOldPart().getPartName());//旧件名称
                    // Old-part spec is written to its own field, beside the new part's spec.
                    partListBean.setPartSpecOld(repairItemThreeLevelBean.getOldPart().getPartSpec());//旧件规格
                    partListBean.setPartQtyOld(1);//旧件数量
                }
                partListBeans.add(partListBean);
            }
            orderDetailListBean.setPartList(partListBeans);//配件列表
            orderDetailList.add(orderDetailListBean);
        }
        postFinishOrderBean.setOrderDetailList(orderDetailList);
        // The whole bean is serialised with Gson and sent as a JSON request body.
        sa.z_2 requestBody = RequestBodyUtils.createJsonBody(GsonUtils.toJson(postFinishOrderBean));
        OrderApi.getInstance().finishOrder(requestBody, new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // A pay type containing "在线支付" marks the order "待支付" and moves on to the QR code.
                // Any other pay type marks it "已完成", finishes the activity and posts three bus
                // events.
                if (payType.get().contains("在线支付")) {
                    workOrderDetailBean.setOrderStatus("待支付");
                    createPayQRCode();
                } else {
                    workOrderDetailBean.setOrderStatus("已完成");
                    mActivity.finish();
                    RxBus.getInstance().post(new RxEvent(1003));
                    RxBus.getInstance().post(new RxEvent(1000));
                    RxBus.getInstance().post(new RxEvent(1004));
                }
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    /**
     * 创建支付二维码
     */
    final void createPayQRCode() {
        // Any pending poll is removed first. A code recreated after "订单已关闭" then cannot leave two
        // polling chains running at once.
        payResultHandler.removeCallbacks(payResultRunnable);
        postCreatePayQRCodeBean = new PostCreatePayQRCodeBean();
        postCreatePayQRCodeBean.setOrderCode(orderCode.get());
        // The dealer code is read from the order detail, so this needs getOrderDetail to have
        // succeeded earlier.
        postCreatePayQRCodeBean.setDealerCode(workOrderDetailBean.getSubDealerCode());
        postCreatePayQRCodeBean.setActualTotalFee(actualTotalFee.get());
        postCreatePayQRCodeBean.setTotalFee(totalMoney.get());
        postCreatePayQRCodeBean.setRepairResult(disposeResult.get());
        postCreatePayQRCodeBean.setPayMethod(payType.get());
        sa.z_2 requestBody = RequestBodyUtils.createJsonBody(GsonUtils.toJson(postCreatePayQRCodeBean));
        ((PayService) PayApi.getInstance().service).createPayQRCode(requestBody)
                .f(j9.b_2.a())
                .b(new BaseObserver<CreatQRBean>() {

                    @Override
                    public void onSuccess(HttpResponse<CreatQRBean> response) {
                        // The returned order id is stored for queryPayResult. Polling starts only
                        // after the QR dialog has been asked to show.
                        payOrderId.set(response.getData().getOrderId());
                        showPayQRDialog(response.getData().getqRCode());
                        payResultHandler.postDelayed(payResultRunnable, INTERVAL_TIME);
                    }
                });
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // The detail bean is kept for later steps: status changes, the dealer code, and the
        // customer-data check that decides whether to prompt for bike binding. Its province, city
        // and county also feed every item query.
        showLoading(mActivity, "正在获取数据...");
        ((OrderService) OrderApi.getInstance().service).getOrderDetail(orderCode.get())
                .f(j9.b_2.a())
                .b(new BaseObserver<WorkOrderDetailBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }

                    @Override
                    public void onSuccess(HttpResponse<WorkOrderDetailBean> response) {
                        workOrderDetailBean = response.getData();
                        province.set(response.getData().getProvince());
                        city.set(response.getData().getCity());
                        districts.set(response.getData().getCounty());
                        //绑定车辆信息
                        bindBikePop.setOrderCode(orderCode.get());
                        bindBikePop.setPhone(response.getData().getCellPhone());
                        //报障信息
                        repairingTroubleInfoPop.createTime = response.getData().getCreateTime();//下单时间
                        repairingTroubleInfoPop.repairStartTime = response.getData().getRepairStartTime();//开始维修时间
                        repairingTroubleInfoPop.userName = response.getData().getUserName();//车主姓名
                        repairingTroubleInfoPop.cellPhone = response.getData().getCellPhone();//联系电话
                        repairingTroubleInfoPop.bikeFault = response.getData().getBikeFault();//故障描述
                        repairingTroubleInfoPop.address = response.getData().getAddress();//维修地址
                        // Bike info is built only when customer data exists with a non-empty
                        // product barcode. The text is "<formatted product name> <formatted buy
                        // date>" followed by a newline and the colour name; otherwise it is an
                        // empty string.
                        if (response.getData().getCustomerData() != null && !TextUtils.isEmpty(response.getData().getCustomerData().getProductBarcode())) {
                            repairingTroubleInfoPop.bindBikeInfo = RequestBodyUtils.formatProductName(response.getData().getCustomerData().getProductPrefixName()) + " " + RequestBodyUtils.formatDate(response.getData().getCustomerData().getBuyDate()) + "\n" + response.getData().getCustomerData().getColorName();//车辆绑定信息
                        } else {
                            repairingTroubleInfoPop.bindBikeInfo = "";
                        }
                    }
                });
    }

    /**
     * 获取维修主项目列表
     */
    private void getRepairItemList(String keyWord) {
        // Without province and city the request is never sent; only a toast appears.
        if (TextUtils.isEmpty(province.get())) {
            ToastUtils.showShort("省不得为空");
            return;
        }
        if (TextUtils.isEmpty(city.get())) {
            ToastUtils.showShort("市不得为空");
            return;
        }
        showLoading(mActivity, "正在获取数据");
        ((RepairItemService) RepairItemApi.getInstance().service)
                .getRepairItemList(province.get(), city.get(), districts.get(), keyWord)
                .f(j9.b_2.a())
                .b(new BaseObserver<List<RepairItemFirstLevelBean>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }

                    @Override
                    public void onSuccess(HttpResponse<List<RepairItemFirstLevelBean>> response) {
                        // The cached list is refilled in place and then handed to the popup.
                        // tv_select_repair_item fetches only while this cache is empty, always
                        // with an empty keyword.
                        repairItemFirstLevelBeanList.clear();
                        repairItemFirstLevelBeanList.addAll(response.getData());
                        selectRepairItemPop.setRepairItemFirstLevelBeanList(repairItemFirstLevelBeanList);
                        showSelectRepairItemPop();
                    }
                });
    }

    /**
     * 获取维修项目列表
     */
    private void getRepairSettingList() {
        // The shared RepairSettingApi instance is created under a class lock if it is absent. The
        // second null check inside the lock makes two threads racing here create only one
        // instance.
        if (RepairSettingApi.instance == null) {
            synchronized (RepairSettingApi.class) {
                if (RepairSettingApi.instance == null) {
                    RepairSettingApi.instance = new RepairSettingApi();
                }
            }
        }
        ((RepairSettingService) RepairSettingApi.instance.service)
                .getRepairSettingList()
                .f(j9.b_2.a())
                .b(new BaseObserver<List<RepairSettingBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<RepairSettingBean>> response) {
                        // This is the same list object that was passed to RepairSettingListAdapter
                        // in initAdapter, so it is refilled in place rather than replaced.
                        repairSettingBeanList.clear();
                        repairSettingBeanList.addAll(response.getData());
                        repairSettingListAdapter.f();
                    }
                });
    }

    private void initAdapter() {
        repairSettingListAdapter = new RepairSettingListAdapter(repairSettingBeanList);
        // Tapping a setting queries by that setting's sub item with an empty item code.
        // queryRepairItem appends the first match as a new row.
        repairSettingListAdapter.e = (baseAdapter, view, position) -> {
            queryRepairItem("", repairSettingBeanList.get(position).getSubItem());
        };
        // The row adapter is built on repairItemList itself, so the handlers below edit rows
        // through repairItemList using the adapter's position.
        startRepairItemAdapter = new RefuseOrderDialog(repairItemList);
        startRepairItemAdapter.f = (baseAdapter, view, position) -> {
            // The position is stored before the switch so that popups and scans started from this
            // tap write back to this row.
            clickPosition = position;
            switch (view.getId()) {
                case R.id.iv_add_item_num:
                    // Quantity buttons act only when a new part is attached. Increasing from 2
                    // gives 3.
                    if (repairItemList.get(clickPosition).getNewPart() == null) {
                        return;
                    }
                    int addNum = repairItemList.get(clickPosition).getNewPart().getNum();
                    addNum++;
                    repairItemList.get(clickPosition).getNewPart().setNum(addNum);
                    startRepairItemAdapter.g(clickPosition);
                    break;
                case R.id.iv_red_item_num:
                    if (repairItemList.get(clickPosition).getNewPart() == null) {
                        return;
                    }
                    // The quantity stops at 1: decreasing from 2 gives 1, and a tap at 1 only
                    // shows a toast.
                    if (repairItemList.get(clickPosition).getNewPart().getNum() == 1) {
                        ToastUtils.showShort("不能再减了");
                        return;
                    }
                    int redNum = repairItemList.get(clickPosition).getNewPart().getNum();
                    redNum--;
                    repairItemList.get(clickPosition).getNewPart().setNum(redNum);
                    startRepairItemAdapter.g(clickPosition);
                    break;
                case R.id.iv_del_repair_item:
                    // The total is recomputed after the adapter call because the adapter's list
                    // feeds calculateTotalMoney.
                    startRepairItemAdapter.B(clickPosition);
                    calculateTotalMoney();
                    break;
                case R.id.tv_manual_input_old_bar_code:
                    // Part entry needs the row to have a sub item first. Each branch sets partType
                    // to 1 for an old part or 0 for a new part before opening the popup or the
                    // scanner.
                    if (TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())) {
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    partType = 1;
                    showQueryRepairPartPop();
                    break;
                case R.id.iv_get_old_bar_code:
                    if (TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())) {
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    partType = 1;
                    onClickScanRepairPart();
                    break;
                case R.id.tv_manual_input_new_bar_code:
                    if (TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())) {
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    partType = 0;
                    showQueryRepairPartPop();
                    break;
                case R.id.iv_get_new_bar_code:
                    if (TextUtils.isEmpty(repairItemList.get(clickPosition).getSubItem())) {
                        ToastUtils.showShort("请选择维修项目,再操作");
                        return;
                    }
                    partType = 0;
                    onClickScanRepairPart();
                    break;
                case R.id.ll_outside_of_the_covering:
                    showInsuredTypePop();
                    break;
                case R.id.tv_select_repair_item:
                    // Item groups are fetched only while none are cached, and the fetch's success
                    // opens the popup. Later taps show the cached groups without a request.
                    if (repairItemFirstLevelBeanList.size() == 0) {
                        getRepairItemList("");
                        return;
                    }
                    showSelectRepairItemPop();
            }
        };
    }

    private void initLocation() {
        // The whole setup sits in one try block. A failure is only logged, and fields assigned
        // before the failing step keep their values.
        try {
            //初始化定位
            mLocationClient = new u2.b_2(y8.a_2.a);
            //设置定位回调监听
            mLocationListener = result -> {
                // Each callback closes the loading shown by startLocation and stops location
                // updates, whatever the outcome.
                closeLoading();
                stopLocation();
                if (result != null) {
                    // When result.m is 0, result.r goes to completeOrder as longitude and result.q
                    // as latitude, and only if the confirm listener set clickType to 1. Any other
                    // m value shows a toast and logs m together with d().
                    if (result.m == 0) {
                        if (clickType == 1) {
                            completeOrder(result.r, result.q);
                        }
                    } else {
                        ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                        Log.e(TAG, "定位失败:" + result.m + "---" + result.d());
                    }
                } else {
                    ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息");
                }

            };
            mLocationClient.b(mLocationListener);
            mLocationOption = new u2.c_2();
            //设置定位模式
            mLocationOption.h = 3;
            //设置只定位一次
            mLocationOption.c = true;
            mLocationOption.b = 15000;
            mLocationClient.c(mLocationOption);
        } catch (Exception e) {
            Log.e(TAG, "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initPop() {
        // Each popup is built only when its field is null, so calling setBinding again does not
        // rebuild them. The trouble-info and bill-info popups read views from binding, so binding
        // must not be null.
        if (repairingTroubleInfoPop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.c = binding.troubleInfoView;
            builder.f = true;
            builder.e = e8.a_2.Bottom;
            builder.b = builder.a = true;
            repairingTroubleInfoPop = new RepairingTroubleInfoPop(mActivity);
            repairingTroubleInfoPop.a = builder;
            // From the trouble-info popup, the bind-bike button closes that popup and opens the
            // binding popup.
            repairingTroubleInfoPop.bindBikeClickListener = v -> {
                cancelRepairingTroubleInfoPop();
                showBindBikePop();
            };
        }
        if (billInfoPop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.b = builder.a = true;
            builder.c = binding.billInfoView;
            billInfoPop = new BillInfoPop(mActivity);
            billInfoPop.a = builder;
        }
        if (bindBikePop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.f = false;
            builder.b = builder.a = true;
            bindBikePop = new BindBikePop(mActivity);
            bindBikePop.a = builder;
            bindBikePop.setBindBikeInfoResultListener((isVin, bindBikeInfoBean) -> {
                // The listener acts only when isVin is true. Existing customer data that already
                // has a barcode is updated in place; otherwise a new CustomerDataBean replaces it.
                // Both paths need workOrderDetailBean to be loaded.
                if (isVin) {
                    cancelBindBikePop();
                    if (workOrderDetailBean.getCustomerData() != null && !TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode())) {
                        workOrderDetailBean.getCustomerData().setProductPrefixName(bindBikeInfoBean.getProductPrefixName());
                        workOrderDetailBean.getCustomerData().setProductBarcode(bindBikeInfoBean.getProductBarCode());
                        workOrderDetailBean.getCustomerData().setCustomerName(bindBikeInfoBean.getCustomerName());
                        workOrderDetailBean.getCustomerData().setColorName(bindBikeInfoBean.getColorName());
                        workOrderDetailBean.getCustomerData().setBuyDate(bindBikeInfoBean.getBuyDate());
                    } else {
                        CustomerDataBean customerDataBean = new CustomerDataBean();
                        customerDataBean.setProductPrefixName(bindBikeInfoBean.getProductPrefixName());
                        customerDataBean.setProductBarcode(bindBikeInfoBean.getProductBarCode());
                        customerDataBean.setCustomerName(bindBikeInfoBean.getCustomerName());
                        customerDataBean.setColorName(bindBikeInfoBean.getColorName());
                        customerDataBean.setBuyDate(bindBikeInfoBean.getBuyDate());
                        workOrderDetailBean.setCustomerData(customerDataBean);
                    }
                    //绑定车辆信息
                    repairingTroubleInfoPop.bindBikeInfo = RequestBodyUtils.formatProductName(workOrderDetailBean.getCustomerData().getProductPrefixName()) + " " + RequestBodyUtils.formatDate(workOrderDetailBean.getCustomerData().getBuyDate()) + "\n" + workOrderDetailBean.getCustomerData().getColorName();//车辆绑定信息
                }
            });
        }
        if (selectRepairItemPop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.b = builder.a = true;
            selectRepairItemPop = new SelectRepairItemPop(mActivity);
            selectRepairItemPop.a = builder;
            selectRepairItemPop.setOnSelectRepairItemListener((firstLevelBean, secondLevelBean, repairItemThreeLevelBean, view) -> {
                cancelSelectRepairItemPop();
                // The chosen item's fields are copied onto the existing row object instead of
                // replacing it, so any new or old part already attached stays. The price object,
                // and with it the scan requirements, comes from the chosen item.
                repairItemList.get(clickPosition).setId(repairItemThreeLevelBean.getId());
                repairItemList.get(clickPosition).setCreator(repairItemThreeLevelBean.getCreator());
                repairItemList.get(clickPosition).setCreateTime(repairItemThreeLevelBean.getCreateTime());
                repairItemList.get(clickPosition).setOperator(repairItemThreeLevelBean.getOperator());
                repairItemList.get(clickPosition).setOperateTime(repairItemThreeLevelBean.getOperateTime());
                repairItemList.get(clickPosition).setMainItem(repairItemThreeLevelBean.getMainItem());
                repairItemList.get(clickPosition).setSubItem(repairItemThreeLevelBean.getSubItem());
                repairItemList.get(clickPosition).setDisabled(repairItemThreeLevelBean.isDisabled());
                repairItemList.get(clickPosition).setGuaranteeRefered(repairItemThreeLevelBean.isGuaranteeRefered());
                repairItemList.get(clickPosition).setRepairPrice(repairItemThreeLevelBean.getRepairPrice());
                // An item whose isGuaranteeRefered() is true, on an order with no bound bike
                // barcode, opens the bike-binding popup.
                if (repairItemThreeLevelBean.isGuaranteeRefered() && (workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode()))) {
                    showBindBikePop();
                }
                // Refreshing the row and recomputing the total are posted through
                // ThreadUtils.runOnUiThread.
                ThreadUtils.runOnUiThread(() -> {
                    startRepairItemAdapter.g(clickPosition);
                    calculateTotalMoney();
                });
            });
        }
        if (disposeResultPop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.b = builder.a = true;
            disposeResultPop = new DisposeResultPop(mActivity);
            disposeResultPop.a = builder;
            disposeResultPop.selectListener = (result, view) -> {
                cancelDisposeResultPop();
                // The chosen result is stored here, and it is also pushed into the complete-order
                // dialog when that dialog already exists.
                disposeResult.set(result);
                if (completeOrderDialog != null) {
                    completeOrderDialog.setDisposeResult(result);
                }
            };
            disposeResultPop.cancelListener = v -> {
                cancelDisposeResultPop();
            };
        }
        if (payTypePop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.b = builder.a = true;
            payTypePop = new PayTypePop(mActivity);
            payTypePop.a = builder;
            payTypePop.selectListener = (type, view) -> {
                cancelPayTypePop();
                // The pay type is stored and mirrored into the open complete-order dialog the same
                // way as the dispose result.
                payType.set(type);
                if (completeOrderDialog != null) {
                    completeOrderDialog.setPayType(type);
                }
            };
            payTypePop.cancelListener = v -> {
                cancelPayTypePop();
            };
        }
        if (insuredTypePop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.b = builder.a = true;
            insuredTypePop = new InsuredTypePop(mActivity);
            insuredTypePop.a = builder;
            insuredTypePop.selectListener = (type, view) -> {
                cancelInsuredTypePop();
                // Only the exact string "保外" marks the row out of warranty; any other choice marks
                // it in warranty. The total is then recomputed because only out-of-warranty rows
                // count.
                repairItemList.get(clickPosition).setOutGuaranteed("保外".equals(type));
                startRepairItemAdapter.g(clickPosition);
                calculateTotalMoney();
            };
            insuredTypePop.cancelListener = v -> {
                cancelInsuredTypePop();
            };
        }
        if (queryRepairPartPop == null) {
            d8.d_2 builder = new d8.d_2();
            builder.b = builder.a = true;
            queryRepairPartPop = new QueryRepairPartPop(mActivity);
            queryRepairPartPop.a = builder;
            queryRepairPartPop.queryListener = (partCode, view) -> {
                cancelQueryRepairPartPop();
                // getRepairPart uses the current partType and clickPosition, both set by the tap
                // that opened this popup.
                getRepairPart(partCode);
            };
        }
    }


    /**
     * 取消账单详情弹窗
     */
    public void cancelBillInfoPop() {
        if (billInfoPop != null && billInfoPop.u()) {
            billInfoPop.m();
        }
    }

    /**
     * 取消车辆绑定信息弹窗
     */
    public void cancelBindBikePop() {
        if (bindBikePop != null && bindBikePop.u()) {
            bindBikePop.m();
        }
    }

    public void cancelCompleteOrderDialog() {
        // Nothing is cancelled once the activity is finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (completeOrderDialog != null && completeOrderDialog.isShowing()) {
                completeOrderDialog.cancel();
            }
        }
    }

    public void cancelPayQRDialog() {
        // A finishing activity still has its dialog cancelled; only a missing one returns.
        if (mActivity == null) {
            return;
        }
        if (createPayQRCodeDialog != null && createPayQRCodeDialog.isShowing()) {
            createPayQRCodeDialog.cancel();
        }
    }

    /**
     * 取消报障信息弹窗
     */
    public void cancelRepairingTroubleInfoPop() {
        if (repairingTroubleInfoPop != null && repairingTroubleInfoPop.u()) {
            repairingTroubleInfoPop.m();
        }
    }

    /**
     * 取消选择维修项目Pop
     */
    public void cancelSelectRepairItemPop() {
        if (selectRepairItemPop != null && selectRepairItemPop.u()) {
            selectRepairItemPop.m();
        }
    }

    /**
     * 获取维修项目
     */
    public void getRepairItem(String itemCode) {
        // Unlike queryRepairItem, this builds a new row from a single response. The response's
        // repair part becomes the row's new part, and the old part is left unset.
        if (TextUtils.isEmpty(province.get())) {
            ToastUtils.showShort("省不得为空");
            return;
        }
        if (TextUtils.isEmpty(city.get())) {
            ToastUtils.showShort("市不得为空");
            return;
        }
        showLoading(mActivity, "正在获取数据");
        ((RepairItemService) RepairItemApi.getInstance().service)
                .getRepairItem(itemCode, province.get(), city.get(), orderCode.get())
                .f(j9.b_2.a())
                .b(new BaseObserver<ScanRepairItemCodeBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }

                    @Override
                    public void onSuccess(HttpResponse<ScanRepairItemCodeBean> response) {
                        RepairItemThreeLevelBean repairItemThreeLevelBean = new RepairItemThreeLevelBean();
                        repairItemThreeLevelBean.setMainItem(response.getData().getMainItem());
                        repairItemThreeLevelBean.setSubItem(response.getData().getSubItem());
                        repairItemThreeLevelBean.setId(response.getData().getId());
                        repairItemThreeLevelBean.setRepairPrice(response.getData().getRepairPrice());
                        repairItemThreeLevelBean.setNewPart(response.getData().getRepairPart());
                        repairItemThreeLevelBean.setOutGuaranteed(response.getData().isOutGuaranteed());
                        repairItemList.add(repairItemThreeLevelBean);
                        // The row goes at the end, so the adapter gets the index size minus 1;
                        // with two rows already present, the new row sits at index 2.
                        startRepairItemAdapter.h(repairItemList.size() - 1);
                        calculateTotalMoney();
                        // The same bike-binding prompt rule applies as when an item is picked from
                        // the popup.
                        if (response.getData().isGuaranteeRefered() && (workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode()))) {
                            showBindBikePop();
                        }
                    }
                });
    }

    /**
     * 获取维修配件信息
     */
    public void getRepairPart(String partCode) {
        // The part code is sent together with the order code and "new" or "old" from partType.
        showLoading(mActivity, "正在获取数据");
        ((RepairItemService) RepairItemApi.getInstance().service)
                .getRepairPart(partCode, partType == 0 ? "new" : "old", orderCode.get())
                .f(j9.b_2.a())
                .b(new BaseObserver<ScanPartCodeBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }

                    @Override
                    public void onSuccess(HttpResponse<ScanPartCodeBean> response) {
                        // A response with no data shows a toast and leaves the row unchanged.
                        if (response.getData() == null) {
                            ToastUtils.showShort("数据为空");
                            return;
                        }
                        switch (partType) {
                            case 0://新件
                                // A new part is accepted only when its sub item equals the row's
                                // sub item.
                                if (!response.getData().getSubItem().equals(repairItemList.get(clickPosition).getSubItem())) {
                                    ToastUtils.showShort("该配件和维修项目不匹配");
                                    return;
                                }
                                RepairPartBean newRepairPartBean = response.getData().getRepairPart();
                                // The response's warranty flag is stored on the part and then
                                // copied to the row. Scanning a new part can therefore switch the
                                // row between in and out of warranty.
                                newRepairPartBean.setOutGuaranteed(response.getData().isOutGuaranteed());
                                repairItemList.get(clickPosition).setNewPart(newRepairPartBean);
                                repairItemList.get(clickPosition).setOutGuaranteed(newRepairPartBean.isOutGuaranteed());
                                startRepairItemAdapter.g(clickPosition);
                                break;
                            case 1://旧件
                                // An old part has no sub-item check and does not touch the row's
                                // warranty flag.
                                RepairPartBean oldRepairPartBean = response.getData().getRepairPart();
                                repairItemList.get(clickPosition).setOldPart(oldRepairPartBean);
                                startRepairItemAdapter.g(clickPosition);
                                break;
                        }
                    }
                });
    }

    /**
     * 点击完成订单
     */
    public void onClickCompleteOrder(View view) {
        // Validation stops at the first failing row with a toast. Every row needs a sub item. When
        // a price is present, isNeedScan2 requires a new part, and an in-warranty row with
        // isNeedScan1 also requires an old part. For example, a manually added row left in
        // warranty with only a new part gets "请填写旧件信息"; the same row out of warranty passes.
        if (startRepairItemAdapter.d.size() == 0) {
            ToastUtils.showShort("请添加维修项目");
            return;
        }
        boolean isNice = true;
        for (RepairItemThreeLevelBean repairItemThreeLevelBean : startRepairItemAdapter.d) {
            if (TextUtils.isEmpty(repairItemThreeLevelBean.getSubItem())) {
                isNice = false;
                ToastUtils.showShort("请选择维修项目");
                break;
            }
            if (repairItemThreeLevelBean.getRepairPrice() != null) {
                if (repairItemThreeLevelBean.getRepairPrice().isNeedScan2() && repairItemThreeLevelBean.getNewPart() == null) {
                    isNice = false;
                    ToastUtils.showShort("请填写新件信息");
                    break;
                }
                //保内需要扫描旧配件
                if (!repairItemThreeLevelBean.isOutGuaranteed() && repairItemThreeLevelBean.getRepairPrice().isNeedScan1() && repairItemThreeLevelBean.getOldPart() == null) {
                    isNice = false;
                    ToastUtils.showShort("请填写旧件信息");
                    break;
                }
            }
        }
        if (isNice) {
            showCompleteOrderDialog();
        }
    }

    /**
     * 点击手动添加维修项目
     */
    public void onClickManualAddRepairItem(View view) {
        // The blank row gets a price object with both scan flags set, so it needs both parts until
        // an item chosen from the popup replaces that price object.
        RepairItemThreeLevelBean repairItemThreeLevelBean = new RepairItemThreeLevelBean();
        RepairItemThreeLevelPriceBean repairItemThreeLevelPriceBean =new RepairItemThreeLevelPriceBean();
        repairItemThreeLevelPriceBean.setNeedScan1(true);
        repairItemThreeLevelPriceBean.setNeedScan2(true);
        repairItemThreeLevelBean.setRepairPrice(repairItemThreeLevelPriceBean);
        repairItemList.add(repairItemThreeLevelBean);
        startRepairItemAdapter.h(repairItemList.size()-1);
        calculateTotalMoney();
    }

    /**
     * 扫码添加维修项目
     */
    public void onClickScanRepairItem(View view) {
        // The Boolean result drives the branch. ScanUtil.startScan reports back to mActivity under
        // request code 1001, distinct from the 1002 used for part scans.
        k9.d_2<Boolean> request = new u8.e_2(mActivity)
                .a(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .f(j9.b_2.a());
        request.b(new q9.e_2<>(granted -> {
            if (granted) {
                ScanUtil.startScan(mActivity,
                        1001,
                        new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
            } else {
                ToastUtils.showShort("请打开手机权限");
            }
        }));
    }

    /**
     * 点击扫码查询新旧件信息
     */
    public void onClickScanRepairPart() {
        // Callers in initAdapter set partType and clickPosition before this runs. The scan uses
        // request code 1002.
        k9.d_2<Boolean> request = new u8.e_2(mActivity)
                .a(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .f(j9.b_2.a());
        request.b(new q9.e_2<>(granted -> {
            if (granted) {
                ScanUtil.startScan(mActivity,
                        1002,
                        new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
            } else {
                ToastUtils.showShort("请打开手机权限");
            }
        }));
    }

    /**
     * 显示账单详情弹窗
     */
    public void onClickShowBillInfoPop(View view) {
        // Each tap toggles the popup: it closes when the u() check passes and opens otherwise.
        if (billInfoPop != null && billInfoPop.u()) {
            cancelBillInfoPop();
        } else {
            showBillInfoPop();
        }
    }

    /**
     * 显示报障信息弹窗
     */
    public void onClickShowRepairingTroubleInfoPop(View view) {
        if (repairingTroubleInfoPop != null && repairingTroubleInfoPop.u()) {
            cancelRepairingTroubleInfoPop();
        } else {
            showRepairingTroubleInfoPop();
        }
    }

    @Override
    public void onDestroy() {
        // Everything is dismissed and the pending payment poll removed before super.onDestroy. A
        // queued runnable then cannot query or touch dialogs after the screen is gone.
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

    public void setBinding(ActivityStartRepairBinding binding) {
        // The binding is stored before initPop because initPop reads binding.troubleInfoView and
        // binding.billInfoView.
        this.binding = binding;
        initPop();
    }

    /**
     * 显示账单详情弹窗
     */
    public void showBillInfoPop() {
        if (billInfoPop != null && !billInfoPop.u()) {
            // The adapter's current list is handed over on every show, so the bill reflects rows
            // added or removed since the last time.
            billInfoPop.setRepairPartBeans(startRepairItemAdapter.d);
            billInfoPop.z();
        }
    }

    /**
     * 显示车辆绑定信息弹窗
     */
    public void showBindBikePop() {
        if (bindBikePop != null && !bindBikePop.u()) {
            bindBikePop.z();
        }
    }

    /**
     * 显示报障信息弹窗
     */
    public void showRepairingTroubleInfoPop() {
        if (repairingTroubleInfoPop != null && !repairingTroubleInfoPop.u()) {
            repairingTroubleInfoPop.z();
        }
    }

    /**
     * 显示选择维修项目
     */
    public void showSelectRepairItemPop() {
        if (selectRepairItemPop != null && !selectRepairItemPop.u()) {
            selectRepairItemPop.z();
        }
    }

    public void cancelBindBikeDialog() {
        // The check and the cancel run on the UI thread and are skipped once the activity is
        // finishing.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (bindBikeDialog != null && bindBikeDialog.isShowing()) {
                    bindBikeDialog.cancel();
                }
            }
        });
    }

    /**
     * 绑定车辆弹窗
     */
    public void showBindBikeDialog() {
        // The dialog is created once. Its confirm action closes it and opens the bike-binding
        // popup.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (bindBikeDialog == null) {
                    bindBikeDialog = new BindBikeDialog(mActivity);
                    bindBikeDialog.cancelClickListener = v -> {
                        cancelBindBikeDialog();
                    };
                    bindBikeDialog.confirmClickListener = v -> {
                        cancelBindBikeDialog();
                        showBindBikePop();
                    };
                }
                if (!bindBikeDialog.isShowing()) {
                    bindBikeDialog.show();
                }
            }
        });
    }

    public void showCompleteOrderDialog() {
        // The dialog and its listeners are created once. On every show the total, pay type and
        // dispose result are written into it again, so it reflects the current row totals.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (completeOrderDialog == null) {
                    completeOrderDialog = new CompleteOrderDialog(mActivity);
                    completeOrderDialog.payTypeClickListener = v -> {
                        showPayTypePop();
                    };
                    completeOrderDialog.disposeResultClickListener = v -> {
                        if (disposeResultBeanList.size() == 0) {
                            getDisposeResultData();
                        } else {
                            showDisposeResultPop();
                        }
                    };
                    completeOrderDialog.cancelClickListener = view -> {
                        cancelCompleteOrderDialog();
                    };
                    // Confirming only stores the values and starts the location request. The
                    // actual submission happens in the location callback, which checks clickType.
                    completeOrderDialog.confirmListener = (money, disposeResultStr, payType, view) -> {
                        actualTotalFee.set(money);
                        disposeResult.set(disposeResultStr);
                        this.payType.set(payType);
                        cancelCompleteOrderDialog();
                        clickType = 1;
                        requestLocationPermission();
                    };
                }
                // The dialog shows the same unrounded double text as strTotalMoney.
                String strTotalMoney = totalMoney.get() + "";
                completeOrderDialog.tvTotalMoney.setText(strTotalMoney);
                completeOrderDialog.setPayType(payType.get());
                completeOrderDialog.setDisposeResult(disposeResult.get());
                if (!completeOrderDialog.isShowing()) {
                    completeOrderDialog.show();
                }
            }
        });
    }

    /**
     * 显示支付二维码弹窗
     */
    public void showPayQRDialog(String qrCode) {
        // The dialog is built once. Its cancel listener posts the three bus events, stops polling
        // and finishes the activity, so cancelling the QR code by any route ends this screen.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            if (createPayQRCodeDialog == null) {
                createPayQRCodeDialog = new PayQRCodeDialog(mActivity);
                createPayQRCodeDialog.setOnCancelListener(dialog -> {
                    RxBus.getInstance().post(new RxEvent(1003));
                    RxBus.getInstance().post(new RxEvent(1000));
                    RxBus.getInstance().post(new RxEvent(1004));
                    payResultHandler.removeCallbacks(payResultRunnable);
                    mActivity.finish();
                });
            }
            // The code is set on every call, so a code recreated after "订单已关闭" replaces the old
            // one inside the same dialog.
            createPayQRCodeDialog.setQRCode(qrCode);
            if (!createPayQRCodeDialog.isShowing()) {
                createPayQRCodeDialog.show();
            }

        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view model.
     * Field initialisers run before the constructor body, so the handler exists when
     * payResultRunnable is built.
     */
    Handler payResultHandler = new Handler();
    Runnable payResultRunnable;

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        // An empty id only shows a toast. The runnable has already reposted itself, so polling
        // continues.
        if (TextUtils.isEmpty(payOrderId.get())) {
            ToastUtils.showShort(payOrderId + "为空");
            return;
        }
        ((PayService) PayApi.getInstance().service).queryPayResult(payOrderId.get())
                .f(j9.b_2.a())
                .b(new BaseObserver<PayResultBean>() {
                    @Override
                    public void onFail(OkhttpException e) {
                        // A failed query stops polling, and it does not restart on its own.
                        super.onFail(e);
                        payResultHandler.removeCallbacks(payResultRunnable);
                    }

                    @Override
                    public void onSuccess(HttpResponse<PayResultBean> response) {
                        // Four result strings end this polling chain. "订单已关闭" creates a new code,
                        // whose response starts polling again. Any other string leaves the
                        // reposted runnable in place, so polling keeps running.
                        switch (response.getData().getResult()) {
                            case "订单已关闭":
                                createPayQRCode();
                                payResultHandler.removeCallbacks(payResultRunnable);
                                break;
                            case "交易失败":
                                ToastUtils.showShort(response.getData().getResult());
                                payResultHandler.removeCallbacks(payResultRunnable);
                                break;
                            case "交易成功":
                                payResultHandler.removeCallbacks(payResultRunnable);
                                // Dialog.cancel() fires the cancel listener set in
                                // showPayQRDialog. That listener posts the bus events, stops
                                // polling and finishes this activity while PayResultActivity is
                                // started.
                                cancelPayQRDialog();
                                ThreadUtils.runOnUiThread(() -> {
                                    workOrderDetailBean.setOrderStatus("已完成");
                                    Intent intent = new Intent(mActivity, PayResultActivity.class);
                                    // The paid amount is passed as a string extra, for example
                                    // 120.5 becomes "120.5".
                                    intent.putExtra("money", "" + actualTotalFee.get());
                                    ActivityUtils.startActivity(intent);
                                });
                                break;
                            case "交易撤销":
                                ToastUtils.showShort(response.getData().getResult());
                                payResultHandler.removeCallbacks(payResultRunnable);
                                break;
                        }
                    }
                });
    }

    /**
     * 根据项目代码查询维修项目
     */
    private void queryRepairItem(String itemCode, String subItemCode) {
        if (TextUtils.isEmpty(province.get())) {
            ToastUtils.showShort("省不得为空");
            return;
        }
        if (TextUtils.isEmpty(city.get())) {
            ToastUtils.showShort("市不得为空");
            return;
        }
        showLoading(mActivity, "正在获取数据");
        ((RepairItemService) RepairItemApi.getInstance().service)
                .queryRepairItem(province.get(), city.get(), districts.get(), itemCode, subItemCode)
                .f(j9.b_2.a())
                .b(new BaseObserver<List<RepairItemThreeLevelBean>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }

                    @Override
                    public void onSuccess(HttpResponse<List<RepairItemThreeLevelBean>> response) {
                        // Only the first match is added. A null or empty result adds nothing and
                        // shows no message.
                        if (response.getData() != null && response.getData().size() > 0) {
                            repairItemList.add(response.getData().get(0));
                            startRepairItemAdapter.h(repairItemList.size() - 1);
                            calculateTotalMoney();
                            if (response.getData().get(0).isGuaranteeRefered() && (workOrderDetailBean.getCustomerData() == null || TextUtils.isEmpty(workOrderDetailBean.getCustomerData().getProductBarcode()))) {
                                showBindBikePop();
                            }
                        }
                    }
                });
    }

    private void requestLocationPermission() {
        // Location starts at once only when both fine and coarse location are already granted;
        // otherwise both are requested together.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        } else {
            requestPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * This runs during construction, after super(activity) returns. AndroidX accepts
     * registerForActivityResult only before the activity reaches STARTED, so the view model must
     * be created early.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            mActivity.registerForActivityResult(new d.b_2(), result -> {
                // Location starts only when both permission keys are present and both are granted.
                // If either key is missing, nothing happens and no message is shown.
                if (result.get(Manifest.permission.ACCESS_FINE_LOCATION) != null && result.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null) {
                    if (result.get(Manifest.permission.ACCESS_FINE_LOCATION) && result.get(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation();
                    } else {
                        ToastUtils.showShort("请先授予APP权限");
                    }
                }
            });

    /**
     * 处理结果弹框
     */
    private void showDisposeResultPop() {
        if (disposeResultPop != null && !disposeResultPop.u()) {
            disposeResultPop.z();
        }
    }

    /**
     * 显示保内保外类型弹框
     */
    private void showInsuredTypePop() {
        if (insuredTypePop != null && !insuredTypePop.u()) {
            insuredTypePop.z();
        }
    }

    /**
     * 显示支付类型弹框
     */
    private void showPayTypePop() {
        if (payTypePop != null && !payTypePop.u()) {
            payTypePop.z();
        }
    }

    /**
     * 显示查询维修配件
     */
    private void showQueryRepairPartPop() {
        if (queryRepairPartPop != null && !queryRepairPartPop.u()) {
            // The row's id is turned into a string by concatenation before it is handed to the
            // popup.
            queryRepairPartPop.setRepairItemId(repairItemList.get(clickPosition).getId() + "");
            queryRepairPartPop.z();
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        if (mLocationClient != null) {
            // The loading shown here is closed by the location listener on every callback.
            showLoading(mActivity, "正在获取位置信息...");
            mLocationClient.d();
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (mLocationClient != null) {
            // Called from the listener so that only one fix is used per completion attempt.
            mLocationClient.e();
        }
    }
}
