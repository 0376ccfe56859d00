package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
}
