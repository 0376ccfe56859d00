/*
 * Data-access contract for InAppEvent rows: varargs insert, update by name, and lookup of one or
 * many names.
 */
package o;

import java.util.List;

public abstract interface RecordDao {
    public abstract void insert(InAppEvent... records);

    void update(String name, Integer count, Long updatedAt, String json);

    public abstract List<InAppEvent> getRecords(List<String> names);

    public abstract InAppEvent getRecord(String name);
}
