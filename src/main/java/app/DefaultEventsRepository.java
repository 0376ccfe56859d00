/*
 * Implements EventsRepository by sending requests through the ModuleProvider's core client and by
 * delegating storage calls to the EventStore each caller passes in. postEvents and
 * fetchClientConfig read the header map from the network config when building each RequestData, so
 * an api-key header added by applyApiKey reaches requests built afterwards. The client config is
 * cached as a string in the core client under one fixed key shared by getCachedClientConfig and
 * saveClientConfig.
 */
package app;

import com.dream.sports.pluggermodule.ModuleProvider;
import com.dream.sports.pluggermodule.network.RequestType;

import core.NetworkResult;
import core.RequestData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import javax.inject.Inject;


public final class DefaultEventsRepository implements EventsRepository {
    private final ModuleProvider motion;

    @Inject
    public DefaultEventsRepository(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.motion = moduleProvider;
    }

    /**
     * Sends the batch as the body of a POST_EVENTS request and returns whatever execute returns,
     * which may be a suspension marker for the continuation.
     */
    @Override
    public Object postEvents(EventBatch pool, Continuation<? super NetworkResult<? extends Object>> callback) {
        RequestType requestType = RequestType.POST_EVENTS;
        Map<String, String> headers = this.motion.networkConfig().headerStore().asMap();
        RequestData request = new RequestData(requestType, headers, true, pool);
        return this.motion.getCoreClient().execute(request, callback);
    }

    @Override
    public Object updateEvents(EventStore store, ArrayList<String> ids, String status, int count, Continuation<? super Integer> callback) {
        return store.updateEvents(ids, status, count, callback);
    }

    @Override
    public Object updateEvents(EventStore store, ArrayList<String> ids, String status, Continuation<? super Integer> callback) {
        return store.updateEvents(ids, status, callback);
    }

    /**
     * Casts the network config, so it must also implement EventSettings or a ClassCastException
     * follows.
     */
    @Override
    public EventSettings getEventSettings() {
        return (EventSettings) this.motion.networkConfig();
    }

    /**
     * Follows the Kotlin suspend convention: a COROUTINE_SUSPENDED marker from the store passes
     * through, and any other result becomes Unit.
     */
    @Override
    public Object insertEvents(EventStore store, List<EventRecord> list, Continuation<? super Unit> callback) {
        Object result = store.insertEvents(list, callback);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object markFiltered(EventStore store, ArrayList<String> ids) {
        return store.markEvents("FILTERED", ids);
    }

    @Override
    public Object markUnfiltered(EventStore store, ArrayList<String> ids) {
        return store.markEvents("UNFILTERED", ids);
    }

    /**
     * Requires networkConfig to be a DefaultConfig, whose environment supplies the URL; the
     * request carries no body and sends params along.
     */
    @Override
    public Object fetchClientConfig(Map<String, String> params, Continuation<? super NetworkResult<? extends Object>> callback) {
        String configUrl = ((DefaultConfig) this.motion.networkConfig()).getEnvironment().getConfigUrl();
        RequestType requestType = RequestType.EVENTS_CLIENT_CONFIG;
        Map<String, String> headers = this.motion.networkConfig().headerStore().asMap();
        RequestData request = new RequestData(requestType, headers, false, null, params, configUrl);
        return this.motion.getCoreClient().execute(request, callback);
    }

    @Override
    public Object getCachedClientConfig() {
        return this.motion.getCoreClient().getString("Melvofen_Events_Client_Config");
    }

    @Override
    public Object saveClientConfig(String config) {
        this.motion.getCoreClient().putString("Melvofen_Events_Client_Config", config);
        return Unit.INSTANCE;
    }

    @Override
    public void applyApiKey() {
        this.motion.networkConfig().headerStore().put("api-key", this.motion.apiConfig().credentials().apiKey());
    }
}
