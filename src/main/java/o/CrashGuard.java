package o;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shields the app from a class or object whose code threw: once handle has seen it fail,
 * isCrashing is true for it and its guarded methods return at once.
 */
final class CrashGuard {
    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashGuard() {
    }

    static synchronized boolean isCrashing(Object owner) {
        return crashing.contains(owner);
    }

    static synchronized void handle(Throwable throwable, Object owner) {
        crashing.add(owner);
        Log.w("CrashGuard", owner + " failed and is switched off", throwable);
    }
}
