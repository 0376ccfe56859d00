/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo routes the
 * output through a ProgressCountingStream, which calls back into this body's listener on every
 * write.
 */
package app;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private long cachedContentLength = 0;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.body = delegate;
        this.progressListener = listener;
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // Zero marks the length as not yet fetched, so for a zero-length body each call asks the
        // wrapped body again.
        if (this.cachedContentLength == 0) {
            this.cachedContentLength = this.body.contentLength();
        }
        return this.cachedContentLength;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        okio.BufferedSink bufferedSink = okio.Okio.buffer(wrapSink(sink));
        // Fetches the length before any bytes flow, so progress callbacks read the cached value.
        contentLength();
        this.body.writeTo(bufferedSink);
        // Buffered bytes reach the counting stream only when flushed, so the final progress
        // callbacks happen here.
        bufferedSink.flush();
    }

    private okio.Sink wrapSink(okio.BufferedSink sink) {
        return okio.Okio.sink(new ProgressCountingStream(this, sink.outputStream()));
    }

    /**
     * Accessor used by ProgressCountingStream.
     */
    static ProgressListener progressListener(ProgressRequestBody body) {
        return body.progressListener;
    }
}
