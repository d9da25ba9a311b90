/*
 * Sends error messages to LogUtils while the static enabled flag is set, using the one-argument
 * overload when the tag is null or empty.
 */
package timer;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

public abstract class LogHelper {
    private static boolean enabled = true; // enables or disables error logging

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logError(String tag, String msg) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                LogUtils.e(msg);
            } else {
                LogUtils.e(tag, msg);
            }
        }
    }
}
