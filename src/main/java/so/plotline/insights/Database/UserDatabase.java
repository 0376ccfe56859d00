package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import o.AttributeDao;
import o.EventDao;
import o.StoryViewStore;

/**
 * The plug-in's own store ("event-db-4", opened by SdkManager.initDatabase): counted in-app
 * events, user attributes and story progress, at schema version 4.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract EventDao eventDao();

    public abstract AttributeDao attributeDao();

    public abstract StoryViewStore storyViewDao();
}
