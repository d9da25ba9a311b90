/*
 * Builds an OkHttp client whose network interceptor reports download progress. Once the response
 * headers arrive, it announces the content length and wraps the body so that each read of the
 * stream passes its running byte count to the listener. ProgressBody takes its type and length
 * from the wrapped body. Its first source() call builds a buffered, counting ForwardingSource, and
 * later calls reuse it. The counts move only as the caller consumes the body, so progress follows
 * the consumer's reading pace rather than the network.
 */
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
import okio.Source;

/**
 * OkHttp client for file downloads that reports the bytes read to a ProgressListener.
 */
public class DownloadClient {

    public interface ProgressListener {
        void onStartDownload(long length);

        void onProgress(long currentBytes, long totalBytes, boolean done);

        default void onFail(String errorInfo) {
        }
    }

    static OkHttpClient create(ProgressListener listener) {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    ResponseBody body = response.body();
                    if (body == null) {
                        listener.onFail("empty body");
                        return response;
                    }
                    // contentLength is -1 when the server sends no length, and that same -1 later
                    // reaches onProgress as totalBytes.
                    listener.onStartDownload(body.contentLength());
                    return response.newBuilder().body(new ProgressBody(body, listener)).build();
                })
                .build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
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
            if (source == null) {
                source = Okio.buffer(forward(body.source()));
            }
            return source;
        }

        private Source forward(Source source) {
            return new ForwardingSource(source) {
                long read = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // An end-of-stream read of -1 adds nothing, so read stays the true byte total.
                    // That last call is the one that passes done=true.
                    read += n != -1 ? n : 0;
                    listener.onProgress(read, body.contentLength(), n == -1);
                    return n;
                }
            };
        }
    }
}
