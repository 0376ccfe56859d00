/*
 * Holds a received byte count against a total and turns them into a React Native map; it can also
 * report whether the two counts are equal.
 */
package app;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

public class DownloadProgress {
    private long receivedBytes;
    private long totalBytes;

    public DownloadProgress(long totalBytes, long receivedBytes) {
        this.totalBytes = totalBytes;
        this.receivedBytes = receivedBytes;
    }

    public WritableMap toMap() {
        WritableMap map = new WritableNativeMap();
        // Only totalBytes decides the type, and receivedBytes follows the same choice. For
        // example, a total of 500 gives ints, while a total of 3000000000 sends both counts as
        // doubles.
        if (this.totalBytes < Integer.MAX_VALUE) {
            map.putInt("totalBytes", (int) this.totalBytes);
            map.putInt("receivedBytes", (int) this.receivedBytes);
        } else {
            map.putDouble("totalBytes", (double) this.totalBytes);
            map.putDouble("receivedBytes", (double) this.receivedBytes);
        }
        return map;
    }

    public boolean isComplete() {
        // True only on exact equality, so a total of 0 with 0 received also counts as complete.
        return this.totalBytes == this.receivedBytes;
    }
}
