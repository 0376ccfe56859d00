/*
 * Contract with a readiness check, string key/value setting, bulk putting from a map, a reset, a
 * concurrent map of entries and an execute method that takes a Kotlin continuation.
 */
package o;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.Continuation;

public interface findEmptySlot {
    boolean isReady();

    setDrawPath getDrawPath();

    void set(String key, String value);

    void reset();

    void putAll(HashMap<String, Object> values);

    Object execute(addVariable request, Continuation<? super MotionConstrainedPoint<? extends Object>> continuation);

    ConcurrentHashMap<String, removeFromHashMap> getEntries();
}
