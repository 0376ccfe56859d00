package app;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The guard of app/TensorOps: once an op of a class has thrown, handleThrowable switches the class
 * off and isDisabled is true for it, so its ops return at once (as o.CrashGuard does for o).
 */
public final class CrashGuard {
    private static final Set<Object> disabled = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashGuard() {
    }

    public static synchronized boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static synchronized void handleThrowable(Throwable throwable, Object owner) {
        disabled.add(owner);
        Log.w("CrashGuard", owner + " failed and is switched off", throwable);
    }
}
