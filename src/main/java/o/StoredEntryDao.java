/*
 * Interface for StoredEntry records: batch insert, fetch one entry, delete all.
 */
package o;

public interface StoredEntryDao
{
    void insert(final StoredEntry... entries);

    StoredEntry get();

    void deleteAll();
}
