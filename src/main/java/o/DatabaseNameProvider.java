/*
 * Supplies the SQLite database name from StorageModule.databaseName as an injectable dependency.
 * get, databaseName and provideDatabaseName all reach that one call, which throws
 * NullPointerException with a message if it returns null. getInstance returns the single instance
 * that InstanceHolder creates on first use.
 */
package o;

public final class DatabaseNameProvider implements DependencyFactory {
    @Override // o.DependencyFactory
    public Object get() {
        return databaseName();
    }

    public static String databaseName() {
        return provideDatabaseName();
    }

    public static DatabaseNameProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideDatabaseName() {
        return dagger.internal.Preconditions.checkNotNull(StorageModule.databaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    static final class InstanceHolder {
        private static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();
    }
}
