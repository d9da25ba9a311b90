package download;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * Starts a GET download of url; progress goes to the listener, the response to the callback.
 */
public class HttpCallFactory {

    public static Call createDownloadCall(String url, DownloadClient.ProgressListener listener, Callback callback) {
        Call call = DownloadClient.create(listener).newCall(new Request.Builder().url(url).build());
        // Runs asynchronously. The returned Call can be cancelled, and the callback runs on an
        // OkHttp worker thread.
        call.enqueue(callback);
        return call;
    }
}
