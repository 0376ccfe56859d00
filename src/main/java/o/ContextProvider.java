package o;

import android.content.Context;
import com.app.dream11.dream11.DreamApplication;

/** The application's context for code that has none handed in (o/DpCacheProvider); null before the application is made. */
public final class ContextProvider {
    public static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static Context getContext() {
        DreamApplication application = DreamApplication.getInstance();
        return application == null ? null : application.getApplicationContext();
    }
}
