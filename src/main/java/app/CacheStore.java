/*
 * Contract for a normalized cache store over Apollo operations, with a shared DEFAULT backed by
 * EmptyCacheStore. Reads, writes and tag lookups come back as ApolloStoreOperation values rather
 * than direct results, while apply runs a transaction against a WriteableStore and returns
 * whatever that transaction produces.
 */
package app;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;
import com.apollographql.apollo.cache.normalized.internal.WriteableStore;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface CacheStore {
    /**
     * Created once, when the interface is initialized, through createDefault; every user of
     * DEFAULT shares that one instance.
     */
    public static final CacheStore DEFAULT = createDefault();

    static CacheStore createDefault() {
        // Reading $$INSTANCE forces Companion to initialize before the default store is built.
        Companion companion = Companion.$$INSTANCE;
        return (CacheStore) new EmptyCacheStore();
    }

    /**
     * Holds one instance in $$INSTANCE; the private constructor keeps other code from making more.
     */
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Response<T>> register(final Operation<D, T, V> operation, final ResponseFieldMapper<D> dataMapper, final ResponseNormalizer<Record> callbacks, final CacheHeaders options);

    void cancelTags(Set<String> set);

    ResponseNormalizer<Record> getCallbacks();

    ResponseNormalizer<Map<String, Object>> getStatusMap();

    ApolloStoreOperation<Boolean> isEnqueued(UUID uuid);

    <D extends Operation.Data, T, V extends Operation.Variables> ApolloStoreOperation<Boolean> isEnqueued(final Operation<D, T, V> operation, final D d, final UUID uuid);

    ApolloStoreOperation<Set<String>> getTags(UUID uuid);

    <R> R apply(Transaction<WriteableStore, R> transaction);
}
