// Stand-in for AMap search SDK (needs the AMap service and a key): reverse geocoding by one rule - every point lies in the test region (StubLocationSetting), and its address is that region followed by the point's own coordinates, e.g. "浙江省杭州市西湖区(30.274150,120.155150)". Answers arrive on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.StubLocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The query's radius and coordinate type are ignored, and every answer reports success.
        RegeocodeAddress address = new RegeocodeAddress();
        LatLonPoint point = query.getPoint();
        address.province = StubLocationSetting.province();
        address.city = StubLocationSetting.city();
        address.district = StubLocationSetting.district();
        address.cityCode = System.getProperty("stub.location.cityCode", "0571");
        address.country = "中国";
        address.formatAddress = address.province + address.city + address.district
                + String.format(Locale.ROOT, "(%.6f,%.6f)", point.getLatitude(), point.getLongitude());
        RegeocodeResult result = new RegeocodeResult(query, address);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
