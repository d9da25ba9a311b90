/*
 * Measures and empties the app's cache directories. getCacheSize sums the internal cache dir and,
 * only while external storage is mounted, the external cache dir, then formats the byte count.
 * clearCache deletes the contents of the same dirs. Both walk the tree recursively through the
 * private helpers.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

import cn.dalvero.shouhouadminandroid.base.BaseApplication;

/**
 * Size and clearing of the app's cache: the internal cache dir and, when storage is mounted, the
 * external one.
 */
public class CacheManager {

    /**
     * Total cache size as text: KB below one MB ("0.0KB" when empty), then MB, then GB.
     */
    public static String getCacheSize() {
        Context context = BaseApplication.context;
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize counts null as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file adds its length and a directory sums its children recursively; a null
        // listFiles result adds nothing.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first because File.delete does not remove a non-empty
                // directory; a failed delete is ignored and the loop goes on.
                if (f.isDirectory()) {
                    deleteContents(f);
                }
                f.delete();
            }
        }
    }

    /**
     * Divides by 1024 at each step: 1,572,864 bytes is 1536.0 KB, which is at least 1 MB, so
     * "1.5MB" is returned. Locale.US keeps the dot as the decimal separator.
     */
    private static String formatSize(long size) {
        double kiloByte = size / 1024d;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.1fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.1fMB", megaByte);
        }
        return String.format(Locale.US, "%.1fGB", gigaByte);
    }
}
