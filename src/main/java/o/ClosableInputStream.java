/*
 * Wraps an input stream so close acts once. The first call notifies CloseHooks and then closes the
 * wrapped stream, and later calls do nothing.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class ClosableInputStream extends FilterInputStream {
    private boolean closed;

    ClosableInputStream(InputStream inputStream) {
        super(inputStream);
        this.closed = false;
    }

    @Override
    public void close() throws IOException {
        if (!this.closed && this.in != null) {
            try {
                CloseHooks.onClosing(this);
                this.in.close();
            } finally {
                // Set in finally, so a throwing hook or close still marks the stream closed.
                this.closed = true;
            }
        }
    }
}
