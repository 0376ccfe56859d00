package o;

/**
 * Fresco's writer callback, which writes a resource into the disk cache.
 */
public interface ResourceWriter extends com.facebook.cache.common.WriterCallback {
}
