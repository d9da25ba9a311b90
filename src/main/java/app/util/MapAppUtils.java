/*
 * Checks by package name which of three map apps is installed, and starts driving route planning
 * to a destination in one of them. Each open method builds that app's own URI scheme string from
 * the latitude, longitude and address. startMap then sends an ACTION_VIEW intent pinned to that
 * package.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

/**
 * Navigation to a destination in an installed map app (Gaode, Baidu, Tencent). Coordinates are
 * the GCJ-02 ones that AMap location gives.
 */
public class MapAppUtils {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean hasGaodeMap() {
        return AppUtils.isAppInstalled(GAODE_PACKAGE);
    }

    public static boolean hasBaiduMap() {
        return AppUtils.isAppInstalled(BAIDU_PACKAGE);
    }

    public static boolean hasTencentMap() {
        return AppUtils.isAppInstalled(TENCENT_PACKAGE);
    }

    public static boolean isNoMapInstalled() {
        return !hasGaodeMap() && !hasBaiduMap() && !hasTencentMap();
    }

    public static void openGaodeMap(double lat, double lng, String address) {
        // Uri.encode keeps spaces, "&" and non-ASCII text in the address from breaking the query
        // string; the doubles go in as Java's decimal text.
        String uri = "amapuri://route/plan/?sourceApplication=" + AppUtils.getAppName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
        startMap(uri, GAODE_PACKAGE);
    }

    public static void openBaiduMap(double lat, double lng, String address) {
        // coord_type=gcj02 tells Baidu that the coordinates are GCJ-02, the same system the other
        // two URIs pass.
        String uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving";
        startMap(uri, BAIDU_PACKAGE);
    }

    public static void openTencentMap(double lat, double lng, String address) {
        String uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address)
                + "&tocoord=" + lat + "," + lng + "&referer=" + AppUtils.getAppName();
        startMap(uri, TENCENT_PACKAGE);
    }

    private static void startMap(String uri, String packageName) {
        // setPackage pins the intent to the chosen app. FLAG_ACTIVITY_NEW_TASK is needed because
        // the application context, not an activity, starts it. Check the matching has method
        // first, since with no such app installed startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.context.startActivity(intent);
    }
}
