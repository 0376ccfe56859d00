package o;

/**
 * The store of o.KeyValueRecord rows as the SDK's database hands it out: find a row by its key,
 * insert one, and update a row's value and time.
 */
public interface KeyValueRecordStore {
    KeyValueRecord findByKey(String key);

    void insert(KeyValueRecord record);

    void updateValue(String key, Integer value, Long timestamp);
}
