/*
 * Stores session replay monitoring analytics as per-span files under a SessionsDirectory. Every
 * state change and file operation is queued under the "sr-monitoring-store-exec" key of an ordered
 * executor, so currentDirectory is read and written only inside those tasks. storeObject passes
 * data through a throttler, whose handler queues a write to the span matching the data's session
 * id. startSpan, endSpan and shutdown rebuild currentDirectory from the factory after setting or
 * clearing its span id. Reads, deletes and cleansing run a MultiSpanOperation whose selector picks
 * spans within currentDirectory.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CleansingSpansSelector;
import com.instabug.library.internal.filestore.CreateSpanFileOperation;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DeleteOperation;
import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.FileReduction;
import com.instabug.library.internal.filestore.MatchingIDSpanSelector;
import com.instabug.library.internal.filestore.MultiSpanOperation;
import com.instabug.library.internal.filestore.MultiSpanSelector;
import com.instabug.library.internal.filestore.ReadOperation;
import com.instabug.library.internal.filestore.ShutdownSpansSelector;
import com.instabug.library.internal.filestore.WriteOperation;
import com.instabug.library.util.Handler;
import com.instabug.library.util.Throttler;
import com.instabug.library.util.extenstions.LoggingExtensions;
import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

public final class MonitoringDataStore implements DataStore {

    /**
     * Throttle window in milliseconds handed to the throttler for each stored log.
     */
    private static final long LOG_TROTTLE_TIME = 3000L;

    /**
     * Null until initializeDirectory's task or a span change assigns it. The factory replaces it
     * each time a span starts or ends.
     */
    private SessionsDirectory currentDirectory;
    private final OrderedExecutorService executor;
    private final Throttler throttler;
    private final SessionsDirectory.SessionDirectoryFactory opsDirectoryFactory;
    private final Handler logHandler;

    public MonitoringDataStore(OrderedExecutorService executor, Throttler throttler,
            SessionsDirectory.SessionDirectoryFactory opsDirectoryFactory) {
        this.executor = executor;
        this.throttler = throttler;
        this.opsDirectoryFactory = opsDirectoryFactory;
        // The throttler calls this handler with the analytics it lets through, and those analytics
        // are then queued for writing.
        logHandler = data -> flushData((SRAnalytics) data);
    }

    private void flushData(SRAnalytics data) {
        // The write is queued on the store's executor instead of running on the thread that called
        // the handler.
        executor.execute("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
            // The matching-ID selector writes into the span named by the analytics' session id,
            // not simply the factory's current span.
            new MultiSpanOperation(new WriteOperation(new AnalyticsFileMapper(), data))
                    .withSelector(new MatchingIDSpanSelector(data.getSessionId())).execute(currentDirectory);
        });
    }

    @Override
    public Future initialize(Directory operationsDirectory) {
        return initializeDirectory((SessionsDirectory) operationsDirectory);
    }

    @Override
    public Future shutdown() {
        // The returned Future completes with TRUE once shutdown spans are deleted and the
        // directory is reset, so callers can block on get().
        return executor.submit("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Shutting down data store", "IBG-SR");
            // Deletion runs against the old directory before the span id is cleared below.
            new MultiSpanOperation(new DeleteOperation())
                    .withSelector(new ShutdownSpansSelector()).execute(currentDirectory);

            // Resetting current directory as no session is valid at this stage
            opsDirectoryFactory.setCurrentSpanId(null);
            currentDirectory = opsDirectoryFactory.create();
            return Boolean.TRUE;
        });
    }

    @Override
    public void storeObject(Object t) {
        // Objects are never written directly. They only reach disk when the throttler invokes
        // logHandler.
        throttleLog((SRAnalytics) t);
    }

    @Override
    public void endSpan() {
        executor.execute("sr-monitoring-store-exec", () -> {
            // Resetting the current directory as no session is valid at this stage
            LoggingExtensions.logDebug("[Monitoring] Data store's running span is being ended.", "IBG-SR");

            // Ending a span deletes nothing. It only swaps in a directory that has no current
            // span.
            opsDirectoryFactory.setCurrentSpanId(null);
            currentDirectory = opsDirectoryFactory.create();
        });
    }

    public Future initializeDirectory(SessionsDirectory operationsDirectory) {
        return executor.submit("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Initializing data store", "IBG-SR");
            // The directory is assigned when the task runs, so operations queued earlier still see
            // the previous directory.
            currentDirectory = operationsDirectory;
            return Boolean.TRUE;
        });
    }

    @Override
    public void startSpan(String spanId) {
        executor.execute("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Data store is starting a new span " + spanId + ".", "IBG-SR");

            // The span id must be set before create() so the new directory's current span is
            // spanId. CurrentSpanSelector then picks that span to create its analytics file.
            opsDirectoryFactory.setCurrentSpanId(spanId);
            currentDirectory = opsDirectoryFactory.create();

            new MultiSpanOperation(new CreateSpanFileOperation(new AnalyticsFileMapper()))
                    .withSelector(new CurrentSpanSelector()).execute(currentDirectory);
        });
    }

    public void throttleLog(SRAnalytics log) {
        // The throttle call itself runs on the store's executor, not on the caller's thread.
        executor.execute("sr-monitoring-store-exec", () -> throttler.throttle(logHandler, log, LOG_TROTTLE_TIME));
    }

    @Override
    public Future retrieveSpans(FileReduction aggregator, MultiSpanSelector spansSelector) {
        return executor.submit("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");

            List list = new MultiSpanOperation(new ReadOperation(new AnalyticsFileMapper(), aggregator))
                    .withSelector(spansSelector).execute(currentDirectory);
            // A null result becomes an empty list, so the Future never yields null.
            return list == null ? Collections.emptyList() : list;
        });
    }

    @Override
    public void deleteSpans(MultiSpanSelector spansSelector) {
        executor.execute("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Deleting multi spans data from data store", "IBG-SR");

            // Unlike cleanse, nothing is returned, so callers cannot wait for the deletion.
            new MultiSpanOperation(new DeleteOperation()).withSelector(spansSelector).execute(currentDirectory);
        });
    }

    @Override
    public Future cleanse() {
        return executor.submit("sr-monitoring-store-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Cleansing data store", "IBG-SR");

            new MultiSpanOperation(new DeleteOperation())
                    .withSelector(new CleansingSpansSelector()).execute(currentDirectory);

            return Boolean.TRUE;
        });
    }
}
