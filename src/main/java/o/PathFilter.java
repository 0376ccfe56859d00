package o;

/**
 * An MQTT topic filter as o.PathIterator reads it: its UTF-8 bytes, the index where the filter
 * starts (after a shared subscription's prefix) and whether it ends with the multi-level
 * wildcard ("/#").
 */
public interface PathFilter {
    byte[] getBytes();

    int getOffset();

    boolean hasSuffix();
}
