/*
 * Base sink that passes write, flush, timeout and close through unchanged to a wrapped sink, so
 * subclasses override only the calls they need to intercept.
 */
package app;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;

public abstract class DelegatingSink implements Sink {
    private final Sink delegate;

    public DelegatingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter((Object) delegate, "delegate");
        this.delegate = delegate;
    }

    public final Sink delegate() {
        return this.delegate;
    }

    public void write(Buffer source, long j) throws IOException {
        Intrinsics.checkNotNullParameter((Object) source, "source");
        this.delegate.write(source, j);
    }

    public void flush() throws IOException {
        this.delegate.flush();
    }

    public okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    public void close() throws IOException {
        this.delegate.close();
    }

    public String toString() {
        // Uses the concrete subclass's simple name, so each subclass gets a readable form without
        // overriding toString.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    /**
     * Returns the same sink as delegate().
     */
    public final Sink _deprecated_delegate() {
        return this.delegate;
    }
}
