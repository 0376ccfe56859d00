package o;

import io.reactivex.Observable;
import java.util.Collection;

/**
 * Store keyed by string id. Lookups return an Observable rather than values.
 */
public interface TagStore extends KeyValueStore {
    void deleteById(String id);

    void update(String id, String value);

    void removeAll(Collection<String> ids);

    void save(String id, String value);

    Observable<TagRecord> findById(String id);

    Observable<TagBatch> loadByIds(Collection<String> ids);

    Observable<Long> loadAll();
}
