// Stand-in for AMap 3D map SDK (not served at the needed version; native GL): the map's state - camera, markers, own-position dot at the fixed test position - and its listeners, called on the main thread after each change.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.StubLocationSetting;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(
            new LatLng(StubLocationSetting.latitude(), StubLocationSetting.longitude()), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private float maxZoomLevel = 19f;
    private Point pointToCenter;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /**
     * The duration is ignored: the camera lands in one step on the next main-loop turn and
     * onCancel is never called, while the real map animates over durationMs.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        CameraPosition to = update.move.apply(camera, mapView.getWidth(), mapView.getHeight());
        handler.post(() -> {
            moveTo(to);
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    /** Moves the camera and tells the camera listener the move is done. */
    void moveTo(CameraPosition to) {
        camera = new CameraPosition(to.target, Math.min(to.zoom, maxZoomLevel), to.tilt, to.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Enabling reports the fixed test position once to the own-position listener. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        // The style's type and interval are ignored, so only one position arrives, while the real
        // map keeps reporting at the style's interval in locate mode.
        if (enabled) {
            handler.post(() -> {
                if (myLocationEnabled && myLocationChangeListener != null) {
                    Location location = new Location("lbs");
                    location.setLatitude(StubLocationSetting.latitude());
                    location.setLongitude(StubLocationSetting.longitude());
                    myLocationChangeListener.onMyLocationChange(location);
                }
            });
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called by the map view for a tap; the nearest clickable marker within 40 px gets it. */
    void onTap(int x, int y) {
        Marker nearest = null;
        double best = 40;
        for (Marker marker : markers) {
            Point p = marker.getPixels() != null ? marker.getPixels() : projection.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(p.x - x, p.y - y);
            if (marker.isClickable() && distance <= best) {
                best = distance;
                nearest = marker;
            }
        }
        // The listener's boolean result is ignored, so a false return triggers none of the real
        // map's default marker handling, such as showing the info window.
        if (nearest != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(nearest);
        }
    }

    public void setPointToCenter(int x, int y) {
        pointToCenter = new Point(x, y);
    }

    /** The screen pixel the camera target sits at. */
    Point centerPixel() {
        return pointToCenter != null ? pointToCenter : new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

    /**
     * This is empty and buildings are never drawn, while the real map shows or hides them.
     */
    public void showBuildings(boolean show) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(float level) {
        maxZoomLevel = level;
    }

    public Projection getProjection() {
        return projection;
    }
}
