/*
 * Room schema step that creates storyview, keyed by storyId, and adds a nullable properties column
 * to events.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration3To4 extends Migration {
    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL PRIMARY KEY, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER)");
        // ADD COLUMN fails if properties already exists; only the CREATE above is guarded.
        database.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
