/*
 * Records counts of dropped log events by reason and source, exposes them as ClientMetrics, and
 * clears them.
 */
package o;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface MetricsStore {
    ClientMetrics getMetrics();

    void clear();

    void log(long count, LogEventDropped.Reason reason, String source);
}
