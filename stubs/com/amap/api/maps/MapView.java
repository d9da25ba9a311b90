// Stand-in for AMap 3D map SDK (needs >= 8.1.0, served only up to 8.0.0; native GL): a plain View holding the map state; a drag moves the camera, a tap goes to the nearest marker.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float downX;
    private float downY;
    private CameraPosition downCamera;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downCamera = map.getCameraPosition();
                return true;
            // The camera moves only on release, by one flat step; there is no pinch zoom,
            // rotation, fling or live panning as on the real map.
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < 10) {
                    map.onTap((int) event.getX(), (int) event.getY());
                } else {
                    double degreesPerPixel = 360 / (256 * Math.pow(2, downCamera.zoom));
                    LatLng target = new LatLng(downCamera.target.latitude + (event.getY() - downY) * degreesPerPixel,
                            downCamera.target.longitude - (event.getX() - downX) * degreesPerPixel);
                    map.moveTo(new CameraPosition(target, downCamera.zoom, downCamera.tilt, downCamera.bearing));
                }
                return true;
            default:
                return true;
        }
    }
}
