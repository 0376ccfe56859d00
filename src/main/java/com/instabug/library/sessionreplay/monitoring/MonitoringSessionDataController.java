package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.SpansSelector;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.util.extenstions.LoggingExt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

import o.PopupWindowCompat;
import o.MapBuilders;
import o.CollectionFunctions;
import o.RangeCoercions;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Controller for managing session data within the monitoring context.
 * This class is responsible for collecting and dropping session data based on session IDs.
 * It utilizes a data store and a mapper for converting session data into a suitable format.
 * @property dataStore Store used for session data storage and retrieval
 * @property dataMapper Mapper for converting SRAnalytics objects to JSONObject
 */
public final class MonitoringSessionDataController implements FeatureSessionDataController {
    private final MonitoringDataStore dataStore;
    private final Mapper dataMapper;

    /**
     * @param dataStore The store used to store and retrieve session data.
     * @param dataMapper The Mapper used to map SRAnalytics to JSONObject.
     */
    public MonitoringSessionDataController(
            final MonitoringDataStore dataStore,
            final Mapper dataMapper) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(dataMapper, "dataMapper");
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }

    /**
     * Collects session data for the specified session IDs.
     * @param sessionsIds A list of session IDs for which data should be collected.
     * @return A map of session IDs to their corresponding IBGSessionData.
     */
    @Override
    public Map collectSessionsData(final List sessionsIds) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        LoggingExt.log("[Monitoring] Collecting session data for sessions " + sessionsIds, "IBG-SR");
        // Blocks on get() until the store finishes. An interrupted wait or a failed retrieval
        // surfaces as the declared checked exceptions.
        Object obj = this.dataStore.retrieve(new AnalyticsRecord(), new SpansSelector(sessionsIds)).get();
        Intrinsics.checkNotNullExpressionValue(obj, "dataStore.retrieve(\n    \u2026sionsIds)\n        ).get()");
        Iterable iterable = (Iterable) obj;
        Iterable nonNullAnalytics = CollectionFunctions.ag$a(iterable);
        int capacity = RangeCoercions.values(MapBuilders.InstrumentAction(CollectionFunctions.valueOf(nonNullAnalytics, 10)), 16);
        Map linkedHashMap = new LinkedHashMap(capacity);
        // The map keeps retrieval order. Two records with the same session id leave only the later
        // one. Each value is stored under the key sra with the mapper's JSON for that record.
        for (SRAnalytics sRAnalytics : (Iterable<SRAnalytics>) nonNullAnalytics) {
            Pair pair = PopupWindowCompat.InstrumentAction(sRAnalytics.getSessionId(), new IBGSessionData("sra", (JSONObject) this.dataMapper.map(sRAnalytics)));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    /**
     * Drops session data for the specified session IDs.
     * @param sessionsIds A list of session IDs whose data should be dropped.
     */
    @Override
    public void dropSessionData(final List sessionsIds) {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        LoggingExt.log("[Monitoring] Dropping session data for sessions " + sessionsIds, "IBG-SR");
        // Deletion uses the same SpansSelector form as collection, so an id list passed to both
        // selects the same session directories.
        this.dataStore.delete(new SpansSelector(sessionsIds));
    }
}
