/*
 * Implements Room-style access to the attributes table, whose rows pair attributeName with
 * attribute_value. Each write runs in its own transaction: insert goes through the insertion
 * adapter, and update goes through a reusable shared statement. Lookups build a query, bind names
 * to it, and map each cursor row into a new Attribute. Every method checks that no suspending
 * transaction is active before touching the database, and releases cursors and statements in
 * finally blocks, so they are returned even when a call throws.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeDaoImpl implements AttributeDao {
    // The database shared by all four methods; every transaction here is begun and ended on it.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter insertionAdapter;

    // Compiled once and reused, so each update must acquire it and release it again.
    public final SharedSQLiteStatement updateStatement;

    public AttributeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new AttributeInsertionAdapter(__db);
        this.updateStatement = new AttributeUpdateStatement(__db);
    }

    @Override
    public void insert(Attribute... attributes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter inserts with INSERT OR ABORT, so a constraint conflict throws. The
            // transaction then ends without being marked successful, and the whole batch rolls
            // back.
            this.insertionAdapter.insert(attributes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(String str, String str2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        // Placeholder 1 is the new value and 2 is the name, matching SET attribute_value = ? WHERE
        // attributeName = ?. A null name binds NULL, and since = NULL is never true in SQL, no row
        // is updated.
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released only after the transaction ends, so the shared statement can be acquired by
            // the next update.
            this.updateStatement.release(acquire);
        }
    }

    @Override
    public Attribute findByName(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM attributes where attributeName = ? LIMIT 1", 1);
        // A null name binds NULL, which matches no row, so the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Throws if the table lacks either column, rather than reading a wrong index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "attributeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "attribute_value");
            // Stays null when the cursor is empty, so callers get null for an unknown name.
            Attribute attribute = null;
            if (query.moveToFirst()) {
                Attribute attribute2 = new Attribute();
                attribute2.attributeName = query.getString(columnIndexOrThrow);
                attribute2.attributeValue = query.getString(columnIndexOrThrow2);
                attribute = attribute2;
            }
            return attribute;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<Attribute> findByNames(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM attributes where attributeName IN (");
        int size = list.size();
        // One placeholder per name: three names give IN (?,?,?), with bind indexes 1 to 3.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        int i = 1;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        for (String str : list) {
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "attributeName");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "attribute_value");
            // Pre-sized to the row count; names with no matching row are simply absent from the
            // result.
            ArrayList<Attribute> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Attribute attribute = new Attribute();
                attribute.attributeName = query.getString(columnIndexOrThrow);
                attribute.attributeValue = query.getString(columnIndexOrThrow2);
                arrayList.add(attribute);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
