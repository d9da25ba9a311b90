// Stand-in for the Umeng common SDK's UMConfigure (not served; the real one talks to Umeng's servers): init only records that the app was set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
