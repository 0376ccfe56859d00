package o;

/**
 * Stand-in for the in-app survey SDK's core as o/SaveRecordTask names it: the holder of the SDK's
 * database. The SDK is not started natively here (its core, core/SdkManager.java, is not built),
 * so no database is open: getDatabase() answers null, which the task treats as "nothing to save
 * to yet". Only the members that first-commit files call.
 */
public final class RecordStorage {
    private static final RecordStorage INSTANCE = new RecordStorage();

    /** The SDK's database, as far as the task uses it: its record store. */
    public interface Database {
        KeyValueRecordStore recordStore();
    }

    private RecordStorage() {
    }

    public static RecordStorage getInstance() {
        return INSTANCE;
    }

    public Database getDatabase() {
        return null;
    }
}
