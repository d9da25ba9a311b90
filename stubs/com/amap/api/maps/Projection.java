// Stand-in for AMap 3D map SDK (not served at the needed version; native GL): screen pixels <-> coordinates, flat around the camera target (360 / (256 * 2^zoom) degrees per pixel).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.getCameraPosition().zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        Point center = map.centerPixel();
        LatLng target = map.getCameraPosition().target;
        return new LatLng(target.latitude + (center.y - point.y) * degreesPerPixel(),
                target.longitude + (point.x - center.x) * degreesPerPixel());
    }

    public Point toScreenLocation(LatLng latLng) {
        Point center = map.centerPixel();
        LatLng target = map.getCameraPosition().target;
        return new Point((int) Math.round(center.x + (latLng.longitude - target.longitude) / degreesPerPixel()),
                (int) Math.round(center.y - (latLng.latitude - target.latitude) / degreesPerPixel()));
    }
}
