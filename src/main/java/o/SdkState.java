package o;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.SdkManager;
import so.plotline.insights.Database.UserDatabase;

/**
 * The in-app SDK's state, one per process: the value listeners (o/ValueListenerRegistration) and the
 * SDK's user database, which o/ConditionFilterTask reads the user's events and attributes from.
 */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private final List<ValueListenerRegistration> valueListeners = new CopyOnWriteArrayList<>();

    private SdkState() {
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public List<ValueListenerRegistration> getValueListeners() {
        return valueListeners;
    }

    /**
     * The SDK's database ("event-db-4", migrated from versions 1 to 3), as core/SdkManager's
     * initDatabase opens it once on the application's context; null before the application is made.
     */
    public UserDatabase getUserDatabase() {
        Context context = ContextProvider.getContext();
        if (context != null) {
            SdkManager.getInstance().initDatabase(context);
        }
        return SdkManager.getInstance().getDatabase();
    }
}
