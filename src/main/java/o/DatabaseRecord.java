/*
 * Base class for a row stored in a table: subclasses supply their column values and their table,
 * and insert, update, save and delete forward to that table, keyed by the row id.
 */
package o;

import android.content.ContentValues;
import android.content.Context;

public abstract class DatabaseRecord {
    /**
     * -1 marks a record with no row yet: save inserts in that case, and a successful delete sets
     * it back.
     */
    private long rowId = -1L;

    protected boolean valuesEqual(Object a, Object b) {
        // Two nulls count as unequal here, not equal.
        if (a == null || b == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    public long getRowId() {
        return this.rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public long insert(Context context) {
        return this.getTable(context).insertRow(this);
    }

    public boolean update(Context context) {
        return this.getTable(context).updateRow(this.getRowId(), this.toContentValues());
    }

    public boolean save(Context context) {
        long rowId = this.getRowId();
        RecordTable<DatabaseRecord> table = this.getTable(context);
        if (rowId == -1L) {
            // An insert that reports -1 counts as failure.
            return table.insertRow(this) != -1L;
        } else {
            return table.updateRow(this.getRowId(), this.toContentValues());
        }
    }

    public boolean delete(Context context) {
        boolean result = this.getTable(context).deleteRow(this.getRowId());
        if (result) {
            // After this reset, a later save inserts a new row.
            this.setRowId(-1L);
        }
        return result;
    }

    @Override
    public String toString() {
        return "rowid = " + this.getRowId() + "|" + this.toContentValues().toString();
    }

    public abstract ContentValues toContentValues();

    public abstract <K extends DatabaseRecord> RecordTable<K> getTable(Context context);
}
