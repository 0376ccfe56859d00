/*
 * Static helpers that give session code its collaborators: the shared SessionStore controller, a
 * new SessionCollector for each call, a networking executor and preferences stored under the
 * "instabug" name.
 */
package com.instabug.library.session;

import android.content.Context;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.util.threading.PoolProvider;

public final class SessionHelper {

    public static final SessionHelper INSTANCE = new SessionHelper();
    private SessionHelper() {
    }

    public static final SessionController getSessionController() {
        return SessionStore.INSTANCE;
    }

    public static final SessionCollector createSessionCollector() {
        return new SessionCollector();
    }

    /**
     * The runnable is queued on the single-thread "CORE" networking executor and runs later, after
     * earlier tasks on it; the method returns at once with null.
     */
    public static final Void executeOnNetworkThread(Runnable runnable) {
        PoolProvider.getNetworkingSingleThreadExecutor("CORE").execute(runnable);
        return null;
    }

    public static final PreferencesUtils createPreferences(Context context) {
        return new PreferencesUtils(context, "instabug");
    }
}
