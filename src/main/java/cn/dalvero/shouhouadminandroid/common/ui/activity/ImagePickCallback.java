/*
 * Passes an image picker's outcome to the file path callback held by a WebViewActivity, as an
 * array of file URIs for the picked media, or as null when nothing was picked or the pick was
 * cancelled.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.net.Uri;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import com.luck.picture.lib.entity.LocalMedia;

class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    final WebViewActivity activity;

    ImagePickCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // OnResultCallbackListener
    public void onResult(ArrayList arrayList) {
        // A null or empty result answers the callback with null, not with an empty array.
        if (arrayList == null || arrayList.size() <= 0) {
            WebViewActivity.getFilePathCallback(this.activity).onReceiveValue(null);
            return;
        }
        Uri[] uriArr = new Uri[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            // The activity turns each picked item's path into a Uri, and the array keeps the
            // picker's order.
            uriArr[i] = WebViewActivity.toFileUri(this.activity, ((LocalMedia) arrayList.get(i)).getPath());
        }
        WebViewActivity.getFilePathCallback(this.activity).onReceiveValue(uriArr);
    }

    @Override // OnResultCallbackListener
    public void onCancel() {
        // Cancelling answers exactly like an empty pick.
        WebViewActivity.getFilePathCallback(this.activity).onReceiveValue(null);
    }
}
