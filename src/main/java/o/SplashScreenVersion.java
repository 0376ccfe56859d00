/*
 * Input stream filter that, once mark(n) is called, lets at most n further bytes through read,
 * skip and available, then reports end of stream until reset() clears the cap. markLimit counts
 * down as bytes are consumed, and limit() trims each request to what remains. mark and reset are
 * synchronized; the read paths are not.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplashScreenVersion extends FilterInputStream {
    // Integer.MIN_VALUE means no mark is currently set.
    private int markLimit = Integer.MIN_VALUE;

    public SplashScreenVersion(InputStream inputStream) {
        super(inputStream);
    }

    public void mark(int readlimit) {
        synchronized (this) {
            super.mark(readlimit);
            this.markLimit = readlimit;
        }
    }

    public int read() throws IOException {
        if (limit(1) == -1) {
            return -1;
        }
        int value = super.read();
        consume(1);
        return value;
    }

    public int read(byte[] buffer, int off, int len) throws IOException {
        // With mark(5) then a request for 8 bytes, allowed is 5; after 5 are read markLimit is 0
        // and the next call returns -1 without touching the wrapped stream.
        int allowed = (int) limit((long) len);
        if (allowed == -1) {
            return -1;
        }
        int value = super.read(buffer, off, allowed);
        consume((long) value);
        return value;
    }

    public void reset() throws IOException {
        synchronized (this) {
            super.reset();
            this.markLimit = Integer.MIN_VALUE;
        }
    }

    public long skip(long n) throws IOException {
        n = limit(n);
        if (n == -1) {
            // Zero rather than -1, because skip reports a count of bytes skipped.
            return 0;
        }
        n = super.skip(n);
        consume(n);
        return n;
    }

    public int available() throws IOException {
        return this.markLimit == Integer.MIN_VALUE ? super.available() : Math.min(this.markLimit, super.available());
    }

    private long limit(long desired) {
        if (this.markLimit == 0) {
            return -1;
        }
        if (this.markLimit == Integer.MIN_VALUE || desired <= ((long) this.markLimit)) {
            return desired;
        }
        return (long) this.markLimit;
    }

    private void consume(long consumed) {
        // End-of-stream results of -1 are not subtracted, since that would raise the remaining
        // limit instead of lowering it.
        if (this.markLimit != Integer.MIN_VALUE && consumed != -1) {
            this.markLimit = (int) (((long) this.markLimit) - consumed);
        }
    }
}
