package cn.dalvero.shouhouadminandroid.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application class: keeps the application context for code that has no activity at hand.
 */
public class BaseApplication extends Application {

    /**
     * Application context, set in onCreate.
     */
    public static Context context;

    public static BaseApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        // The application context is stored, not an activity, so the static field pins no screen.
        // It is null until onCreate runs.
        context = getApplicationContext();
        // utilcode (ToastUtils, SPUtils, ActivityUtils ...) needs the application before first use.
        Utils.init(this);
    }
}
