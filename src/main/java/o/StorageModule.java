package o;

import android.content.Context;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Each method supplies one storage value. Named names tell apart values of the same type,
 * such as the two Strings.
 */
public abstract class StorageModule {
    static StorageConfig eventContext() {
        return StorageConfig.DEFAULT;
    }

    @Named("SCHEMA_VERSION")
    static int schemaVersion() {
        return Schema.VERSION;
    }

    @Named("PACKAGE_NAME")
    @Singleton
    static String packageName(Context context) {
        return context.getPackageName();
    }

    @Named("SQLITE_DB_NAME")
    static String databaseName() {
        return "com.google.android.datatransport.events";
    }
}
