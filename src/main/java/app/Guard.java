package app;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shields the app from an object whose callbacks threw: once handle has seen it fail, isActive
 * is true for it and its guarded methods return at once.
 */
final class Guard {
    private static final Set<Object> failed = Collections.newSetFromMap(new WeakHashMap<>());

    private Guard() {
    }

    static synchronized boolean isActive(Object owner) {
        return failed.contains(owner);
    }

    static synchronized void handle(Throwable throwable, Object owner) {
        failed.add(owner);
        Log.w("Guard", owner.getClass().getName() + " failed and is switched off", throwable);
    }
}
