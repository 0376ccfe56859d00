package o;

import org.json.JSONArray;

/** Told the elements that o/ScreenshotTask.collectViewData found on the screen (each with its id, fragment and position). */
public interface ElementsListener {
    void onElementsCollected(JSONArray elements);
}
