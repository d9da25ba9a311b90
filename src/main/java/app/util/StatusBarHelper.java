/*
 * Wraps BarUtils to make an activity's status bar transparent and to pick dark or light status bar
 * icons; setTransparent leaves the icon mode as it already is.
 */
package app.util;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * 沉浸式状态栏
 */
public class StatusBarHelper {

    /**
     * 透明状态栏,深色图标(浅色页面)
     */
    public static void setLightStatusBar(Activity activity) {
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * 透明状态栏,浅色图标(深色页面)
     */
    public static void setDarkStatusBar(Activity activity) {
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, false);
    }

    /**
     * 透明状态栏,内容延伸到状态栏下
     */
    public static void setTransparent(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
