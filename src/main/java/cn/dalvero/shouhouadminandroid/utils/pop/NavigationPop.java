/*
 * Bottom popup with one row per map app. Tapping a row sends that row's fixed key string and the
 * tapped view to reasonListener. Before each show, any row whose matching MapAppUtils check
 * returns false is hidden.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.dalvero.shouhouadminandroid.R;
import app.util.MapAppUtils;

/**
 * 导航应用选择  弹框
 */
public class NavigationPop extends BaseBottomPopupView {

    private LinearLayoutCompat gaodeItem;
    private LinearLayoutCompat baiduItem;
    private LinearLayoutCompat tencentItem;


    public NavigationPop(@NonNull Context context) {
        super(context);
    }

    /**
     * The caller receives this key string as the selection; with no reasonListener set, the tap
     * does nothing.
     */
    private void onGaodeClick(View view) {
        if (reasonListener != null) {
            reasonListener.onSureReasonClick("gaode", view);
        }
    }

    /**
     * Sends this row's own key string in the same way.
     */
    private void onBaiduClick(View view) {
        if (reasonListener != null) {
            reasonListener.onSureReasonClick("baidu", view);
        }
    }

    /**
     * Sends this row's own key string in the same way.
     */
    private void onTencentClick(View view) {
        if (reasonListener != null) {
            reasonListener.onSureReasonClick("tencent", view);
        }
    }

    @Override
    protected void onCreate() {
        // Attaches the click handlers once; row visibility is left to beforeShow.
        super.onCreate();
        gaodeItem = findViewById(R.id.gaode_item);
        baiduItem = findViewById(R.id.baidu_item);
        tencentItem = findViewById(R.id.tencent_item);

        gaodeItem.setOnClickListener(this::onGaodeClick);
        baiduItem.setOnClickListener(this::onBaiduClick);
        tencentItem.setOnClickListener(this::onTencentClick);

    }

    @Override
    protected void beforeShow() {
        // Checked on every show, not once in onCreate, since map apps can be installed or removed
        // between showings. A row for a missing app is hidden.
        gaodeItem.setVisibility(MapAppUtils.hasGaodeMap() ? View.VISIBLE : View.GONE);
        baiduItem.setVisibility(MapAppUtils.hasBaiduMap() ? View.VISIBLE : View.GONE);
        tencentItem.setVisibility(MapAppUtils.hasTencentMap() ? View.VISIBLE : View.GONE);
        super.beforeShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.navigation_view;
    }
}
