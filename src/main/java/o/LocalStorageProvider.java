/*
 * Supplies key-value storage objects built from a context and a database config, creating each one
 * lazily and caching it on the instance. The table, the storage and the storage adapter, which
 * wraps that storage, are each created on first request under the instance lock. loadJson reads an
 * asset and parses it with Gson. setEnabled records the flag and forwards it to the storage,
 * creating the storage if needed.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.KeyEvent;

import com.app.dream11.core.device.store.database.KeyValueDBTable;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class LocalStorageProvider implements StorageProvider {

    private String label;
    private static int counter = 1;
    private static int lastIndex = 0;
    final private Context context;
    final private DatabaseConfig res;
    final private DatabaseHelper databaseHelper;
    private boolean enabled = false;
    /**
     * volatile lets getStorage and getStorageAdapter read these fields outside the lock in
     * double-checked initialization and still see a fully constructed object.
     */
    private volatile DefaultKeyValueStorage storage;
    private volatile KeyValueStorageAdapter storageAdapter;
    private KeyValueTable keyValueTable;

    public LocalStorageProvider(Context context, DatabaseConfig res, String label) {
        this.context = context;
        this.res = res;
        // The helper is built eagerly, but no database is opened until getKeyValueTable asks for a
        // writable one.
        this.databaseHelper = new DatabaseHelper(this.context, this.res);
        this.label = label;
    }

    @Override
    public KeyValueTable getKeyValueTable() {
        // The whole method holds the lock, so concurrent first calls open the writable database
        // once and share one table.
        synchronized (this) {
            if (keyValueTable == null) {
                keyValueTable = new KeyValueDBTable(databaseHelper.getWritableDatabase(), res);
            }
            return keyValueTable;
        }
    }

    @Override
    public KeyValueStorage getStorage() {
        // The first check skips locking once storage exists; the second check, under the lock,
        // stops two threads that both saw null from creating two instances.
        if (storage == null) {
            synchronized (this) {
                if (storage == null) {
                    // The storage takes the enabled value current at creation; later changes reach
                    // it through setEnabled.
                    storage = new DefaultKeyValueStorage(context, res, enabled, label);
                }
            }
        }

        return storage;
    }

    @Override
    public StorageAdapter getStorageAdapter() {
        if (storageAdapter == null) {
            // getStorage is called before the lock is taken; it locks the same monitor itself,
            // which is reentrant.
            final KeyValueStorage realKVStorage = getStorage();
            synchronized (this) {
                if (storageAdapter == null) {
                    storageAdapter = new KeyValueStorageAdapter(realKVStorage);
                }
            }
        }
        return storageAdapter;
    }

    @Override
    public <T> T loadJson(String path, Class<T> type) {
        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = null;
            try {
                // The asset is opened through a helper class that is resolved at runtime.
                is = (InputStream) ((Class<?>) ClassResolver.resolve(
                        (char) (1 - Long.signum(android.os.Process.getElapsedCpuTime())),
                        KeyEvent.keyCodeFromString(""),
                        9 - Long.signum(android.os.Process.getElapsedCpuTime())))
                        .getMethod("valueOf", AssetManager.class, String.class)
                        .invoke(null, new Object[] { assetManager, path });
            } catch (Throwable thrown) {
                // Reflection wraps the target's exception in an InvocationTargetException, so the
                // cause, when present, is rethrown unchanged.
                Throwable cause;
                cause = thrown.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(thrown);
            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 before Gson maps the JSON onto the requested type.
            String json = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            T result = gson.fromJson(json, type);
            try {
                int next = counter + 121;
                lastIndex = next % 128;
                int parity = next % 2;
                return result;
            } catch (Exception e) {
                throw e;
            }
        } catch (IOException ex) {
            // An open or read failure is printed and reported as null, so callers must handle a
            // null result.
            ex.printStackTrace();
            return null;
        }
    }


    @Override
    public void setEnabled(boolean enable) {
        // The flag is stored first so that, if this call creates the storage, it starts with the
        // new value; the setEnabled call then also applies it.
        this.enabled = enable;
        getStorage().setEnabled(enable);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
