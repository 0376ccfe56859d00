// Stand-in for Firebase Performance's storage units (the SDK is not served).
package com.google.firebase.perf.util;

/**
 * A number of bytes in kilobytes,
 * as o/MemorySampler converts the heap in use.
 */
public enum StorageUnit {
    BYTES(1L);

    private final long bytes;

    StorageUnit(long bytes) {
        this.bytes = bytes;
    }

    public long toKilobytes(long value) {
        return value * bytes / 1024L;
    }
}
