/*
 * Shared Room statement that sets a story's last viewed slide index and update time by storyId,
 * with placeholders bound in that order.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class StoryViewUpdateStatement extends SharedSQLiteStatement {
  public StoryViewUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE storyview SET last_viewed_slide_index = ?, lastUpdated = ?  WHERE storyId = ?";
    return _query;
  }
}
