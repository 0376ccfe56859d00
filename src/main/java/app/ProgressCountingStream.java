/*
 * Output stream that counts written bytes through its parent class. After each write it tells the
 * request body's progress listener how many bytes have gone out and whether the total has been
 * reached.
 */
package app;

import java.io.IOException;
import java.io.OutputStream;

class ProgressCountingStream extends ByteCountingStream {
    final ProgressRequestBody requestBody;

    @Override
    public void write(byte[] source, int offset, int byteCount) throws IOException {
        // The parent write runs first, so the reported count already includes these bytes.
        super.write(source, offset, byteCount);
        notifyProgress();
    }

    @Override
    public void write(int b) throws IOException {
        super.write(b);
        notifyProgress();
    }

    // Reports the bytes written so far against the total content length.
    private void notifyProgress() throws IOException {
        long bytesWritten = bytesWritten();
        long contentLength = requestBody.contentLength();
        // The done flag is true only when the count equals the content length exactly; an unknown
        // length of -1 never matches.
        ProgressRequestBody.progressListener(requestBody).onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
    }

    ProgressCountingStream(ProgressRequestBody requestBody, OutputStream delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }
}
