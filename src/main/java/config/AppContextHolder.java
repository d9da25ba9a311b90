package config;

import java.io.File;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

/**
 * Where downloaded app updates are kept.
 */
public class AppContextHolder {

    /**
     * The APK download directory: "apk" under the app's external files dir, or under its
     * internal files dir when there is no external storage.
     */
    public static String getDownloadDir() {
        File base = BaseApplication.context.getExternalFilesDir(null);
        if (base == null) {
            base = BaseApplication.context.getFilesDir();
        }
        // The directory is only named here, not created.
        return new File(base, "apk").getAbsolutePath();
    }
}
