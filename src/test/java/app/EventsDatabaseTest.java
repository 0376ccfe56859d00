package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import core.Migration1To2;
import core.Migration2To3;
import core.Migration3To4;

// A plain Application: the app's own event service, which keeps its events in the same database, stays out.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class EventsDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesBatchesAndRollsBackAFailedOne() {
        EventsDatabaseHelper db = new EventsDatabaseHelper(context);
        assertEquals(2, db.insertEvents(Arrays.asList("{\"e\":1}", "{\"e\":2}")));
        // A null payload breaks NOT NULL: the whole batch is rolled back.
        assertEquals(0, db.insertEvents(Arrays.asList("{\"e\":3}", null)));

        List<String> payloads = new ArrayList<>();
        for (kotlin.Pair<Integer, String> row : db.getEvents()) payloads.add(row.getSecond());
        assertEquals(2, payloads.size());
        assertTrue(payloads.containsAll(Arrays.asList("{\"e\":1}", "{\"e\":2}")));

        db.clearEvents();
        assertTrue(db.getEvents().isEmpty());
    }

    @Test
    public void migrationsTakeAVersionOneDatabaseToFour() {
        EventsDatabaseHelper old = new EventsDatabaseHelper(context);
        old.insertEvents(Arrays.asList("kept"));
        old.close();

        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("events")
                        .callback(new SupportSQLiteOpenHelper.Callback(4) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
                                assertEquals(1, from);
                                new Migration1To2(1, 2).migrate(db);
                                new Migration2To3(2, 3).migrate(db);
                                new Migration3To4(3, 4).migrate(db);
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(4, db.getVersion());

        try (Cursor c = db.query("SELECT payload, timestamps, properties FROM events")) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
            assertTrue(c.isNull(1) && c.isNull(2));
        }
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("widget_data", "init_data", "storyview")));
        helper.close();
    }
}
