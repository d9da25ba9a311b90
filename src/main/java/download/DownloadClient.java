package download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * OkHttp client for file downloads that reports the bytes read to a {@link ProgressListener}.
 */
public class DownloadClient {

    public interface ProgressListener {
        /**
         * The body starts; totalSize is -1 when the server gives no length.
         */
        void onStartDownload(long totalSize);

        void onProgress(long currentBytes, long totalBytes, boolean done);

        default void onFail(String errorInfo) {
        }
    }

    /**
     * A client whose response bodies report their progress to listener.
     */
    public static OkHttpClient create(ProgressListener listener) {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
            listener.onStartDownload(body.contentLength());
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead;
                        try {
                            bytesRead = super.read(sink, byteCount);
                        } catch (IOException e) {
                            listener.onFail(e.getMessage());
                            throw e;
                        }
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return bufferedSource;
        }
    }
}
