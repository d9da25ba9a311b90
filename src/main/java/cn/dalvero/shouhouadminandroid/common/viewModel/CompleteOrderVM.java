/*
 * Loads completed work orders page by page into a list that WorkOrderAdapter shows from the same
 * list object, and exposes a SmartRefreshStyle for the refresh layout. Pull-to-refresh, onResume
 * and bus code 1004 all go through getRefreshCompleteOrders, which resets page to 1. Load-more
 * advances page and steps it back on failure. Item clicks open the order detail; child clicks
 * dial, show installation content or fetch a QR image into a shared popup. onDestroy disposes the
 * bus subscription.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.repository.WorkOrderRepository;
import app.repository.WorkbenchRepository;

import app.util.InstallPopupHelper;

import android.content.Intent;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.WorkOrderAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderDetailActivity;
import cn.dalvero.shouhouadminandroid.utils.pop.QRCodePop;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;

import style.SmartRefreshStyle;

import app.event.EventMessage;

import bus.RxBus;

public class CompleteOrderVM extends BaseFragmentLifecycleVM {


    /**
     * init runs here, so the adapter, popup and subscription exist as soon as the fragment's
     * createViewModel returns.
     */
    public CompleteOrderVM(BaseFragment mFragment, BaseActivity config) {
        super(mFragment, config);

        init();
    }


    /**当前页码*/
    private int page = 1;
    /**
     * Shared with receiveOrderAdapter as its data list: every change is followed by a notify call,
     * and click positions index into it.
     */
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();
    public SmartRefreshStyle smartRefreshStyle;
    public WorkOrderAdapter receiveOrderAdapter;
    /**
     * Refresh is skipped while the adapter's load-more is running, so a refresh and a page append
     * never change the list and page together; onResume passes a null layout, which is never read.
     */
    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout event) {

            if (receiveOrderAdapter == null) {
                getRefreshCompleteOrders();
            } else if (!receiveOrderAdapter.getLoadMoreModule().isLoading()) {
                getRefreshCompleteOrders();
            }

        }
    };

    /**
     * One popup, created in initPop and reused for every QR request.
     */
    private QRCodePop qrCodePop;

    private void initPop() {
        qrCodePop =
                (QRCodePop) new XPopup.Builder(mContext)
                        .asCustom(new QRCodePop(mContext));
    }

    @Override
    protected void init() {
        super.init();
        initRxBus();
        initPop();

        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.autoRefresh.set(true);

        // The adapter keeps workOrderBeans as its list, so the list must be changed in place,
        // never replaced.
        receiveOrderAdapter = new WorkOrderAdapter(R.layout.home_install_task,
                workOrderBeans, mActivity);

        // Child-click handler chosen by view id; both tv_install_user_mobile and tv_user_mobile_call
        // dial the order's phone number.
        receiveOrderAdapter.addChildClickViewIds(R.id.tv_user_mobile_call, R.id.tv_install_pic_more);
        // Positions index workOrderBeans directly; btn_eva requests the order's QR image and
        // tv_install_pic_more shows its shop detail list.
        receiveOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_eva:
                    queryWeixinQRCode(workOrderBeans.get(position).getOrderCode());
                    break;
                case R.id.tv_install_user_mobile:
                case R.id.tv_user_mobile_call:
                    PhoneUtils.dial(workOrderBeans.get(position).getCellPhone());
                    break;
                case R.id.tv_install_pic_more:
                    InstallPopupHelper.INSTANCE.showInstallContent(mContext,
                            workOrderBeans.get(position).getShopDetailList());
                    break;
            }
        });

        // Orders whose type contains "到店安装" are not opened; others start OrderDetailActivity with
        // the order code under the extra "orderCode".
        receiveOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (workOrderBeans.get(position).getOrderType().contains("到店安装")) {
                return;
            }
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderCode", workOrderBeans.get(position).getOrderCode());
            ActivityUtils.startActivity(intent);
        });

        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreCompleteOrders();
            }
        });
    }

    /**
     * Only code 1004 triggers a refresh; the disposable is kept in rxbusDisposable for onDestroy.
     */
    private void initRxBus() {
        rxbusDisposable = RxBus.getInstance()
                .observe(mFragment, EventMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageEvent -> {
                    if (messageEvent.getCode() == 1004) {
                        getRefreshCompleteOrders();
                    }
                });
    }

    /**
     * Always asks for page 1 of "已完成" orders with an empty second filter. Example: total 25 with
     * 10 rows returned leaves 10 < 25, so load-more stays on; total 8 with 8 rows ends it.
     */
    private void getRefreshCompleteOrders() {
        // 重置头部刷新状态
        smartRefreshStyle.finishRefresh.set(false);
        WorkOrderRepository.getInstance().queryWorkOrders("已完成", "",
                1, new BaseObserver<List<WorkOrderBean>>() {
                    @Override
                    public void onFinish() {
                        // 刷新结束
                        smartRefreshStyle.finishRefresh.set(true);
                    }

                    @Override
                    public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                        // Resets to page 1 with the list, so the next load-more asks for page 2.
                        page = 1;
                        // 清空数据
                        workOrderBeans.clear();
                        // Notifying after the clear and again after the add means the adapter
                        // never pairs the old size with the new list.
                        receiveOrderAdapter.notifyDataSetChanged();
                        // 添加新数据
                        workOrderBeans.addAll(response.getData());
                        // 通知适配器插入数据
                        receiveOrderAdapter.notifyItemRangeInserted(0, workOrderBeans.size());
                        // 关闭加载
                        if (workOrderBeans.size() >= response.getTotal()) {
                            // 将底部布局改为已加载全部，不再执行加载监听
                            receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            // 还有更多数据，结束本次加载
                            receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * page is advanced before the request; onFalse or onFail steps it back, never below 1, and
     * marks load-more failed, so a retry asks for the same page. Example: page 2 becomes 3, the
     * call fails, page returns to 2, and the next load-more asks for 3 again.
     */
    private void getLoadMoreCompleteOrders() {
        page += 1;
        WorkOrderRepository.getInstance().queryWorkOrders("已完成", "",
                page, new BaseObserver<List<WorkOrderBean>>() {
                    @Override
                    public void onFalse(Throwable e) {
                        super.onFalse(e);
                        if (page > 1) {
                            page -= 1;
                        }
                        receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onFail(OkhttpException e) {
                        super.onFail(e);
                        if (page > 1) {
                            page -= 1;
                        }
                        receiveOrderAdapter.getLoadMoreModule().loadMoreFail();
                    }

                    // An empty page ends loading. Otherwise rows are appended and the inserted
                    // range starts at the old size: 10 held plus 10 new gives start 10, count 10,
                    // and with total 25, 20 < 25 keeps load-more on.
                    @Override
                    public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                        if (response.getData().size() == 0) {
                            // 底部布局显示已加载全部
                            receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            // 添加数据
                            workOrderBeans.addAll(response.getData());

                            // 通知适配器数据范围改变
                            receiveOrderAdapter.notifyItemRangeInserted(
                                    workOrderBeans.size() - response.getData().size(), response.getData().size());

                            // 关闭加载
                            if (workOrderBeans.size() >= response.getTotal()) {
                                // 将底部布局改为已加载全部，不再执行加载监听
                                receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // 还有更多数据，结束本次加载
                                receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    // Left empty: the load-more path never sets finishRefresh, which only the
                    // refresh path uses.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Shows a loading indicator, asks WorkbenchRepository.fetchOrderDetail for the order code and
     * uses the response's info string as the QR image URL. Errors sent to onFalseAlert show their
     * message in a confirm popup with one 确定 button, and onFinish closes the indicator.
     */
    private void queryWeixinQRCode(String orderCode){
        showLoading(mContext);
        WorkbenchRepository.Companion.getInstance().fetchOrderDetail(orderCode, new BaseObserver<String>() {
            @Override
            public void onFalseAlert(OkhttpException e) {
                new XPopup.Builder(mContext)
                        .asConfirm("",
                                e.getMessage(),
                                "",
                                "确定",
                                null,
                                null, true)
                        .show();
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                qrCodePop.setImageUrl(response.getInfo());
                // The shared popup opens only when not already visible; a later result just
                // updates its image.
                if (!qrCodePop.isShow()) {
                    qrCodePop.show();
                }
            }

        });
    }

    /** The list loads each time it shows; nothing else starts its first load. */
    @Override
    public void onResume() {
        onRefreshListener.onRefresh(null);
    }

    /**
     * Disposes the bus subscription before the base teardown.
     */
    @Override
    public void onDestroy() {
        RxBus.getInstance().dispose(rxbusDisposable);
        super.onDestroy();
    }

}
