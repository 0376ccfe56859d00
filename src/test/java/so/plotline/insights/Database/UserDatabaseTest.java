package so.plotline.insights.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.google.gson.Gson;

import core.Migration1To2;
import core.SdkManager;
import core.Migration2To3;
import core.Migration3To4;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import o.Attribute;
import o.AttributeDao;
import o.EventCountTask;
import o.EventDao;
import o.InAppEvent;
import o.StoryView;
import o.StoryViewStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {

    /** The database as SdkManager.initDatabase builds it. */
    private static UserDatabase open(Application app) {
        return Room.databaseBuilder(app, UserDatabase.class, "event-db-4")
                .addMigrations(new Migration1To2(1, 2), new Migration2To3(2, 3), new Migration3To4(3, 4))
                .allowMainThreadQueries().build();
    }

    private static InAppEvent event(String name, int count) {
        InAppEvent event = new InAppEvent();
        event.inAppEventName = name;
        event.inAppEventCount = count;
        event.inAppEventFirstUsedTime = 10L;
        event.inAppEventLastUsedTime = 10L;
        event.inAppTimestamps = "[10]";
        return event;
    }

    @Test
    public void storesEventsAttributesAndStoryProgress() {
        UserDatabase db = open(RuntimeEnvironment.getApplication());
        EventDao events = db.eventDao();
        events.insert(event("app_open", 1), event("match_view", 2));
        events.update("app_open", 2, 20L, "[10,20]");
        InAppEvent open = events.getEvent("app_open");
        assertEquals(Integer.valueOf(2), open.inAppEventCount);
        assertEquals(Long.valueOf(10L), open.inAppEventFirstUsedTime);
        assertEquals("[10,20]", open.inAppTimestamps);
        assertNull(events.getEvent("unknown"));
        // One row that breaks the key aborts the whole batch.
        try {
            events.insert(event("new_event", 1), event("app_open", 5));
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        assertNull(events.getEvent("new_event"));
        assertEquals(2, events.getEvents(Arrays.asList("app_open", "match_view", "new_event")).size());

        AttributeDao attributes = db.attributeDao();
        Attribute city = new Attribute();
        city.attributeName = "city";
        city.attributeValue = "Pune";
        attributes.insert(city);
        attributes.update("city", "Mumbai");
        attributes.update("team", "Red");
        List<Attribute> found = attributes.findByNames(Arrays.asList("city", "team"));
        assertEquals(1, found.size());
        assertEquals("Mumbai", found.get(0).attributeValue);

        StoryViewStore stories = db.storyViewDao();
        StoryView story = new StoryView();
        story.storyId = "s1";
        story.lastViewedSlideIndex = 0;
        stories.insert(story);
        stories.updateProgress("s1", 3, 99L);
        assertEquals(Integer.valueOf(3), stories.getByStoryId("s1").lastViewedSlideIndex);
        assertEquals(Long.valueOf(99L), stories.getByStoryIds(Arrays.asList("s1", "s2")).get(0).lastUpdated);
        db.close();
    }

    @Test
    public void countTaskCountsEventsUpToFiftyKeepingTenTimestamps() {
        UserDatabase db = open(RuntimeEnvironment.getApplication());
        SdkManager.getInstance().database = db;
        db.eventDao().insert(event("match_view", 50));
        EventCountTask task = new EventCountTask(new HashSet<>(Arrays.asList("app_open", "match_view")));
        for (int i = 0; i < 12; i++) {
            task.updateRecords();
        }
        InAppEvent open = db.eventDao().getEvent("app_open");
        assertEquals(Integer.valueOf(12), open.inAppEventCount);
        assertEquals(10, new Gson().fromJson(open.inAppTimestamps, List.class).size());
        assertEquals(Integer.valueOf(50), db.eventDao().getEvent("match_view").inAppEventCount);
        SdkManager.getInstance().database = null;
        db.close();
    }

    @Test
    public void migratesAVersionOneFileToVersionFour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("event-db-4");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, PRIMARY KEY(`eventName`))");
        old.execSQL("CREATE TABLE `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        old.execSQL("INSERT INTO events VALUES ('app_open', 4, 1, 2)");
        old.setVersion(1);
        old.close();

        // Opened as the SDK's filters open it (o.SdkState through SdkManager.initDatabase), off the main thread.
        UserDatabase db = o.SdkState.getInstance().getUserDatabase();
        java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            InAppEvent kept = worker.submit(() -> db.eventDao().getEvent("app_open")).get();
            assertEquals(Integer.valueOf(4), kept.inAppEventCount);
            assertNull(kept.inAppTimestamps);
            assertNull(worker.submit(() -> db.storyViewDao().getByStoryId("s1")).get());
        } finally {
            worker.shutdown();
            db.close();
            SdkManager.getInstance().database = null;
        }
    }
}
