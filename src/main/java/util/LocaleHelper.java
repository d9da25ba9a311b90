/*
 * Returns a new context whose configuration copies the given one but sets the locale to Simplified
 * Chinese. The original context is left unchanged.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 界面语言固定为简体中文
 */
public class LocaleHelper {

    public static Context wrap(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(Locale.SIMPLIFIED_CHINESE);
        return context.createConfigurationContext(config);
    }
}
