/*
 * Drives session replay monitoring through the session lifecycle. Each listener callback queues
 * work under the "sr-monitor-exec" key, so sessionId, currentDirectory and isEnabled change only
 * inside those tasks. While enabled, a new session sets the factory's span id, builds the
 * directory, creates the span directory and asks the data store to start a span. Ending a session
 * clears the span id and ends the store's span and the logging monitor. Disabling shuts down both
 * components, waits for the store, and deletes the directory.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CreateSpanDirectoryOperation;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DeleteOperation;
import com.instabug.library.internal.filestore.DirectoryFactory;
import com.instabug.library.internal.filestore.MultiSpanOperation;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.sessionreplay.configurations.SRConfigurationsProvider;
import com.instabug.library.sessionreplay.model.SRLog;
import com.instabug.library.util.extenstions.LoggingExtensions;
import com.instabug.library.util.threading.OrderedExecutorService;

public final class SessionReplayMonitor implements MonitoringListener {

    /**
     * This is the latest session id, recorded even while disabled so re-enabling can start
     * monitoring for it. It becomes null after endSession or onDisabled.
     */
    private String sessionId;
    private SessionsDirectory currentDirectory;
    private final OrderedExecutorService executor;
    private final LoggingMonitor loggingMonitor;
    private final DataStore dataStore;
    private final DirectoryFactory directoryFactory;
    private boolean isEnabled;

    public SessionReplayMonitor(OrderedExecutorService executor, LoggingMonitor loggingMonitor, DataStore dataStore,
            DirectoryFactory directoryFactory, SRConfigurationsProvider configurationsProvider,
            GarbageCollector garbageCollector) {
        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.directoryFactory = directoryFactory;
        // Assigning the initial value of availability. This value is updated through handleAvailability.
        isEnabled = configurationsProvider.isMonitoringAvailable();

        executor.execute("sr-monitor-exec", () -> {
            // Resuming the existing directory and handing it to the data store
            SessionsDirectory directory = (SessionsDirectory) this.directoryFactory.invoke();
            // If the factory returns null, the store is left uninitialized, but the garbage
            // collector still runs.
            if (directory != null) {
                currentDirectory = directory;
                this.dataStore.initialize(directory);
            }

            LoggingExtensions.logDebug("[Monitoring] Invoking garbage collector", "IBG-SR");
            garbageCollector.invoke();
        });
    }

    @Override
    public void onNewSession(String sessionId) {
        executor.execute("sr-monitor-exec", () -> {
            // The id is stored before the availability check so a later handleAvailability(true)
            // can pick it up.
            this.sessionId = sessionId;
            LoggingExtensions.logDebug("[Monitoring] New session " + sessionId + " started", "IBG-SR");
            if (isEnabled) {
                initializeComponents(sessionId);
            }
        });
    }

    @Override
    public void onDisabled() {
        executor.execute("sr-monitor-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] SR got disabled", "IBG-SR");
            sessionId = null;
            shutdownComponents();
        });
    }

    @Override
    public void onError(Throwable e) {
        // Logging calls are forwarded on the monitor's own executor key.
        executor.execute("sr-monitor-exec", () -> loggingMonitor.onError(e));
    }

    @Override
    public void logEvent(SRLog log, int logsCount) {
        executor.execute("sr-monitor-exec", () -> loggingMonitor.logEvent(log, logsCount));
    }

    @Override
    public void endSession() {
        executor.execute("sr-monitor-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Session ended", "IBG-SR");
            sessionId = null;
            // While disabled, only the session id is cleared, and the store and logging monitor
            // are left as shutdownComponents left them.
            if (isEnabled) {
                // Resetting the current span id from the factory as the current session has now ended
                directoryFactory.setCurrentSpanId(null);
                currentDirectory = (SessionsDirectory) directoryFactory.invoke();
                // The store clears the span id on its own factory in a separate task on its
                // executor.
                dataStore.endSpan();
                loggingMonitor.shutdown();
            }
        });
    }

    @Override
    public void cleanseData() {
        executor.execute("sr-monitor-exec", () -> {
            LoggingExtensions.logDebug("[Monitoring] Cleansing monitoring data", "IBG-SR");
            // The Future returned by cleanse is not awaited, so this task ends before cleansing
            // finishes.
            dataStore.cleanse();
        });
    }

    @Override
    public void handleAvailability(boolean isEnabled) {
        executor.execute("sr-monitor-exec", () -> handleConfigurations(isEnabled));
    }

    @Override
    public void handleState(int state) {
        executor.execute("sr-monitor-exec", () -> loggingMonitor.handleState(state));
    }

    @Override
    public void updateConfigurations(SessionReplayCodes configurations) {
        executor.execute("sr-monitor-exec", () -> loggingMonitor.updateConfigurations(configurations));
    }

    private void handleConfigurations(boolean isEnabled) {
        LoggingExtensions.logDebug("[Monitoring] Handling configurations:\nCurrent availability: " + this.isEnabled
                + "\nNew availability: " + isEnabled, "IBG-SR");

        // Nothing to do unless the availability of session replay changed
        if (isEnabled == this.isEnabled) {
            return;
        }
        this.isEnabled = isEnabled;
        // Re-enabling with no active session starts nothing, and components start on the next
        // onNewSession. For example, with session "s1" running while disabled,
        // handleAvailability(true) calls initializeComponents("s1").
        if (isEnabled) {
            String currentSessionId = sessionId;
            if (currentSessionId != null) {
                initializeComponents(currentSessionId);
            }
        } else {
            shutdownComponents();
        }
    }

    private void initializeComponents(String sessionId) {
        LoggingExtensions.logDebug("[Monitoring] Initializing monitoring components", "IBG-SR");

        // Setting the current span id in the factory as we are now starting a new session
        directoryFactory.setCurrentSpanId(sessionId);

        // Instantiating a new ops directory for the new session
        currentDirectory = (SessionsDirectory) directoryFactory.invoke();

        loggingMonitor.onNewSession(sessionId);

        SessionsDirectory directory = currentDirectory;
        if (directory == null) {
            // A null directory throws inside the executor task, so the store never starts a span
            // for this session.
            throw new IllegalArgumentException("Required value was null.");
        }
        new MultiSpanOperation(new CreateSpanDirectoryOperation())
                .withSelector(new CurrentSpanSelector()).execute(directory);

        // Tell the store that we are starting data logging
        dataStore.startSpan(sessionId);
    }

    private void shutdownComponents() {
        try {
            LoggingExtensions.logDebug("[Monitoring] Shutting down monitoring components", "IBG-SR");
            loggingMonitor.shutdown();

            // get() blocks this monitor task until the store has deleted its shutdown spans,
            // before the directory is deleted below.
            dataStore.shutdown().get();

            // Resetting the factory and the current directory as there is no session running
            // at this stage.
            directoryFactory.setCurrentSpanId(null);
            SessionsDirectory directory = (SessionsDirectory) directoryFactory.invoke();
            currentDirectory = directory;

            // Delete directory as monitoring got disabled
            if (directory != null) {
                // This deletes the span-less directory the factory just built.
                new DeleteOperation().execute(directory);
            }
        } catch (Throwable throwable) {
            // Checked exceptions from get(), such as InterruptedException or ExecutionException,
            // escape unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
