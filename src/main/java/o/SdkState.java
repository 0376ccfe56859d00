package o;

import android.content.Context;

import androidx.room.Room;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import core.Migration1To2;
import core.Migration2To3;
import core.Migration3To4;
import so.plotline.insights.Database.UserDatabase;

/**
 * The in-app SDK's state, one per process: the value listeners (o/ValueListenerRegistration) and the
 * SDK's user database, which o/ConditionFilterTask reads the user's events and attributes from.
 */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private final List<ValueListenerRegistration> valueListeners = new CopyOnWriteArrayList<>();
    private UserDatabase userDatabase;

    private SdkState() {
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public List<ValueListenerRegistration> getValueListeners() {
        return valueListeners;
    }

    /**
     * The SDK's database ("event-db-4", migrated from versions 1 to 3 as core/SdkManager's initDatabase
     * opens it), opened once on the application's context; null before the application is made.
     */
    public synchronized UserDatabase getUserDatabase() {
        Context context = ContextProvider.getContext();
        if (userDatabase == null && context != null) {
            userDatabase = Room.databaseBuilder(context, UserDatabase.class, "event-db-4")
                    .addMigrations(new Migration1To2(1, 2), new Migration2To3(2, 3), new Migration3To4(3, 4)).build();
        }
        return userDatabase;
    }
}
