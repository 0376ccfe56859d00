package app;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;


public final class DefaultEventsRepository implements EventsRepository {
    private final ModuleProvider motion;

    @InjectConstructor
    public DefaultEventsRepository(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.motion = moduleProvider;
    }

    @Override
    public Object postEvents(EventBatch pool, SuspendCallback<? super ApiResult<? extends Object>> callback) {
        RequestType requestType = RequestType.POST_EVENTS;
        Map<String, String> headers = this.motion.getConfig().getHeaders().asMap();
        NetworkRequest request = new NetworkRequest(requestType, null, headers, false, false, null, pool, null, false, null, 946);
        return this.motion.getApiClient().execute(request, callback);
    }

    @Override
    public Object updateEvents(EventStore store, ArrayList<String> ids, String status, int count, SuspendCallback<? super Integer> callback) {
        return this.motion.getApiClient().updateEvents(store, ids, status, count, callback);
    }

    @Override
    public Object updateEvents(EventStore store, ArrayList<String> ids, String status, SuspendCallback<? super Integer> callback) {
        return this.motion.getApiClient().updateEvents(store, ids, status, callback);
    }

    @Override
    public EventSettings getEventSettings() {
        return this.motion.getEventSettings();
    }

    @Override
    public Object insertEvents(EventStore store, List<EventRecord> list, SuspendCallback<? super Unit> callback) {
        Object result = this.motion.getApiClient().insertEvents(store, list, callback);
        if (result != SuspendMarker.suspended()) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object markFiltered(EventStore store, ArrayList<String> ids) {
        return this.motion.getApiClient().markEvents(store, "FILTERED", ids);
    }

    @Override
    public Object markUnfiltered(EventStore store, ArrayList<String> ids) {
        return this.motion.getApiClient().markEvents(store, "UNFILTERED", ids);
    }

    @Override
    public Object fetchClientConfig(Map<String, String> params, SuspendCallback<? super ApiResult<? extends Object>> callback) {
        String configUrl = ((DefaultConfig) this.motion.getConfig()).getEnvironment().getConfigUrl();
        RequestType requestType = RequestType.EVENTS_CLIENT_CONFIG;
        Map<String, String> headers = this.motion.getConfig().getHeaders().asMap();
        NetworkRequest request = new NetworkRequest(requestType, params, headers, false, false, configUrl, null, null, false, null, 984);
        return this.motion.getApiClient().execute(request, callback);
    }

    @Override
    public Object getCachedClientConfig() {
        return this.motion.getApiClient().readCache("Melvofen_Events_Client_Config");
    }

    @Override
    public Object saveClientConfig(String config) {
        this.motion.getApiClient().writeCache("Melvofen_Events_Client_Config", config);
        return Unit.INSTANCE;
    }

    @Override
    public void applyApiKey() {
        this.motion.getConfig().getHeaders().put("api-key", this.motion.getCredentials().getEventsCredentials().getApiKey());
    }
}
