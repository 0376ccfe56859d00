package app;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every call to delegate, so subclasses override only the calls they intercept.
 */
public abstract class DelegatingSink implements DataSink {
    private final DataSink delegate;

    public DelegatingSink(DataSink delegate) {
        Intrinsics.checkNotNullParameter((Object) delegate, "delegate");
        this.delegate = delegate;
    }

    public final DataSink delegate() {
        return this.delegate;
    }

    public void write(DataBuffer source, long j) throws IOException {
        Intrinsics.checkNotNullParameter((Object) source, "source");
        this.delegate.write(source, j);
    }

    public void flush() throws IOException {
        this.delegate.flush();
    }

    public IoTimeout timeout() {
        return this.delegate.timeout();
    }

    public void close() throws IOException {
        this.delegate.close();
    }

    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    /**
     * Returns the same sink as delegate().
     */
    public final DataSink _deprecated_delegate() {
        return this.delegate;
    }
}
