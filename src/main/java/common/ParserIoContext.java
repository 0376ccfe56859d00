package common;

/**
 * The input context of a common/BaseJsonParser (Jackson's IO context under other member names): the
 * source that locations name, the recycler of the parser's buffers, and the return of its text buffer.
 */
public interface ParserIoContext {
    Object getSourceReference();

    RecyclableBuffer getBufferRecycler();

    void releaseCharBuffer(char[] buffer);
}
