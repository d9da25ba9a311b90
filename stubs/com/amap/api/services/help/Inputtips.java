// Stand-in for AMap search SDK (needs the AMap service and a key): answers a keyword with one tip named after it, in the test region, placed at the coordinates the keyword ends with "(lat,lng)" (as the reverse-geocode stand-in writes them) or else at the test position; an empty keyword gets no tips. Answers arrive on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.StubLocationSetting;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Inputtips {
    private static final Pattern COORDINATES = Pattern.compile("\\((-?[0-9.]+),(-?[0-9.]+)\\)$");

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        // The query's city and city limit are ignored, and every answer reports success.
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        if (!keyword.isEmpty()) {
            LatLonPoint point = new LatLonPoint(StubLocationSetting.latitude(), StubLocationSetting.longitude());
            Matcher matcher = COORDINATES.matcher(keyword);
            if (matcher.find()) {
                point = new LatLonPoint(Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2)));
            }
            String district = StubLocationSetting.province() + StubLocationSetting.city() + StubLocationSetting.district();
            tips.add(new Tip(keyword, district, keyword, point));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
