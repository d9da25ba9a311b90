/*
 * Takes an activity and leaves it untouched, since the method body is empty.
 */
package util;

import android.app.Activity;

/**
 * 视图注入入口。页面里没有需要注入的注解字段,所以这里什么也不做。
 */
public class ViewInjector {

    public static void inject(Activity activity) {
    }
}
