// Stand-in for Huawei HMS ScanKit (not served on Maven Central; needs a camera): startScan answers the activity with the result a test set through setScanResult (RESULT_OK with an HmsScan, or RESULT_CANCELED when none); buildBitmap makes a plain bitmap of the asked size in the background colour.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.lang.reflect.Method;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    private static String scanResult;

    /** What the stand-in camera reads on the next scans; null means the user backs out. */
    public static void setScanResult(String originalValue) {
        scanResult = originalValue;
    }

    /**
     * Opens no camera and ignores options, unlike ScanKit.
     */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        final String value = scanResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = null;
            int resultCode = Activity.RESULT_CANCELED;
            if (value != null) {
                data = new Intent().putExtra(RESULT, new HmsScan(value));
                resultCode = Activity.RESULT_OK;
            }
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return SUCCESS;
    }

    /**
     * Draws no code, unlike ScanKit: content and type are ignored.
     */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(options != null ? options.backgroundColor : Color.WHITE);
        return bitmap;
    }
}
