/*
 * Shows a paged message list with pull-to-refresh and load-more, both fetched through
 * MessageCenterApi.getMessageList. Refresh goes back to page 1 and replaces the list; load-more
 * moves to the next page, appends it, and moves back a page on failure. Tapping an item's repair
 * view marks it read if it is unread, posts bus event 2000 and closes the activity. At
 * construction a flag records whether system notifications are off, and a click handler opens the
 * app's settings page.
 */
package cn.dalvero.shouhouadminandroid.repair.viewModel;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairMessageCenterBean;
import cn.dalvero.shouhouadminandroid.repair.postBean.PostReadNotificationBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.wang.mvvmcore.base.baseViewModel.BaseActivityLifecycleVM;

import adapter.RepairMessageCenterAdapter;
import api.MessageCenterApi;
import bus.RxBus;
import event.RxEvent;
import host.ViewModelHost;
import http.RequestBodyHelper;
import refresh.SmartRefreshStyle;
import service.MessageCenterService;

import java.util.ArrayList;
import java.util.List;

public class RepairMessageCenterVM extends BaseActivityLifecycleVM {

    public SmartRefreshStyle smartRefreshStyle;
    public ObservableBoolean isShowOpenSystemNotification = new ObservableBoolean(false);
    /**
     * A refresh request is sent unless the adapter exists and its y().e() is true; in that case
     * the refresh indicator is just told to finish.
     */
    public q8.f_2 onRefreshListener = refreshLayout -> {
        if (this.repairMessageCenterAdapter == null) {
            getRefreshMessage();
        } else if (!this.repairMessageCenterAdapter.y().e()) {
            getRefreshMessage();
        } else {
            smartRefreshStyle.finishRefresh.set(true);
        }
    };
    public RepairMessageCenterAdapter repairMessageCenterAdapter;
    /**
     * The last page requested; refresh and load-more share it.
     */
    private int page = 1;
    List<RepairMessageCenterBean> repairMessageCenterBeans = new ArrayList<>();
    private PostReadNotificationBean postReadNotificationBean;

    public RepairMessageCenterVM(ViewModelHost executor) {
        super(executor);
        init();
        // The flag is computed once at construction and is not rechecked after the user comes back
        // from settings.
        isShowOpenSystemNotification.set(!NotificationUtils.areNotificationsEnabled());
    }

    @Override
    public void init() {
        super.init();
        postReadNotificationBean = new PostReadNotificationBean();
        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.enableRefresh.set(true);
        repairMessageCenterAdapter = new RepairMessageCenterAdapter(repairMessageCenterBeans);
        repairMessageCenterAdapter.f = (adapter, view, position) -> {
            if (view.getId() == R.id.tv_view_repair_item) {
                // The read request goes out only for unread items; its result is ignored, and the
                // activity finishes right away in both cases.
                if (!repairMessageCenterBeans.get(position).isReadStatus()) {
                    readNotification(repairMessageCenterBeans.get(position).getId());
                }
                RxBus.getInstance().post(new RxEvent(2000));
                mActivity.finish();
            }
        };
        repairMessageCenterAdapter.y().j(new p5.c_2() {
            @Override
            public void onLoadMore() {
                getLoadMoreMessage();
            }
        });
    }

    private void getLoadMoreMessage() {
        // The page moves forward before the request, so a failure handler rolls it back. Example:
        // page 2 fails, page returns to 1, and the next load-more asks for page 2 again.
        page += 1;
        BaseObserver<List<RepairMessageCenterBean>> observer = new BaseObserver<List<RepairMessageCenterBean>>() {
            @Override
            public void onFail(OkhttpException e) {
                super.onFail(e);
                if (page > 1) {
                    page -= 1;
                }
                repairMessageCenterAdapter.y().h();
            }

            @Override
            public void onFalse(Throwable e) {
                super.onFalse(e);
                if (page > 1) {
                    page -= 1;
                }
                repairMessageCenterAdapter.y().h();
            }

            @Override
            public void onSuccess(HttpResponse<List<RepairMessageCenterBean>> o) {
                repairMessageCenterBeans.addAll(o.getData());
                // The new rows start where the old list ended. Example: 10 existing plus 10
                // fetched gives i(10, 10).
                repairMessageCenterAdapter.i(repairMessageCenterBeans.size() - o.getData().size(), o.getData().size());
                // Which y() call follows depends on whether the loaded count has reached the
                // server's total.
                if (repairMessageCenterBeans.size() >= o.getTotal()) {
                    repairMessageCenterAdapter.y().g();
                } else {
                    repairMessageCenterAdapter.y().f();
                }
            }
        };
        MessageCenterApi.getInstance().getMessageList(page, observer);
    }

    private void getRefreshMessage() {
        smartRefreshStyle.finishRefresh.set(false);
        // Resetting to 1 makes the next load-more request page 2.
        page = 1;
        BaseObserver<List<RepairMessageCenterBean>> observer = new BaseObserver<List<RepairMessageCenterBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<RepairMessageCenterBean>> repairMessageCenterBeanList) {
                // Clearing, refilling and the adapter calls are done on the UI thread.
                ThreadUtils.runOnUiThread(() -> {
                    repairMessageCenterBeans.clear();
                    repairMessageCenterAdapter.f();
                    repairMessageCenterBeans.addAll(repairMessageCenterBeanList.getData());
                    repairMessageCenterAdapter.f();
                    if (repairMessageCenterBeanList.getTotal() <= repairMessageCenterBeans.size()) {
                        repairMessageCenterAdapter.y().g();
                    } else {
                        repairMessageCenterAdapter.y().f();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // finishRefresh is set false when a refresh starts and true here, whether the
                // request succeeded or failed.
                smartRefreshStyle.finishRefresh.set(true);
            }
        };
        MessageCenterApi.getInstance().getMessageList(page, observer);
    }

    private void readNotification(String id) {
        // One bean is reused for every read request; only its id changes.
        postReadNotificationBean.setId(id);
        BaseObserver<String> observer = new BaseObserver<String>() {
            @Override
            public void onSuccess(HttpResponse<String> data) {

            }
        };
        ((MessageCenterService) MessageCenterApi.getInstance().service).readNotification(RequestBodyHelper.createJsonBody(GsonUtils.toJson(postReadNotificationBean))).f(j9.b_2.a()).b(observer);
    }

    public void onClickOpenNotification(View view) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
