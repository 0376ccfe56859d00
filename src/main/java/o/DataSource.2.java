/*
 * Contract for a readable source that is opened with a DataSpec and closed, and that reports its
 * URI and response headers and takes transfer listeners; Factory creates instances.
 */
package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource extends DataReader {

    public interface Factory {
        DataSource createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    void close() throws IOException;

    long open(DataSpec dataSpec) throws IOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();
}
