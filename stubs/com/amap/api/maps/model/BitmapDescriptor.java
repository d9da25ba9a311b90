// Stand-in for AMap 3D map SDK (not served at the needed version; native GL): a marker icon (a view snapshot, or a default pin of a hue).
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    public final View view;
    public final float hue;

    BitmapDescriptor(View view, float hue) {
        this.view = view;
        this.hue = hue;
    }
}
