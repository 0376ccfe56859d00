package common;

/**
 * A parser's buffers that common/BaseJsonParser gives back when it closes.
 */
public interface RecyclableBuffer {
    void release();
}
