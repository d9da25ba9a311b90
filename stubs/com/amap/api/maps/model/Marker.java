// Stand-in for AMap 3D map SDK (not served at the needed version; native GL): a marker on the map, at a coordinate or pinned to screen pixels.
package com.amap.api.maps.model;

import android.graphics.Point;

public final class Marker {
    private final MarkerOptions options;
    private boolean clickable = true;
    private Point pixels;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    /** The screen pixels the marker is pinned to, or null when it sits at a coordinate. */
    public Point getPixels() {
        return pixels;
    }
}
