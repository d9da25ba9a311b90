/*
 * Keeps a paged list of orders whose status string is "已完成" and feeds it to a ReceiveOrderAdapter
 * that is built around the same list. A pull-to-refresh fetches page 1 and replaces the list. A
 * load-more fetches the next page and appends to it. Both paths compare the list size with the
 * server's total to decide whether more pages exist. An RxBus event with code 1004 also triggers a
 * refresh. init subscribes to the bus and onDestroy unsubscribes.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import host.ModelHost;
import style.SmartRefreshStyle;
import rxbus.RxBus;
import adapter.ReceiveOrderAdapter;
import schedulers.RxSchedulers;
import observable.RxObservable;
import api.OrderApi;
import layout.RefreshLayout;
import loadmore.OnLoadMoreListener;
import refresh.OnRefreshListener;
import observer.RxConsumer;
import config.ModelConfig;
import event.RxEvent;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.repair.bean.WorkOrderBean;

import com.blankj.utilcode.util.PhoneUtils;
import com.wang.mvvmcore.base.baseViewModel.BaseFragmentLifecycleVM;

import java.util.ArrayList;
import java.util.List;

public class CompleteOrderVM extends BaseFragmentLifecycleVM {

    /**
     * Number of the last page requested. A load-more increments it before the request and steps it
     * back on failure, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. Callbacks change this list directly and then tell the
     * adapter which range changed.
     */
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();

    public ReceiveOrderAdapter receiveOrderAdapter;

    public SmartRefreshStyle smartRefreshStyle;

    public CompleteOrderVM(ModelHost host, ModelConfig config) {
        super(host, config);
        init();
    }

    /**
     * While the adapter's load-more is running, a refresh is ignored so that the two requests
     * cannot both rewrite page and the list. If no adapter exists yet, the refresh always goes
     * ahead.
     */
    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            if (receiveOrderAdapter == null) {
                getRefreshCompleteOrders();
            } else {
                if (!receiveOrderAdapter.getLoadMoreModule().isLoading()) {
                    getRefreshCompleteOrders();
                }
            }
        }
    };

    /**
     * Appends the next page. For example, with page 1 loaded, this requests page 2; if that fails,
     * page returns to 1.
     */
    private void getLoadMoreCompleteOrders() {
        page++;
        OrderApi.getInstance().getOrders("已完成", page, new BaseObserver<List<WorkOrderBean>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
                // The guard keeps page at 1 or above, even if a failure arrives after a refresh
                // has already reset it.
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
                // New rows go after the old ones. For example, 10 existing rows plus a batch of 10
                // gives a list of 20, and the adapter is told about 10 rows inserted at position
                // 10.
                workOrderBeans.addAll(response.getData());
                receiveOrderAdapter.notifyItemRangeInserted(workOrderBeans.size() - response.getData().size(), response.getData().size());
                // If getTotal is 25, a list of 20 marks the load as complete and another page can
                // be loaded; a list of 25 or more ends loading.
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void getRefreshCompleteOrders() {
        // A refresh always requests page 1; the page counter is reset only when the list is rebuilt.
        // Disables the refresh controller during the request; onFinish re-enables it.
        smartRefreshStyle.refreshController.setEnabled(false);
        // There is no failure override, so a failed refresh leaves page and the list as they were;
        // only onFinish runs here.
        OrderApi.getInstance().getOrders("已完成", 1, new BaseObserver<List<WorkOrderBean>>() {

            @Override
            public void onFinish() {
                smartRefreshStyle.refreshController.setEnabled(true);
            }

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                page = 1;
                // The list and the adapter's items are both cleared before the new rows are
                // inserted from position 0, so the adapter's view matches the list.
                workOrderBeans.clear();
                receiveOrderAdapter.clearItems();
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

    /**
     * -------------------------------------Rxbus事件相关-------------------------------------------
     **/

    private void initRxBus() {
        // Events are observed through mFragment and delivered on the main thread, so the handler
        // can touch the adapter and the refresh controller directly.
        RxObservable observable = RxBus.getDefault()
                .observe(mFragment)
                .observeOn(RxSchedulers.mainThread());
        RxConsumer<RxEvent> consumer = new RxConsumer<>(event -> {
            switch (event.code) {
                // Only code 1004 is handled; any other code is ignored.
                case 1004:
                    getRefreshCompleteOrders();
                    break;
            }
        });
        observable.subscribe(consumer);
        // Kept so that onDestroy can remove this subscriber from the bus.
        rxbusDisposable = consumer;
    }

    @Override
    public void init() {
        super.init();
        initRxBus();


        /**
         * 初始化列表
         */
        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.refreshLayout.setEnabled(true);
        receiveOrderAdapter = new ReceiveOrderAdapter(workOrderBeans);
        receiveOrderAdapter.onItemChildClickListener = (adapter, view, position) -> {
            // position is the adapter row, and it indexes workOrderBeans because the adapter shows
            // that list in the same order.
            if (view.getId() == R.id.tv_order_item_userPhone) {
                PhoneUtils.dial(workOrderBeans.get(position).getCellPhone());
            }
        };
        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreCompleteOrders();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The subscriber is removed before the base teardown runs, so no bus event can reach this
        // instance afterwards.
        RxBus.getDefault().unsubscribe(rxbusDisposable);
        super.onDestroy();
    }
}
