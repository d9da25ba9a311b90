/*
 * Keeps a paged list of orders whose status string is "已派单", using the same refresh and load-more
 * scheme driven by the list size against the server's total. Each row has buttons to accept, to
 * refuse or to dial the customer. A child click stores the row index in position, and the accept
 * and refuse requests read it later to find the order code. Accepting posts a take-order request,
 * while refusing first asks for a reason in a RefuseOrderDialog. On success the row is removed and
 * event codes are posted to RxBus, and an incoming code 1001 makes this list refresh.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import util.RequestBodyUtils;
import host.ModelHost;
import style.SmartRefreshStyle;
import rxbus.RxBus;
import adapter.ReceiveOrderAdapter;
import schedulers.RxSchedulers;
import observable.RxObservable;
import api.OrderApi;
import service.HttpService;
import dialog.RefuseOrderDialog;
import layout.RefreshLayout;
import loadmore.OnLoadMoreListener;
import refresh.OnRefreshListener;
import observer.RxConsumer;
import request.RequestBody;
import config.ModelConfig;
import event.RxEvent;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.repair.bean.WorkOrderBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostRefuseOrderBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostTakeOrderBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.wang.mvvmcore.base.baseViewModel.BaseFragmentLifecycleVM;

import java.util.ArrayList;
import java.util.List;

public class ReceiveOrderVM extends BaseFragmentLifecycleVM {

    /**
     * Number of the last page requested. A load-more increments it before the request and steps it
     * back on failure.
     */
    private int page = 1;

    /**
     * Adapter row of the latest child click. refuseOrder reads it only when the dialog is
     * confirmed, so it must still name the same row by then.
     */
    private int position = 0;

    /**
     * Backing list handed to the adapter, and also the source of the order code and phone number
     * for a clicked row.
     */
    private List<WorkOrderBean> workOrderBeans = new ArrayList<>();

    public ReceiveOrderAdapter receiveOrderAdapter;

    public SmartRefreshStyle smartRefreshStyle;

    /**
     * Request bodies created once in initPostBean and reused. Each call overwrites the order code,
     * and refusal also overwrites the reason, before serialising to JSON.
     */
    private PostRefuseOrderBean postRefuseOrderBean;
    private PostTakeOrderBean postTakeOrderBean;

    public ReceiveOrderVM(ModelHost host, ModelConfig config) {
        super(host, config);
        init();
    }

    /**
     * A refresh is skipped while a load-more is in progress, so that only one request at a time
     * changes page and the list.
     */
    public OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            if (receiveOrderAdapter == null) {
                getRefreshReceiveOrders();
            } else {
                if (!receiveOrderAdapter.getLoadMoreModule().isLoading()) {
                    getRefreshReceiveOrders();
                }
            }
        }
    };

    /**
     * Appends the next page. For example, with pages 1 and 2 shown, this requests page 3, and a
     * failure sets page back to 2.
     */
    private void getLoadMoreReceiveOrders() {
        page++;
        OrderApi.getInstance().getOrders("已派单", page, new BaseObserver<List<WorkOrderBean>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
                // Keeps page at 1 or above.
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
                workOrderBeans.addAll(response.getData());
                // The insert start is the new size minus the batch size. For example, 20 rows plus
                // 5 new rows gives 25, so 5 rows are inserted at 20.
                receiveOrderAdapter.notifyItemRangeInserted(workOrderBeans.size() - response.getData().size(), response.getData().size());
                // If getTotal is 30, a list of 25 leaves load-more available, while a list of 30
                // or more ends it.
                if (workOrderBeans.size() >= response.getTotal()) {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    receiveOrderAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * The refresh controller stays disabled until onFinish, so a second pull cannot start another
     * page-1 request. page is reset to 1 only when the request succeeds.
     */
    private void getRefreshReceiveOrders() {
        smartRefreshStyle.refreshController.setEnabled(false);
        OrderApi.getInstance().getOrders("已派单", 1, new BaseObserver<List<WorkOrderBean>>() {

            @Override
            public void onFinish() {
                smartRefreshStyle.refreshController.setEnabled(true);
            }

            @Override
            public void onSuccess(HttpResponse<List<WorkOrderBean>> response) {
                page = 1;
                workOrderBeans.clear();
                // Clears both the list and the adapter's items, so the rows inserted from 0
                // replace the old rows rather than adding to them.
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
     * -------------------------------------订单业务相关-------------------------------------------
     **/

    private void receiveOrder() {
        // Reads the order code from the row at position, sends it as a JSON body to takeOrder on
        // the service, and observes the result on the main thread. onFinish closes the loading
        // indicator whether the call succeeds or fails.
        showLoading(mContext, "正在处理...");
        postTakeOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        OrderApi orderApi = OrderApi.getInstance();
        RequestBody requestBody = RequestBodyUtils.toRequestBody(GsonUtils.toJson(postTakeOrderBean));
        BaseObserver<String> observer = new BaseObserver<String>() {

            @Override
            public void onFinish() {
                closeLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // Removes the accepted row from the adapter and then posts codes 1000, 1002 and
                // 2001 to the bus. Of these, this class itself reacts only to 1001.
                receiveOrderAdapter.removeAt(position);
                RxBus.getDefault().post(new RxEvent(1000));
                RxBus.getDefault().post(new RxEvent(1002));
                RxBus.getDefault().post(new RxEvent(2001));
            }

        };
        ((HttpService) orderApi.httpService).takeOrder(requestBody).observeOn(RxSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * reason comes from the dialog's confirm listener. The order code is read from the row at
     * position, which the click stored before the dialog opened.
     */
    private void refuseOrder(String reason) {
        showLoading(mContext, "正在处理...");
        postRefuseOrderBean.setOrderCode(workOrderBeans.get(position).getOrderCode());
        postRefuseOrderBean.setReason(reason);
        OrderApi orderApi = OrderApi.getInstance();
        RequestBody requestBody = RequestBodyUtils.toRequestBody(GsonUtils.toJson(postRefuseOrderBean));
        BaseObserver<String> observer = new BaseObserver<String>() {

            @Override
            public void onFinish() {
                closeLoading();

            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // The dialog is closed only on success, so after a failure it stays open with the
                // entered reason and can be confirmed again.
                cancelRefuseOrderDialog();
                receiveOrderAdapter.removeAt(position);
                RxBus.getDefault().post(new RxEvent(1000));
            }

        };
        ((HttpService) orderApi.httpService).refuseOrder(requestBody).observeOn(RxSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * -------------------------------------Dialog相关-------------------------------------------
     **/

    private RefuseOrderDialog refuseOrderDialog;

    /**
     * Cancels the dialog only if it exists and is showing. It is safe to call before the dialog
     * has ever been created.
     */
    private void cancelRefuseOrderDialog() {
        if (refuseOrderDialog != null) {
            if (refuseOrderDialog.isShowing()) {
                refuseOrderDialog.cancel();
            }
        }
    }

    private void showRefuseOrderDialog() {
        // Runs on the UI thread and does nothing if there is no activity or it is finishing. The
        // dialog and its two listeners are created once, the first time, and reused after that.
        // show is skipped if the dialog is already visible.
        ThreadUtils.runOnUiThread(() -> {
            if (mActivity != null && !mActivity.isFinishing()) {
                if (refuseOrderDialog == null) {
                    refuseOrderDialog = new RefuseOrderDialog(mActivity);
                    refuseOrderDialog.onCancelListener = view -> cancelRefuseOrderDialog();
                    refuseOrderDialog.onConfirmListener = (reason, view) -> refuseOrder(reason);
                }
                if (!refuseOrderDialog.isShowing()) {
                    refuseOrderDialog.show();
                }
            }
        });
    }

    /**
     * -------------------------------------Rxbus事件相关-------------------------------------------
     **/

    private void initRxBus() {
        RxObservable observable = RxBus.getDefault()
                .observe(mFragment)
                .observeOn(RxSchedulers.mainThread());
        RxConsumer<RxEvent> consumer = new RxConsumer<>(event -> {
            switch (event.code) {
                // Only code 1001 is handled, by reloading page 1; any other code is ignored.
                case 1001:
                    getRefreshReceiveOrders();
                    break;
            }
        });
        observable.subscribe(consumer);
        // Kept so that onDestroy can remove this subscriber from the bus.
        rxbusDisposable = consumer;
    }

    /**
     * Must run before any accept or refuse, because those calls set fields on these beans; init
     * calls it before the click listener is attached.
     */
    private void initPostBean() {
        postRefuseOrderBean = new PostRefuseOrderBean();
        postTakeOrderBean = new PostTakeOrderBean();
    }

    @Override
    public void init() {
        super.init();
        initRxBus();
        initPostBean();

        /**
         * 初始化列表
         */
        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.refreshLayout.setEnabled(true);
        receiveOrderAdapter = new ReceiveOrderAdapter(workOrderBeans);
        receiveOrderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreReceiveOrders();
            }
        });

        receiveOrderAdapter.onItemChildClickListener = (adapter, view, position) -> {
            // The row is stored before dispatching, because receiveOrder and refuseOrder take
            // their row from the field and not from this lambda's parameter.
            this.position = position;
            switch (view.getId()) {
                case R.id.btn_order_item_refuse:
                    showRefuseOrderDialog();
                    break;
                case R.id.btn_order_item_accept:
                    receiveOrder();
                    break;
                case R.id.tv_order_item_userPhone:
                    PhoneUtils.dial(workOrderBeans.get(position).getCellPhone());
                    break;
            }
        };
    }

    @Override
    public void onDestroy() {
        // Removes the bus subscriber before the base teardown, so a later 1001 event cannot reload
        // this list.
        RxBus.getDefault().unsubscribe(rxbusDisposable);
        super.onDestroy();
    }

}
