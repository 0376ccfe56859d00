package o;

import java.util.Collection;

/**
 * Store keyed by string id. Lookups return an AsyncResult rather than values.
 */
public interface TagStore extends KeyValueStore {
    void deleteById(String id);

    void update(String id, String value);

    void removeAll(Collection<String> ids);

    void save(String id, String value);

    AsyncResult<TagRecord> findById(String id);

    AsyncResult<TagBatch> loadByIds(Collection<String> ids);

    AsyncResult<Long> loadAll();
}
