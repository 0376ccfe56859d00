/*
 * Deletes monitoring span data for sessions that no longer appear in the v3 session cache. invoke
 * reads the cached session ids once, then passes the data store a selector. When the store applies
 * that selector to its SessionsDirectory, it returns the session directories whose id is not among
 * the cached ones, and the store deletes those spans.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.MultiSpanSelector;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.model.v3Session.V3Session;
import com.instabug.library.sessionV3.cache.SessionCacheManager;
import com.instabug.library.util.extenstions.LoggingExtensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SessionGarbageCollector implements GarbageCollector {

    private final SessionCacheManager sessionCacheManager;
    private final DataStore dataStore;

    public SessionGarbageCollector(SessionCacheManager sessionCacheManager, DataStore dataStore) {
        this.sessionCacheManager = sessionCacheManager;
        this.dataStore = dataStore;
    }

    /**
     * The cached ids are checked with List.contains for each directory. For example, cached ids
     * [A, B] against directories A and C return only C.
     */
    private static List filterIrrelevantDirectories(List cachedSessionsIds, SessionsDirectory sessionsDirectory) {
        ArrayList notEligibleDirectories = new ArrayList<>();
        for (Object directory : sessionsDirectory.getSessionDirectories()) {
            if (!cachedSessionsIds.contains(((SessionDirectory) directory).getSessionId())) {
                notEligibleDirectories.add(directory);
            }
        }
        // These ids are gathered only for the verbose log line below.
        Collection irrelevantIds = new ArrayList<>(notEligibleDirectories.size());
        for (Object directory : notEligibleDirectories) {
            irrelevantIds.add(((SessionDirectory) directory).getSessionId());
        }
        LoggingExtensions.logVerbose("[Monitoring] Deduced irrelevant directories " + irrelevantIds, "IBG-SR");
        return notEligibleDirectories;
    }

    @Override
    public void invoke() {
        LoggingExtensions.logDebug("[Monitoring] Garbage collector running...", "IBG-SR");

        // Retrieve all v3 cached sessions ids
        Iterable sessions = SessionCacheManager.DefaultImpls.querySessions$default(sessionCacheManager, null, null, 3, null);
        // The list is presized to the result's size when it is a Collection, otherwise to 10.
        List cachedSessionsIds = new ArrayList<>(sessions instanceof Collection ? ((Collection) sessions).size() : 10);
        for (V3Session session : (Iterable<V3Session>) sessions) {
            cachedSessionsIds.add(session.getId());
        }

        LoggingExtensions.logVerbose("[Monitoring] Found sessions " + cachedSessionsIds + " in cache", "IBG-SR");

        // Search for irrelevant directories and delete their spans
        MultiSpanSelector selector = directory -> filterIrrelevantDirectories(cachedSessionsIds, (SessionsDirectory) directory);
        // Deletion is only queued, so invoke returns before any span is removed.
        dataStore.deleteSpans(selector);
    }
}
