package o;

import android.content.Context;

/**
 * Each method supplies one storage value. NamedValue names tell apart values of the same type,
 * such as the two Strings.
 */
public abstract class StorageModule {
    static StoreConfig eventContext() {
        return StoreConfig.DEFAULT;
    }

    @NamedValue(name = "SCHEMA_VERSION")
    static int schemaVersion() {
        return Schema.VERSION;
    }

    @NamedValue(name = "PACKAGE_NAME")
    @SingleInstance
    static String packageName(Context context) {
        return context.getPackageName();
    }

    @NamedValue(name = "SQLITE_DB_NAME")
    static String databaseName() {
        return "com.google.android.datatransport.events";
    }
}
