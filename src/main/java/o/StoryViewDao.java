/*
 * Room data access for the storyview table. Inserts go through the insertion adapter inside a
 * transaction. Progress updates reuse one shared prepared statement, binding slide index,
 * timestamp and storyId in placeholder order. Lookups read one row or many rows by story id, and
 * SQL NULL columns become null fields.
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

@SuppressWarnings("deprecation")
public final class StoryViewDao implements StoryViewStore {
  public final RoomDatabase __db;

  /**
   * The adapter and the update statement are built once per DAO so their compiled statements can
   * be reused across calls.
   */
  public final EntityInsertionAdapter __insertionAdapterOfStoryView;

  public final SharedSQLiteStatement __updateStatement$StoryViewUpdateStatement;

  public StoryViewDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoryView = new StoryViewInsertionAdapter(__db);
    this.__updateStatement$StoryViewUpdateStatement = new StoryViewUpdateStatement(__db);
  }

  @Override
  public void insert(StoryView... input) {
    // Room's guard against making this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SQL is INSERT OR ABORT, so a constraint conflict throws. setTransactionSuccessful is
      // then skipped and the transaction is rolled back.
      __insertionAdapterOfStoryView.insert(input);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if the transaction was marked successful; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateProgress(String storyId, Integer slideIndex, Long ts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateStatement$StoryViewUpdateStatement.acquire();
    // Argument indexes follow the UPDATE placeholders: 1 is the slide index, 2 is the timestamp
    // and 3 is the storyId.
    int _argIndex = 1;
    if (slideIndex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, slideIndex);
    }
    _argIndex = 2;
    if (ts == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ts);
    }
    _argIndex = 3;
    // A null storyId binds NULL, and WHERE storyId = NULL matches no row in SQL, so nothing is
    // updated.
    if (storyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, storyId);
    }
    __db.beginTransaction();
    try {
      // If no row has this storyId, nothing changes and no row is inserted, so a caller that needs
      // the row must insert it first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared holder for reuse. It runs in finally, so this happens
      // even if the update throws.
      __updateStatement$StoryViewUpdateStatement.release(_stmt);
    }
  }

  @Override
  public StoryView getByStoryId(String storyId) {
    // LIMIT 1 means at most one row is read, even if storyId is not unique.
    final String _sql = "SELECT * FROM storyview where storyId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws if the column is missing from the result, which surfaces a schema mismatch early.
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final StoryView _result;
      // When no row matches, the method returns null instead of an empty StoryView.
      if (_cursor.moveToFirst()) {
        _result = new StoryView();
        _result.storyId = _cursor.getString(_cursorIndexOfStoryId);
        // Primitive getters cannot return null, so this check keeps a missing slide index distinct
        // from slide 0.
        if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
          _result.lastViewedSlideIndex = null;
        } else {
          _result.lastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _result.lastUpdated = null;
        } else {
          _result.lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path, including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<StoryView> getByStoryIds(List<String> storyIds) {
    // One placeholder is added per id; for example, three ids produce "IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM storyview where storyId IN (");
    // A null list throws here, before any query runs.
    final int _inputSize = storyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order. Repeated ids do not repeat rows, and with no ORDER BY the order
    // of results is not tied to the input order.
    for (String _item : storyIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "storyId");
      final int _cursorIndexOfLastViewedSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed_slide_index");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      // The list is pre-sized to the cursor's row count.
      final List<StoryView> _result = new ArrayList<StoryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryView _item_1;
        _item_1 = new StoryView();
        _item_1.storyId = _cursor.getString(_cursorIndexOfStoryId);
        if (_cursor.isNull(_cursorIndexOfLastViewedSlideIndex)) {
          _item_1.lastViewedSlideIndex = null;
        } else {
          _item_1.lastViewedSlideIndex = _cursor.getInt(_cursorIndexOfLastViewedSlideIndex);
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _item_1.lastUpdated = null;
        } else {
          _item_1.lastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
