package o;

/**
 * Hears the start, the bytes and the end of each transfer of a TransferSource; exclusive tells
 * whether the source is read by one reader only.
 */
public interface SourceTransferListener {
    void onTransferStart(TransferSpec spec, boolean exclusive);

    void onBytesTransferred(TransferSpec spec, boolean exclusive, int bytes);

    void onTransferEnd(TransferSpec spec, boolean exclusive);
}
