/*
 * Backs an earnings page by holding observable summary figures, a date range, a display label and
 * a list adapter, and by refreshing them from two repository calls. A refresh can come from the
 * pull listener, from onCreate, or from picking dates in the popup. Each refresh reads startDate
 * and endDate and runs getEarningCount for the summary figures and queryEarningList for the
 * per-record rows and their summed total. init must run first, since it creates smartRefreshStyle,
 * the adapter and the popup and seeds both dates with today. Only the count request drives
 * finishRefresh.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.repository.DeviceRepository;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.EarningListAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.EarningCountBean;
import cn.dalvero.shouhouadminandroid.common.bean.EarningListBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.utils.pop.EarningSelectDatePop;

import com.blankj.utilcode.util.ThreadUtils;
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM;

import com.lxj.xpopup.XPopup;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity;

import style.SmartRefreshStyle;

public class MyEarningsVM extends BaseActivityLifecycleVM {

    /**
     * Both requests start together and do not wait for each other; each reads startDate and
     * endDate at the moment it is built.
     */
    public OnRefreshListener onRefreshListener =event ->{
        getEarningCount();
        queryEarningList();
    } ;

    public ObservableField<String> total = new ObservableField<>("0.0");//账户总金额
    public ObservableField<String> totalLastMonth = new ObservableField<>("0.0");//上月收益
    public ObservableField<String> totalCurrentMonth = new ObservableField<>("0.0");//本月收益
    public ObservableField<String> workOrderCount = new ObservableField<>("0");//完成工单数量
    public ObservableField<String> currentOrderCount = new ObservableField<>("0");//处理中工单数量
    public ObservableField<String> totalYesterday = new ObservableField<>("0.0");//昨日收益
    public ObservableField<String> totalToday = new ObservableField<>("0.0");//今日收益

    /**
     * Overwritten after each successful list load with the total that queryEarningList computes.
     */
    public ObservableField<String> earningListTotal = new ObservableField<>("总计收入：0.0元");//收益记录列表收益总计

    public ObservableField<String> startDate = new ObservableField<>("");//开始时间
    public ObservableField<String> endDate = new ObservableField<>("");//结束时间
    public ObservableField<String> selectDate = new ObservableField<>("");//选中的日期

    public SmartRefreshStyle smartRefreshStyle;
    public EarningListAdapter earningListAdapter;
    /**
     * The same list instance is handed to earningListAdapter, so the clear and addAll in
     * queryEarningList are what change the displayed rows; replace the instance and the adapter
     * stops seeing updates.
     */
    private List<EarningListBean> earningListBeans = new ArrayList<>();
    private EarningSelectDatePop earningSelectDatePop;

    public MyEarningsVM(BaseActivity activityLifecycleOwner) {
        super(activityLifecycleOwner);
        init();
    }

    @Override
    protected void init() {
        smartRefreshStyle = new SmartRefreshStyle();
        smartRefreshStyle.autoRefresh.set(true);
        initPop();

        earningListAdapter = new EarningListAdapter(R.layout.recycler_item_earning_list,earningListBeans);

        // Both ends default to today's "yyyy-MM-dd" string, so the first load covers a single day
        // and the label shows one date.
        startDate.set(DateUtils.currentDate("yyyy-MM-dd"));
        endDate.set(DateUtils.currentDate("yyyy-MM-dd"));
        // A single-day range shows one "yyyy年MM月dd日" date; a longer range joins both with "-". The
        // same branch is repeated in the popup listener, so the two must stay in step.
        if(startDate.get().equals(endDate.get())){
            selectDate.set(DateUtils.formatDate(startDate.get(),"yyyy-MM-dd","yyyy年MM月dd日"));
        }else{
            selectDate.set(DateUtils.formatDate(startDate.get(),"yyyy-MM-dd","yyyy年MM月dd日")+"-"+ DateUtils.formatDate(endDate.get(),"yyyy-MM-dd","yyyy年MM月dd日"));
        }
    }

    /**
     * smartRefreshStyle.autoRefresh drives no view, so the first load runs when the page is created.
     */
    @Override
    public void onCreate() {
        // Passing null works because the listener lambda never reads its RefreshLayout argument.
        onRefreshListener.onRefresh(null);
    }

    /**
     * 获取我的收益详情
     */
    private void getEarningCount() {
        // Only this request toggles finishRefresh, so the pull indicator tracks the summary call
        // and not the list call.
        smartRefreshStyle.finishRefresh.set(false);
        DeviceRepository.getInstance().queryHistory(startDate.get(), endDate.get(), new BaseObserver<EarningCountBean>() {
            @Override
            public void onSuccess(HttpResponse<EarningCountBean> response) {
                // Each figure is copied from response.getData(); a null data body would throw a
                // NullPointerException on the first line.
                MyEarningsVM.this.total.set(response.getData().getTotal());
                MyEarningsVM.this.totalLastMonth.set(response.getData().getTotalLastMonth());
                MyEarningsVM.this.totalCurrentMonth.set(response.getData().getTotalCurrentMonth());
                MyEarningsVM.this.workOrderCount.set(response.getData().getWorkOrderCount());
                MyEarningsVM.this.totalYesterday.set(response.getData().getTotalYesterday());
                MyEarningsVM.this.totalToday.set(response.getData().getTotalToday());
                MyEarningsVM.this.currentOrderCount.set(response.getData().getCurrentWorkOrderCount());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Setting true lets the refresh indicator stop once the summary request has ended.
                smartRefreshStyle.finishRefresh.set(true);
            }
        });
    }

    /*--------页面绑定事件区域-------*/

    /**
     * 打开选择时间弹框
     */
    public void onClickDate(View view) {
        showSelectDatePop();
    }

    /*--------页面处理功能区域-------*/

    private void initPop(){
        // Built once, and mActivity is already available because init runs after the superclass
        // constructor. The selection listener below stays attached for the popup's whole lifetime.
        if (earningSelectDatePop == null) {
            earningSelectDatePop = (EarningSelectDatePop) new XPopup.Builder(mActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(new EarningSelectDatePop(mActivity));
            // On selection the popup closes first, then the new range is stored, the label is
            // rebuilt, and both requests rerun with the new dates.
            earningSelectDatePop.setOnSelectDateListener((start, end, date) -> {
                cancelSelectDatePop();
                startDate.set(start);
                endDate.set(end);
                if(startDate.get().equals(endDate.get())){
                    selectDate.set(DateUtils.formatDate(startDate.get(),"yyyy-MM-dd","yyyy年MM月dd日"));
                }else{
                    selectDate.set(DateUtils.formatDate(startDate.get(),"yyyy-MM-dd","yyyy年MM月dd日")+"-"+ DateUtils.formatDate(endDate.get(),"yyyy-MM-dd","yyyy年MM月dd日"));
                }
                getEarningCount();
                queryEarningList();
                Log.e("date",start+"---"+end);
            });
        }
    }

    private void showSelectDatePop() {
        // The isShow check keeps a second tap from calling show on a popup that is already
        // visible.
        if (earningSelectDatePop != null && !earningSelectDatePop.isShow()) {
            earningSelectDatePop.show();
        }
    }

    private void cancelSelectDatePop() {
        if (earningSelectDatePop != null && earningSelectDatePop.isShow()) {
            earningSelectDatePop.dismiss();
        }
    }

    /**
     * 查询收益列表
     */
    private void queryEarningList() {
        DeviceRepository.getInstance().queryStats(startDate.get(), endDate.get(), new BaseObserver<List<EarningListBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<EarningListBean>> response) {
                // The list and adapter updates are moved onto the UI thread because adapter
                // notifications redraw the RecyclerView.
                ThreadUtils.runOnUiThread(()->{
                    earningListBeans.clear();
                    earningListAdapter.notifyDataSetChanged();
                    earningListBeans.addAll(response.getData());
                    earningListAdapter.notifyDataSetChanged();
                    // Each row adds its man-hour fee plus its departure fee. For example, rows of
                    // (30.0 + 10.0) and (20.5 + 0.0) give 60.5, shown as "总计收入:60.5元". %s on a
                    // double prints Double.toString, so a total of 60 shows as "60.0".
                    double earningListTotalF = 0;
                    // The adapter's data is earningListBeans, which was just refilled, so the sum
                    // covers exactly the rows now shown.
                    for (EarningListBean earningListBean : (List<EarningListBean>) earningListAdapter.getData()) {
                        earningListTotalF += earningListBean.getTotalManHourFee()+earningListBean.getTotalDepartureFee();
                    }
                    earningListTotal.set(String.format("总计收入:%s元",earningListTotalF));
                });
            }
        });
    }

}
