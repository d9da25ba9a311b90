// Stand-in for AMap location SDK (needs a device, GPS and the AMap service): receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
