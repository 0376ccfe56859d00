package com.google.firebase.perf.util;

/**
 * Stand-in for Firebase Performance's storage units (the SDK is not served): a number of bytes in kilobytes,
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
