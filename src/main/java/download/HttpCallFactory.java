package download;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

/**
 * Starts file downloads.
 */
public class HttpCallFactory {

    /**
     * Starts an asynchronous GET of url; progress goes to listener, the response (its body not yet
     * read) to callback on an OkHttp thread. The returned call can be cancelled.
     */
    public static Call createDownloadCall(String url, DownloadClient.ProgressListener listener, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        Call call = DownloadClient.create(listener).newCall(request);
        call.enqueue(callback);
        return call;
    }
}
