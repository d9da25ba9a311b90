/*
 * Hosts four order-status pages in a ViewPager2 under a tab strip, keeps tab and page selection in
 * step both ways, and draws count badges on the first three tabs. initViews subscribes to the
 * RxBus, builds the pager and tabs from parallel title and fragment lists, then requests counts
 * from WorkOrderRepository. Bus events reload the counts, jump to a tab or reveal the content.
 * onResume shows or hides the content by location permission, and onDestroy disposes the
 * subscription.
 */
package cn.dalvero.shouhouadminandroid.common.ui.fragment;

import app.event.EventMessage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabPagerBaseBinding;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.OrderFragmentAdapter;
import cn.dalvero.shouhouadminandroid.repair.bean.UndisposedOrderCountBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.ui.activity.InfoAndNoticeActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.repository.WorkOrderRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import factory.TabFragmentFactory;

import entity.TabEntry;

import app.ui.binding.BindingFragment;

import bus.RxBus;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class OrderTabFragment extends BindingFragment<TabPagerBaseBinding> {

    private OrderFragmentAdapter orderAdapter;
    /**
     * Set by subscribeRxBus during initViews and released in onDestroy.
     */
    private Disposable rxbusDisposable = null;

    /**
     * Titles and fragments are parallel by index: tab i is titled tabTitles.get(i) and shows
     * TabFragmentFactory.create(i + 1), so both lists must change together.
     */
    private List tabTitles = new ArrayList<>();
    private List tabFragments = new ArrayList<>();

    private ArrayList tabEntities = new ArrayList<>();
    /**处理中工单数量*/
    private int doingCount = 0;
    /**已接单工单数量*/
    private int takedCount = 0;
    /**待接单工单数量*/
    private int dispatchedCount = 0;
    /**已完成工单数量*/
    private int finishedCount = 0;

    public OrderTabFragment() {
    }

    public static OrderTabFragment newInstance() {
        Bundle args = new Bundle();

        OrderTabFragment fragment = new OrderTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_pager_base;
    }

    @Override
    public void onDestroy() {
        // Disposes the subscription made in initViews so bus events stop reaching this fragment
        // once it is destroyed.
        RxBus.getInstance().dispose(rxbusDisposable);
        super.onDestroy();
    }

    /**
     * Rechecked on every resume, since permission can change while the fragment is paused;
     * rootLayout shows only when both fine and coarse location are granted, otherwise backImage
     * shows instead.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 判断定位权限是否已授予
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.backImage.setVisibility(View.GONE);
        } else {
            binding.backImage.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {

        // 订阅RxBus
        subscribeRxBus();

        // This order fixes the page indices used by handleRxEvent and the badges: 0 待接单, 1 已接单, 2
        // 处理中, 3 已完成.
        tabTitles.add("待接单");
        tabTitles.add("已接单");
        tabTitles.add("处理中");
        tabTitles.add("已完成");

        tabFragments.add(TabFragmentFactory.create(1));
        tabFragments.add(TabFragmentFactory.create(2));
        tabFragments.add(TabFragmentFactory.create(3));
        tabFragments.add(TabFragmentFactory.create(4));

        // The host activity is cast to FragmentActivity, so any other host type throws
        // ClassCastException here.
        orderAdapter = new OrderFragmentAdapter((FragmentActivity) getHostActivity(), tabFragments);
        binding.pager.setAdapter(orderAdapter);
        // With state saving off, a re-created pager does not restore its old page and starts from
        // the setCurrentItem(0) below.
        binding.pager.setSaveEnabled(false);

        refreshTabs();

        // Tab clicks move the pager and the page callback below moves the tab strip, so either
        // control drives the other.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }
        });

        // Both controls start on page 0; an offscreen limit of 1 keeps the neighbouring pages
        // alive.
        binding.pager.setCurrentItem(0);
        binding.tabLayout.setCurrentTab(0);
        binding.pager.setOffscreenPageLimit(1);

        loadOrderCounts();

        binding.rootLayout.setOnClickListener(this::openInfoAndNotice);
        binding.backImage.setOnClickListener(OrderTabFragment::postLocationEvent);
        binding.titleText.setOnClickListener(OrderTabFragment::showFeatureNotOpen);
    }
    /**
     * onSuccess only stores the four numbers; onFinish paints badges from the fields, so it shows
     * the last stored values. Tab 0 gets dispatchedCount, tab 1 takedCount, tab 2 doingCount: for
     * example dispatchedCount 3 shows 3 on tab 0 with margins -5 and 5, while 0 hides it. Tab 3
     * gets no badge.
     */
    private void loadOrderCounts(){

        WorkOrderRepository.getInstance().queryTotal(new BaseObserver() {
            @Override
            public void onSuccess(HttpResponse response) {
                // The observer is raw, so the payload is cast to UndisposedOrderCountBean on each
                // read; a payload of another type throws ClassCastException.
                doingCount = ((UndisposedOrderCountBean) response.getData()).getOrderDoingCount();
                takedCount = ((UndisposedOrderCountBean) response.getData()).getOrderTakedCount();
                dispatchedCount = ((UndisposedOrderCountBean) response.getData()).getOrderDispatchedCount();
                finishedCount = ((UndisposedOrderCountBean) response.getData()).getOrderFinishedCount();
            }

            @Override
            public void onFinish() {
                if (dispatchedCount > 0) {
                    binding.tabLayout.showMsg(0, dispatchedCount);
                    binding.tabLayout.setMsgMargin(0, -5.0F, 5.0F);
                } else {
                    binding.tabLayout.hideMsg(0);
                }

                if (takedCount > 0) {
                    binding.tabLayout.showMsg(1, takedCount);
                    binding.tabLayout.setMsgMargin(1, -5.0F, 5.0F);
                } else {
                    binding.tabLayout.hideMsg(1);
                }

                if (doingCount > 0) {
                    binding.tabLayout.showMsg(2, doingCount);
                    binding.tabLayout.setMsgMargin(2, -5.0F, 5.0F);
                } else {
                    binding.tabLayout.hideMsg(2);
                }
            }
        });
    }
    /**
     * Clears first so repeated calls do not duplicate tabs; entry i carries tabTitles.get(i).
     */
    private void refreshTabs() {
        tabEntities.clear();

        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntry((String) tabTitles.get(i)));
        }

        binding.tabLayout.setTabData(tabEntities);
    }
    /**
     * Events are observed on the main thread because the handler changes views; observe(this, ...)
     * ties the stream to this fragment.
     */
    private void subscribeRxBus() {
        rxbusDisposable = RxBus.getInstance()
                .observe(this, EventMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRxEvent);
    }
    /**
     * Code 1000 reloads counts, 1006 to 1008 select tabs 0 to 2, and 10021 shows the content as
     * onResume does when permission is granted; other codes are ignored.
     */
    private void handleRxEvent(EventMessage busMessage) {
        switch (busMessage.getCode()) {
            case 1000:
                // 重新请求工单数量
                loadOrderCounts();
                break;
            case 1006:
                // 切换到待接单页面
                if (binding.pager.getCurrentItem() != 0) {
                    // Acts only when another page is showing; tab and pager are both set so they
                    // agree without relying on the callbacks.
                    binding.tabLayout.setCurrentTab(0);
                    binding.pager.setCurrentItem(0);
                }
                break;
            case 1007:
                // 切换到已接单页面
                if (binding.pager.getCurrentItem() != 1) {
                    binding.tabLayout.setCurrentTab(1);
                    binding.pager.setCurrentItem(1);
                }
                break;
            case 1008:
                // 切换到处理中页面
                if (binding.pager.getCurrentItem() != 2) {
                    binding.tabLayout.setCurrentTab(2);
                    binding.pager.setCurrentItem(2);
                }
                break;
            case 10021:
                // 定位授权已开启
                binding.backImage.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void openInfoAndNotice(View view) {
        Intent intent = new Intent(getContext(), InfoAndNoticeActivity.class);
        ActivityUtils.startActivity(intent);
    }
    /**
     * Posts bus code 10020 for other subscribers; handleRxEvent here ignores that code.
     */
    private static void postLocationEvent(View view) {
        RxBus.getInstance().post(new EventMessage(10020));
    }

    private static void showFeatureNotOpen(View view) {
        ToastUtils.showShort("功能暂未开放");
    }


}
