package o;

import android.content.ContentValues;

/** The table a DatabaseRecord is kept in: it adds a record as a new row, updates a row's values and deletes a row. */
public interface RecordTable<K extends DatabaseRecord> {
    /** The new row's id, or -1 when it could not be added. */
    long insertRow(K record);

    boolean updateRow(long rowId, ContentValues values);

    boolean deleteRow(long rowId);
}
