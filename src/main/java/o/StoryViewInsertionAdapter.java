/*
 * Gives Room the insert SQL for storyview and binds a StoryView's three fields to its
 * placeholders, writing null fields as SQL NULL.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class StoryViewInsertionAdapter extends EntityInsertionAdapter<StoryView> {
  public StoryViewInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict throw instead of replacing the existing row.
    return "INSERT OR ABORT INTO `storyview`(`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, StoryView value) {
    // Indexes 1 to 3 follow the order of the column list in createQuery.
    if (value.storyId == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.storyId);
    }
    if (value.lastViewedSlideIndex == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.lastViewedSlideIndex);
    }
    if (value.lastUpdated == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.lastUpdated);
    }
  }
}
