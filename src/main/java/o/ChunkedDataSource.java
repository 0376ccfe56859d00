/*
 * Wraps an upstream DataSource whose stream interleaves fixed-size runs of payload with
 * length-prefixed metadata blocks. Readers get only payload bytes, and each metadata block that is
 * not empty goes to the callback. remaining counts payload bytes left before the next block; at
 * zero, read consumes a block through readBlock and resets it to chunkSize. open and close are
 * unsupported here, so the upstream must be opened and closed directly.
 */
package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.common.util.ParsableByteArray;

final class ChunkedDataSource implements DataSource {
    private final DataSource delegate;
    private final int chunkSize;
    private final Callback callback;
    private final byte[] header;
    private int remaining;

    public interface Callback {
        void onResult(ParsableByteArray chunk);
    }

    public ChunkedDataSource(DataSource upstream, int chunkSize, Callback callback) {
        // chunkSize must be positive, since it sets how many payload bytes lie between blocks.
        common.Preconditions.checkArgument(chunkSize > 0);
        this.delegate = upstream;
        this.chunkSize = chunkSize;
        this.callback = callback;
        // Reused one-byte buffer for each block's length byte.
        this.header = new byte[1];
        this.remaining = chunkSize;
    }

    @Override
    public void addTransferListener(TransferListener observer) {
        this.delegate.addTransferListener(observer);
    }

    @Override
    public long open(DataSpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        if (this.remaining == 0) {
            if (readBlock()) {
                this.remaining = this.chunkSize;
            } else {
                return -1;
            }
        }
        // Capping at remaining stops a read from running into the next block. With 100 bytes left,
        // a request for 4096 reads at most 100.
        int bytesRead = this.delegate.read(bArr, i, Math.min(this.remaining, i2));
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return this.delegate.getUri();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.delegate.getResponseHeaders();
    }

    // Reads one metadata block; its length byte counts units of 16 bytes, trailing zeros are dropped
    private boolean readBlock() throws IOException {
        if (this.delegate.read(this.header, 0, 1) == -1) {
            return false;
        }
        // & 255 keeps bytes above 127 positive. Length byte 3 gives 48 bytes, and the largest
        // block is 255 × 16 = 4080.
        int length = (this.header[0] & 255) << 4;
        if (length == 0) {
            return true;
        }
        byte[] bArr = new byte[length];
        int bytesRead = this.delegate.read(bArr, 0, length);
        if (bytesRead == -1) {
            return false;
        }
        // A single read may return fewer bytes than asked, so reading repeats until the block is
        // full. End of stream mid-block returns false, which read reports as -1.
        for (int length2 = bArr.length - bytesRead; length2 > 0; length2 -= bytesRead) {
            bytesRead = this.delegate.read(bArr, bArr.length - length2, length2);
            if (bytesRead == -1) {
                return false;
            }
        }
        int length3 = bArr.length;
        // A 48-byte block holding 30 bytes of text and 18 zeros reaches the callback as 30 bytes.
        // An all-zero block produces no callback.
        while (length3 > 0 && bArr[length3 - 1] == (byte) 0) {
            length3--;
        }
        if (length3 > 0) {
            this.callback.onResult(new ParsableByteArray(bArr, length3));
        }
        return true;
    }
}
