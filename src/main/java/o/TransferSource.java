package o;

import java.util.Map;

/**
 * A source of data read in transfers that tells its listeners how each transfer goes
 * (o/BaseTransferSource keeps the listeners).
 */
public interface TransferSource {
    void addListener(SourceTransferListener listener);

    Map getHeaders();
}
