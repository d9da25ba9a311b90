package location;

import android.content.Context;
import android.location.LocationManager;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

/**
 * Uses the application context, so no activity is needed, but BaseApplication.context must be set
 * first.
 */
public class LocationUtils {

    /**
     * Whether the phone's location service is on (GPS or network provider).
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) BaseApplication.context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location manager counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
