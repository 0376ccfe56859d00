/*
 * Checks that D11ConstraintLayoutTracker writes a load time into LoadTimeStore when it is drawn.
 * inflated() builds the view from an attribute set. It then applies the enable flag, the event
 * name and the load instance id through the static binding methods. loadTimes() opens the store's
 * private times map by reflection so the tests can read and remove entries. The key checked is the
 * event name and the instance id, joined after a trace prefix.
 */
package com.app.dream11.core.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import common.LoadTimeStore;

import java.lang.reflect.Field;
import java.util.Map;

import o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackerTest {

    /**
     * Reads the private field from the store's INSTANCE. The unchecked cast assumes string keys
     * and values.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> loadTimes() throws Exception {
        Field field = LoadTimeStore.class.getDeclaredField("times");
        field.setAccessible(true);
        return (Map<String, String>) field.get(LoadTimeStore.INSTANCE);
    }

    private static D11ConstraintLayoutTracker inflated(String eventName, boolean enabled) {
        // Gives the first attribute of PerformanceTrackerViewAttr the value "card"; the tests
        // never read it back.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.styleable.PerformanceTrackerViewAttr[0], "card").build();
        D11ConstraintLayoutTracker view = new D11ConstraintLayoutTracker(RuntimeEnvironment.getApplication(), attrs);
        // As the layout's binding sets them.
        D11ConstraintLayoutTracker.bindEnableTracker(view, enabled);
        D11ConstraintLayoutTracker.bindEventName(view, eventName);
        D11ConstraintLayoutTracker.bindLoadInstanceId(view, "42");
        return view;
    }

    /** A screen's tracked view stops its trace at its first draw and keeps the load time once. */
    @Test
    public void firstEnabledDrawRecordsTheLoadTime() throws Exception {
        D11ConstraintLayoutTracker view = inflated("profile_card_loaded", true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The key ends with the event name and the instance id 42 that inflated set.
        String time = loadTimes().get("trace_view_drawn_profile_card_loaded_42");
        assertTrue(Long.parseLong(time) >= 0);
        // Removes the entry and draws again; the entry must not come back, so only the first draw
        // records.
        loadTimes().remove("trace_view_drawn_profile_card_loaded_42");
        view.draw(canvas);
        assertFalse(loadTimes().containsKey("trace_view_drawn_profile_card_loaded_42"));
    }

    @Test
    public void disabledTrackerRecordsNothing() throws Exception {
        // Counts the entries first, because the store is a shared instance and may still hold
        // entries from other tests.
        int before = loadTimes().size();
        inflated("disabled_card", false).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(before, loadTimes().size());
    }
}
