/*
 * Picture-picker crop engine that does no cropping. It copies the selected image's bytes from the
 * source uri to the destination uri through the content resolver and reports that copy as the crop
 * result. Success returns RESULT_OK with the destination uri under EXTRA_OUTPUT. An IO or runtime
 * failure returns the crop error code with the exception attached.
 */
package engine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 相册裁剪引擎。本构建没有裁剪界面(uCrop 不在依赖中):选中的图片原样写到裁剪输出地址,
 * 并作为裁剪结果交回相册页
 */
public class CropFileEngine implements com.luck.picture.lib.engine.CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        // A null stream from openInputStream or openOutputStream throws a NullPointerException on
        // first use, and the RuntimeException branch turns that into a crop error.
        try (InputStream in = resolver.openInputStream(srcUri);
             OutputStream out = resolver.openOutputStream(destinationUri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | RuntimeException e) {
            deliver(fragment, requestCode, Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
            return;
        }
        deliver(fragment, requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri));
    }

    /**
     * 和裁剪页返回一样,结果在主线程稍后交回
     */
    private void deliver(Fragment fragment, int requestCode, int resultCode, Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, data));
    }
}
