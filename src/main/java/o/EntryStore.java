/*
 * Holds a Context for subclasses that bind and return one StoredEntry.
 */
package o;

import android.content.Context;

abstract class EntryStore {
    protected final Context context;

    abstract void bind(StoredEntry entry);

    abstract StoredEntry getEntry();

    EntryStore(Context context) {
        this.context = context;
    }
}
