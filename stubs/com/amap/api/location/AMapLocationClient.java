// Stand-in for AMap location SDK (needs a device, GPS and the AMap service): each startLocation() reports one fix of the fixed test position (StubLocationSetting) to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        // Each call posts one report and ignores the option, while the real client keeps locating
        // at the option's interval unless it is set to locate once.
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        int errorCode = StubLocationSetting.errorCode();
        location.setErrorCode(errorCode);
        if (errorCode == 0) {
            location.setLatitude(StubLocationSetting.latitude());
            location.setLongitude(StubLocationSetting.longitude());
            location.setAddress(StubLocationSetting.address());
            location.setProvince(StubLocationSetting.province());
            location.setCity(StubLocationSetting.city());
            location.setDistrict(StubLocationSetting.district());
        } else {
            location.setErrorInfo("location failed");
        }
        listener.onLocationChanged(location);
    }
}
