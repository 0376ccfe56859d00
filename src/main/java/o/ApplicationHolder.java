/*
 * Keeps one process-wide Application reference in a static field. setApplication stores a non-null
 * value, and getApplication returns it, or null before anything has been set.
 */
package o;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationHolder {
    public static final ApplicationHolder INSTANCE;
    private static Application application;
    static {
        INSTANCE = new ApplicationHolder();
    }
    
    private ApplicationHolder() {
        super();
    }
    
    public static void setApplication(Application application) {
        Intrinsics.checkNotNullParameter((Object)application, "application");
        // Each call replaces the earlier value.
        ApplicationHolder.application = application;
    }
    
    public static Application getApplication() {
        return ApplicationHolder.application;
    }
}
