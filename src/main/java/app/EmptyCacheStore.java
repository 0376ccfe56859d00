/*
 * Maps CacheStore onto Apollo's NoOpApolloStore by forwarding each call to one held instance under
 * a different method name. register reads and cancelTags publishes. getCallbacks and getStatusMap
 * hand back the cache and network normalizers. The two isEnqueued overloads roll back or write
 * optimistic updates and publish, getTags rolls back without publishing, and apply runs a write
 * transaction. Beyond that store no state is kept.
 */
package app;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.NoOpApolloStore;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;
import com.apollographql.apollo.cache.normalized.internal.WriteableStore;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The store of {@link CacheStore#DEFAULT}: no cache at all. Each member is Apollo's no-op store's
 * (reads give empty responses, writes change nothing, the normalizers keep no record).
 */
final class EmptyCacheStore implements CacheStore {
    /**
     * One no-op store per instance, created with it; every method goes through it.
     */
    private final NoOpApolloStore store = new NoOpApolloStore();

    @Override
    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Response<T>> register(Operation<D, T, V> operation, ResponseFieldMapper<D> dataMapper, ResponseNormalizer<Record> callbacks, CacheHeaders options) {
        return store.read(operation, dataMapper, callbacks, options);
    }

    @Override
    public void cancelTags(Set<String> set) {
        store.publish(set);
    }

    @Override
    public ResponseNormalizer<Record> getCallbacks() {
        return store.cacheResponseNormalizer();
    }

    @Override
    public ResponseNormalizer<Map<String, Object>> getStatusMap() {
        return store.networkResponseNormalizer();
    }

    @Override
    public ApolloStoreOperation<Boolean> isEnqueued(UUID uuid) {
        // Despite the name, isEnqueued(UUID) answers with the rollback-and-publish result for that
        // id, not a queue lookup.
        return store.rollbackOptimisticUpdatesAndPublish(uuid);
    }

    @Override
    public <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Boolean> isEnqueued(Operation<D, T, V> operation, D d, UUID uuid) {
        // The overload that takes an operation and its data goes to the optimistic
        // write-and-publish, keyed by a UUID in the same way.
        return store.writeOptimisticUpdatesAndPublish(operation, d, uuid);
    }

    @Override
    public ApolloStoreOperation<Set<String>> getTags(UUID uuid) {
        return store.rollbackOptimisticUpdates(uuid);
    }

    @Override
    public <R> R apply(Transaction<WriteableStore, R> transaction) {
        return store.writeTransaction(transaction);
    }
}
