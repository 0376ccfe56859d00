package com.instabug.library.sessionreplay.monitoring;

/**
 * A screenshot that could not be compressed: the cause is what compression threw, or null when
 * the bitmap was recycled or compress returned false.
 */
public final class BitmapCompressionException extends Exception {
    public BitmapCompressionException(Throwable cause) {
        super(cause);
    }
}
