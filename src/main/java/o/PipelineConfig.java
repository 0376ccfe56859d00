/*
 * Mutable pipeline settings with fallbacks: a shared cached thread pool by default, an optional
 * logger override and an optional data source.
 */
package o;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PipelineConfig {
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    boolean active;
    boolean closed;
    ExecutorService executor = DEFAULT_EXECUTOR;
    boolean strict;
    List<PipelineListener> listeners;
    Logger loggerOverride;
    DataSource source;

    boolean enableMetrics = true;
    boolean enableTrace = true;
    boolean enableCache = true;
    boolean enableRetry = true;
    boolean enableLogging = true;

    PipelineConfig() {
    }

    Logger getLogger() {
        Logger logger = this.loggerOverride;
        // Without an override, a logger is asked from Logger.Factory on every call.
        return logger != null ? logger : Logger.Factory.create();
    }

    DataSource getSource() {
        DataSource dataSource = this.source;
        // Falls back to the platform components' source when they are available. Otherwise it
        // returns null, so callers must handle having no source.
        return dataSource != null ? dataSource : PlatformComponents.isAvailable() ? PlatformComponents.get().source : null;
    }
}
