package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.EventsDatabaseHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the app's own event service, which keeps its events in the same database, stays out.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class EventBatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void queuedEventsAreKeptInTheEventsDatabaseAndSentAfterARestore() throws Exception {
        // The database exists before the batcher's thread writes to it, so the two helpers don't race to create it.
        EventsDatabaseHelper db = new EventsDatabaseHelper(context);
        assertTrue(db.getEvents().isEmpty());
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        EventBatcher batcher = new EventBatcher(context, CrashReporter.INSTANCE, (Collection<String> batch) -> {
            sent.addAll(batch);
            return Unit.INSTANCE;
        });
        batcher.setFlushDelaySeconds(60);
        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "home");
        batcher.track("screen_viewed", props);
        batcher.track("tab_clicked", props);
        batcher.persistQueue();

        await(() -> db.getEvents().size() == 2);
        assertTrue(sent.isEmpty());
        assertTrue(db.getEvents().get(0).getSecond().contains("\"props\":{\"screen\":\"home\"}"));

        batcher.restoreFromDatabase();
        await(() -> db.getEvents().isEmpty());
        batcher.flushAll();
        await(() -> sent.size() == 2);
        assertEquals(2, sent.size());
        assertTrue(String.join(",", sent).contains("\"eventName\":\"tab_clicked\""));

        // A full batch (10) goes out at once, not when the (minute's) timer fires.
        for (int i = 0; i < 10; i++) batcher.track("tap" + i, props);
        await(() -> sent.size() == 12);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
