// Stand-in for AMap 3D map SDK (not served at the needed version; native GL): privacy consent calls, accepted and ignored.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
