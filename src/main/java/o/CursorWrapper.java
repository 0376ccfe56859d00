/*
 * Adapts an Android Cursor to the DbCursor interface: it forwards row advancing and closing, and
 * returns Java null for NULL columns.
 */
package o;

import android.database.Cursor;

final class CursorWrapper implements DbCursor {
    private final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        Checks.checkNotNull(cursor, "cursor");
        this.cursor = cursor;
    }

    @Override // o.DbCursor
    public final boolean next() {
        return this.cursor.moveToNext();
    }

    @Override // o.DbCursor
    public final String getString(int i) {
        if (this.cursor.isNull(i)) {
            return null;
        }
        return this.cursor.getString(i);
    }

    @Override // o.DbCursor
    public final Long getLong(int i) {
        // The isNull check comes first because what Cursor.getLong returns for a NULL column is
        // implementation-defined. Without it, a missing value could look like a stored number.
        if (this.cursor.isNull(i)) {
            return null;
        }
        return Long.valueOf(this.cursor.getLong(i));
    }

    @Override // o.DbCursor
    public final void close() {
        this.cursor.close();
    }
}
