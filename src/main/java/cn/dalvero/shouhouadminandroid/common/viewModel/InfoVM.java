/*
 * Backs a fragment's message list: a single list of RepairMessageCenterBean objects is shared with
 * the RepairMessageAdapter that draws it, and every fetch writes into that list before notifying
 * the adapter. Pull-to-refresh and onResume reload page 1, and the adapter's load-more module
 * appends later pages. The page field is shared by both paths: refresh resets it to 1, while
 * load-more raises it before the request and lowers it again if the request fails. Tapping an item
 * marks it read on the server and opens a screen chosen by its notify type. Event code 10016 marks
 * every loaded item read.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import app.event.EventMessage;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.repository.PageRepository;

import style.SmartRefreshStyle;

import constants.UrlConstants;

import bus.RxBus;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import android.content.Intent;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.RepairMessageAdapter;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairMessageCenterBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.ui.activity.DispatchOrderActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.EarnBonusActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.MyWalletActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderAppealActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderBalanceActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.OrderRewardsActivity;
import cn.dalvero.shouhouadminandroid.common.ui.activity.WebViewActivity;
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseFragment;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseFragmentLifecycleVM;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.util.RequestBodyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoVM extends BaseFragmentLifecycleVM {


    /**
     * Number of the last page merged into the list; it never goes below 1.
     */
    private int page = 1;
    /**
     * The adapter holds this same list instance, so every change here must be followed by a
     * matching notify call on the adapter.
     */
    private List<RepairMessageCenterBean> repairMessageCenterBeans = new ArrayList<>();

    public RepairMessageAdapter repairMessageCenterAdapter;

    public SmartRefreshStyle smartRefreshStyle;


    public InfoVM(BaseFragment BaseFragment) {
        super(BaseFragment);
        init();
    }


    /**
     * While a load-more request is in flight, no refresh is started and the refresh indicator is
     * closed at once. This keeps a page-1 reload and a later-page append from both rewriting page
     * and the list at the same time.
     */
    public OnRefreshListener onRefreshListener = event -> {
        if (repairMessageCenterAdapter == null) {
            getRefreshMessage();
        } else {
            if (!repairMessageCenterAdapter.getLoadMoreModule().isLoading()) {
                getRefreshMessage();
            } else {
                smartRefreshStyle.finishRefresh.set(true);
            }
        }
    };


    private void getRefreshMessage() {
        // Marks the refresh as running; onFinish flips it back.
        smartRefreshStyle.finishRefresh.set(false);
        PageRepository.getInstance().getMessageList(1,
                new BaseObserver<List<RepairMessageCenterBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<RepairMessageCenterBean>> response) {
                        ThreadUtils.runOnUiThread(() -> {
                            page = 1;
                            // Clearing and notifying before adding lets the adapter drop the old
                            // rows first, then insert the new ones. For example, 20 returned items
                            // are inserted at range 0 to 20.
                            repairMessageCenterBeans.clear();
                            repairMessageCenterAdapter.notifyDataSetChanged();
                            repairMessageCenterBeans.addAll(response.getData());
                            repairMessageCenterAdapter.notifyItemRangeInserted(0, repairMessageCenterBeans.size());
                            // Example: total 45 with 20 loaded keeps load-more open; total 20 with
                            // 20 loaded ends it.
                            if (response.getTotal() <= repairMessageCenterBeans.size()) {
                                repairMessageCenterAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                repairMessageCenterAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefreshStyle.finishRefresh.set(true);
                    }
                });
    }

    private void getLoadMoreMessage() {
        // The page is raised before the request, so a load after page 1 asks for page 2; the
        // failure handlers lower it again so the same page is retried.
        page += 1;
        PageRepository.getInstance().getMessageList(page,
                new BaseObserver<List<RepairMessageCenterBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<RepairMessageCenterBean>> response) {
                        // An empty page ends load-more and leaves the list untouched.
                        if (response.getData().size() == 0) {
                            repairMessageCenterAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            repairMessageCenterBeans.addAll(response.getData());
                            // The insert start is the new size minus the count just added. With 20
                            // existing items and 20 new ones, rows 20 to 39 are inserted.
                            repairMessageCenterAdapter.notifyItemRangeInserted(repairMessageCenterBeans.size() - response.getData().size(),
                                    response.getData().size());
                            if (repairMessageCenterBeans.size() >= response.getTotal()) {
                                repairMessageCenterAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                repairMessageCenterAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFalse(Throwable e) {
                        super.onFalse(e);
                        // The guard keeps page at 1 or above even if a failure arrives after a
                        // refresh has already reset it.
                        if (page > 1) {
                            page -= 1;
                        }
                        repairMessageCenterAdapter.getLoadMoreModule().loadMoreFail();
                    }


                    @Override
                    public void onFail(OkhttpException failuer) {
                        super.onFail(failuer);
                        if (page > 1) {
                            page -= 1;
                        }
                        repairMessageCenterAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * The position is captured at tap time, so the local read flag is set on whatever item sits at
     * that index when the server replies.
     */
    private void readNotification(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        PageRepository.getInstance().queryRecords(RequestBodyFactory.create(GsonUtils.toJson(map)), new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                repairMessageCenterBeans.get(position).setReadStatus(true);
                repairMessageCenterAdapter.notifyItemChanged(position);
            }
        });
    }


    protected void init() {
        // Registration lets onMessageEvent receive the 10016 mark-all-read event.
        registerEventBus();
        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.enableRefresh.set(true);
        // The adapter wraps the shared list, so it needs no separate data hand-off.
        repairMessageCenterAdapter = new RepairMessageAdapter(R.layout.recycler_item_repair_message_center, repairMessageCenterBeans);
        repairMessageCenterAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the item's container view are handled.
            if (view.getId() == R.id.ll_repairmessagecenteritem) {
                // The read request is sent only for unread items; navigation below happens whether
                // or not the item was read.
                if (!repairMessageCenterBeans.get(position).isReadStatus()) {
                    readNotification(repairMessageCenterBeans.get(position).getId(), position);
                }
                Intent intent;
                // Notify types that are not listed fall through with no navigation.
                switch (repairMessageCenterBeans.get(position).getNotifyType()) {
                    case "工单派单通知":
                    case "工单超时通知":
                    case "工单派单提醒":
                    case "新工单通知":
                        // For order-related notify types, event 1006 is posted and the host
                        // activity is closed instead of starting a new screen.
                        RxBus.getInstance().post(new EventMessage(1006));
                        if (mFragment != null) {
                            if (mFragment.getActivity() != null) {
                                mFragment.getActivity().finish();
                            }
                        }
                        break;
                    case "新活动通知":
                    case "新任务通知":
                        ActivityUtils.startActivity(EarnBonusActivity.class);
                        break;
                    case "调度工单提醒":
                    case "调度工单通知":
                        ActivityUtils.startActivity(DispatchOrderActivity.class);
                        break;
                    case "奖惩单提醒":
                    case "奖惩单通知":
                        ActivityUtils.startActivity(OrderRewardsActivity.class);
                        break;
                    case "提现到账通知":
                        ActivityUtils.startActivity(MyWalletActivity.class);
                        break;
                    case "申诉驳回通知":
                    case "申诉通过通知":
                        intent = new Intent(mContext, OrderAppealActivity.class);
                        // the appeal id is the value after "=" in the forward link
                        intent.putExtra("data", repairMessageCenterBeans.get(position).getNotifyForward().split("=")[1]);
                        ActivityUtils.startActivity(intent);
                        break;
                    case "任务结算完成通知":
                        ActivityUtils.startActivity(OrderBalanceActivity.class);
                        break;
                    case "售后知识库通知":
                        // The web page opens only when msgUrl is non-null and non-empty. Its
                        // address is KNOWLEDGE followed by msgUrl and a fixed device and type
                        // query suffix.
                        if (repairMessageCenterBeans.get(position).getMsgUrl() != null) {
                            if (!repairMessageCenterBeans.get(position).getMsgUrl().isEmpty()) {
                                intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("url", UrlConstants.KNOWLEDGE + repairMessageCenterBeans.get(position).getMsgUrl() + "&device=android&type=0");
                                ActivityUtils.startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
        repairMessageCenterAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLoadMoreMessage();
            }
        });
    }

    @Override
    public void onResume() {
        // Every resume reloads page 1 through the same guard as pull-to-refresh; the listener
        // ignores the null layout argument.
        onRefreshListener.onRefresh(null);
    }

    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == 10016) {
            // Only the local flags change here; no request is sent, and all loaded rows are
            // redrawn.
            repairMessageCenterBeans.forEach(repairMessageCenterBean -> repairMessageCenterBean.setReadStatus(true));
            repairMessageCenterAdapter.notifyItemRangeChanged(0, repairMessageCenterBeans.size());
        }
    }

}
