// Stand-in for AMap 3D map SDK (not served at the needed version; native GL): builds camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    /** Centres the bounds and zooms so that they fit inside the view less the paddings. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate((from, w, h) -> {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double spanLat = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
            double spanLng = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            int width = Math.max(w - paddingLeft - paddingRight, 1);
            int height = Math.max(h - paddingTop - paddingBottom, 1);
            double degreesPerPixel = Math.max(spanLat / height, spanLng / width);
            // The zoom comes from a flat degrees-per-pixel fit rather than the real map's Mercator
            // scale: 0.1° over 1000 px gives 1e-4 degrees per pixel and a zoom of
            // log2(360/0.0256), about 13.8.
            float zoom = (float) (Math.log(360 / (256 * degreesPerPixel)) / Math.log(2));
            return new CameraPosition(center, Math.min(zoom, 19f), from.tilt, from.bearing);
        });
    }
}
