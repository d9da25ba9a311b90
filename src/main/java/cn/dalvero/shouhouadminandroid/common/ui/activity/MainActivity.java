/*
 * Hosts the app's four main tabs and the background work tied to the main screen. initView
 * subscribes to RxBus events, prepares AMap location and the track bean, starts UpdateService if
 * it is not running, fills the ViewPager from TabFragmentFactory and links it to the bottom
 * navigation. Once location permission is held, fixes arrive every 30 seconds and are uploaded as
 * a repairer track. The left icon fetches the user's permission list, which PermissionObserver
 * turns into a choice of order-creation screen, and back presses need a second tap within two
 * seconds to leave.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.navigation.NavigationBarView;

import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity;
import app.binding.MainContentBinding;
import cn.dalvero.shouhouadminandroid.base.BaseApplication;
import bus.RxBus;
import app.event.EventMessage;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.repository.EventRepository;
import app.repository.UploadRepository;
import app.repository.WorkbenchRepository;
import factory.TabFragmentFactory;
import user.UserInfo;
import app.util.PermissionPopupHolder;
import app.util.RequestBodyFactory;
import app.util.StatusBarHelper;
import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.FragmentListAdapter;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.postBean.RepairerTrackUploadBean;
import cn.dalvero.shouhouadminandroid.common.service.UpdateService;
import cn.dalvero.shouhouadminandroid.common.ui.fragment.AfterSaleFragment;
import cn.dalvero.shouhouadminandroid.utils.pop.TwoActionPopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseBindingActivity<MainContentBinding> {

    private FragmentListAdapter adapter;
    /**
     * Filled in initView in tab order; positions 0 to 3 must match the indexes chosen in the
     * navigation listener and the cast in onBackPressed.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //记录当前选项卡
    private int currentTab = 0;
    /**
     * The RxBus subscription from subscribeEvents, disposed in onDestroy.
     */
    private Disposable disposable;
    private TwoActionPopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_content;
    }

    //上次点击返回键的时间
    private long lastBackPressTime = 0;
    /**
     * Reused for every location upload; uploadLocation overwrites its fields each time.
     */
    private RepairerTrackUploadBean repairerTrack;

    @Override
    public void initView(Bundle savedInstanceState) {
        //订阅事件
        subscribeEvents();
        //初始化定位
        initLocation();
        //初始化维修人员坐标
        initTrackUpload();
        //初始化弹窗
        initPopup();
        //启动更新服务
        if (!ServiceUtils.isServiceRunning(UpdateService.class)) {
            // On Android O and later the service is started with startForegroundService, and
            // UpdateService calls startForeground in its onCreate to meet that requirement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, UpdateService.class));
            } else {
                startService(new Intent(this, UpdateService.class));
            }
        }
        // Each fragment's ViewPager position is its order of addition here.
        fragments.add(TabFragmentFactory.create(7));
        fragments.add(TabFragmentFactory.create(5));
        fragments.add(TabFragmentFactory.create(8));
        fragments.add(TabFragmentFactory.create(6));
        adapter = new FragmentListAdapter(this, fragments);
        // A null tint list shows the menu icons in their own colours.
        binding.bottomNavigation.setItemIconTintList(null);
        binding.viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the bottom navigation.
        binding.viewPager.setUserInputEnabled(false);
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Item ids not listed keep index 0, the first page.
                int index = 0;
                switch (item.getItemId()) {
                    case R.id.tab_navigation_mine:
                        index = 1;
                        break;
                    case R.id.tab_navigation_workbench:
                        index = 2;
                        break;
                    case R.id.tab_navigation_fault:
                        index = 3;
                }
                // Reselecting the current tab returns true so the item stays selected, but nothing
                // is switched or sent again.
                if (currentTab == index) {
                    return true;
                }
                //切换界面
                binding.viewPager.setCurrentItem(index, false);
                currentTab = index;
                if (currentTab == 2) {
                    // Each switch to index 2 sends event 8 through EventRepository; the reply is
                    // ignored.
                    EventRepository.getInstance().sendEvent(8, new BaseObserver<Void>() {
                        @Override
                        public void onSuccess(HttpResponse<Void> response) {

                        }
                    });
                }
                //设置沉浸式导航
                if (currentTab == 0 || currentTab == 1 || currentTab == 2) {
                    // Indexes 0 to 2 use the light status bar style and index 3 the dark one; for
                    // example choosing the fault tab gives the dark style.
                    StatusBarHelper.setLightStatusBar(MainActivity.this);
                } else {
                    StatusBarHelper.setDarkStatusBar(MainActivity.this);
                }
                return true;
            }
        });
        //左上角图标点击：按权限进入对应的创建工单界面
        binding.iconLeft.setOnClickListener(view -> {
            // The loading indicator is hidden by PermissionObserver.onFinish once the permission
            // list request ends.
            showLoading();
            //获取权限列表
            WorkbenchRepository.Companion.getLazyInstance().loadNoticeList(new PermissionObserver(this));
        });
        //定位权限
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Location starts here only when both permissions are already granted; otherwise it
            // waits for event 10020 or a later focus change.
            startLocation();
        }
    }

    private void initPopup() {
        if (popupWindow == null) {
            popupWindow = new TwoActionPopupWindow(this);
        }
    }

    /*定位上传初始化*/
    private void initTrackUpload() {
        repairerTrack = new RepairerTrackUploadBean();
    }


    private void subscribeEvents() {
        // Events are handled on the main thread, so the handler can change the selected navigation
        // item.
        disposable = RxBus.getInstance().observe(this, EventMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventMessage -> {
                    switch (eventMessage.getCode()) {
                        //切换到维修单
                        case 10014:
                            // The early return skips reselecting a tab already shown; otherwise
                            // setSelectedItemId fires the navigation listener, which switches the
                            // page.
                            if (binding.bottomNavigation.getSelectedItemId() == R.id.tab_navigation_workbench) {
                                return;
                            }
                            binding.bottomNavigation.setSelectedItemId(R.id.tab_navigation_workbench);
                            break;
                        //切换到个人
                        case 1006:
                            if (binding.bottomNavigation.getSelectedItemId() == R.id.tab_navigation_mine) {
                                return;
                            }
                            binding.bottomNavigation.setSelectedItemId(R.id.tab_navigation_mine);
                            break;
                        //位置权限申请
                        case 10020:
                            requestLocationPermission();
                            break;
                    }
                });
    }


    private void requestLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        } else {
            // The explanation popup stays up while the system dialog is shown and is dismissed
            // when the result arrives, granted or not.
            PermissionPopupHolder.Companion.getInstance().show(this, "位置权限使用", "用于向您获取服务地址时使用。");
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        PermissionPopupHolder.Companion.getInstance().dismiss();
                        if (granted) {
                            // Posts event 10021 on RxBus only after a grant, then starts location;
                            // a denial only closes the popup.
                            RxBus.getInstance().post(new EventMessage(10021));
                            startLocation();
                        }
                    });
        }
    }

    /**
     * Stays null if initLocation throws, which is why startLocation and stopLocation check it.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    //声明定位回调监听器
    public AMapLocationListener locationListener;

    //初始化定位
    private void initLocation() {
        // Any failure while creating or configuring the AMap client is only logged, leaving
        // location unconfigured for this screen.
        try {
            //初始化定位
            locationClient = new AMapLocationClient(BaseApplication.context);
            //设置定位回调监听
            locationListener = aMapLocation -> {
                if (aMapLocation != null) {
                    // Only fixes with error code 0 are uploaded; failed fixes are dropped.
                    if (aMapLocation.getErrorCode() == 0) {
                        //获取经度
                        double longitude = aMapLocation.getLongitude();
                        //获取纬度
                        double latitude = aMapLocation.getLatitude();
                        uploadLocation(longitude, latitude);
                    }
                }
            };
            locationClient.setLocationListener(locationListener);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Fixes are requested every 30,000 ms, and network lookups time out after 15,000 ms.
            locationOption.setInterval(30*1000);
            //设置网络请求超时时间
            locationOption.setHttpTimeOut(15 * 1000);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        } catch (Exception e) {
            Log.e(getClassName(), "initLocationError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    private void uploadLocation(double lon, double lan) {
        // User id and name are read on each upload, so the bean carries the user current at that
        // moment.
        repairerTrack.setRepairerId(UserInfo.getUserId());
        repairerTrack.setRepairerName(UserInfo.getUserName());
        repairerTrack.setLongitude(lon);
        repairerTrack.setLatitude(lan);
        // The bean is sent as a JSON request body, and the result is ignored.
        UploadRepository.getInstance().uploadFile(RequestBodyFactory.create(GsonUtils.toJson(repairerTrack)), new BaseObserver() {
            @Override
            public void onSuccess(HttpResponse response) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // With no fragments there is nothing to check, and back behaves as normal.
        if (fragments.size() == 0) {
            super.onBackPressed();
        } else {
            if (currentTab == 2) {
                // Relies on the fragment at position 2 being an AfterSaleFragment, since the cast
                // throws otherwise; that fragment's own back history is used first.
                AfterSaleFragment fragment = (AfterSaleFragment) fragments.get(currentTab);
                if (fragment.canGoBack()) {
                    fragment.goBack();
                } else {
                    // The first press, or one more than 2,000 ms after the last, only shows a hint
                    // and records the time; presses at 10,000 then 11,500 ms exit, while 10,000
                    // then 12,500 ms show the hint again.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        ToastUtils.showShort("双击退出" + StringUtils.getString(R.string.app_name));
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        super.onBackPressed();
                    }
                }
            } else {
                //检查上次点击时间是否超过两秒
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    // The same two-second rule as on index 2, used for every other tab.
                    ToastUtils.showShort("双击退出" + StringUtils.getString(R.string.app_name));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Location updates and the RxBus subscription, both set up in initView, are released here.
        stopLocation();
        ToastUtils.cancel();
        RxBus.getInstance().dispose(disposable);
        super.onDestroy();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Gaining focus, for example after a permission dialog closes, restarts location when both
        // permissions are held.
        if (hasFocus) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                startLocation();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
