package app;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface CacheStore {
    /**
     * Built once when the interface is initialised; every reader gets the same EmptyCacheStore.
     */
    public static final CacheStore DEFAULT = createDefault();

    static CacheStore createDefault() {
        Companion companion = Companion.$$INSTANCE;
        return (CacheStore) new EmptyCacheStore();
    }

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    <D extends GraphOperation.Data, T, V extends GraphOperation.Variables> StoreOperation<OperationResponse<T>> register(final GraphOperation<D, T, V> operation, final DataMapper<D> dataMapper, final Normalizer<CacheRecord> callbacks, final CacheOptions options);

    void cancelTags(Set<String> set);

    Normalizer<CacheRecord> getCallbacks();

    Normalizer<Map<String, Object>> getStatusMap();

    StoreOperation<Boolean> isEnqueued(UUID uuid);

    <D extends GraphOperation.Data, T, V extends GraphOperation.Variables> StoreOperation<Boolean> isEnqueued(final GraphOperation<D, T, V> operation, final D d, final UUID uuid);

    StoreOperation<Set<String>> getTags(UUID uuid);

    <R> R apply(CacheTransaction<WritableCache, R> transaction);
}
