/*
 * Wraps an OkHttp ResponseBody so that reading its bytes also reports progress to a
 * ProgressListener. Content type and length pass straight through, while source() hands out a
 * counting stream whose running total lives in bytesRead.
 */
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import app.ProgressListener;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final ProgressListener view;
    private long bytesRead;

    private okio.BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener view) {
        this.body = body;
        this.view = view;
        this.bytesRead = 0;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    public long getBytesRead() {
        return bytesRead;
    }

    @Override
    public okio.BufferedSource source() {
        // Wrapped once and cached, so repeated source() calls share one stream and one running
        // total.
        if (cachedSource == null) {
            cachedSource = okio.Okio.buffer(wrapSource(body.source()));
        }
        return cachedSource;
    }

    // Counts bytes as they are read and reports progress after every read.
    private okio.Source wrapSource(okio.Source source) {
        return new okio.ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 signals end of stream and adds nothing.
                ProgressResponseBody.this.bytesRead += (bytesRead != -1) ? bytesRead : 0;
                // The total is the wrapped body's contentLength, which is -1 when unknown; the
                // flag is true only on the end-of-stream read.
                view.onProgress(ProgressResponseBody.this.bytesRead, body.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

}
