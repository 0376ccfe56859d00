/*
 * Manages entries in a key-value store whose keys start with a PERSTTL segment. It lists those
 * keys, reads their non-empty string values into a map, and removes them. Both values and
 * isAvailable first call valueOf for the current key list, then read or remove each key through
 * the same injected storage.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import common.KeyValueStorage;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import runtime.Result;
import kotlin.jvm.internal.Intrinsics;

public final class StorageRepository implements ChecksSdkIntAtLeast {
    private final KeyValueStorage storage;

    public StorageRepository(KeyValueStorage storage) {
        // A null storage fails here with an exception instead of at first use.
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    @Override
    public HashMap<String, String> values() {
        ArrayList<String> keys = valueOf();
        HashMap<String, String> hashMap = new HashMap<>();
        for (String str : keys) {
            KeyValueStorage keyValueStorage = this.storage;
            Intrinsics.checkNotNull((Object) str, "key");
            // With a null default, absent keys come back null and are dropped along with empty
            // strings; for example, PERSTTL::a → "x" and PERSTTL::b → "" give a one-entry map.
            String value = keyValueStorage.getString(str, null);
            CharSequence charSequence = value;
            boolean empty = true;
            if (charSequence != null) {
                if (charSequence.length() != 0) {
                    empty = false;
                }
            }
            if (!empty) {
                hashMap.put(str, value);
            }
        }
        return hashMap;
    }

    // Keys of the form "PERSTTL::..."
    @Override
    public ArrayList<String> valueOf() {
        String[] storedKeys = this.storage.getAllKeys();
        List<String> list = null;
        if (storedKeys != null) {
            ArrayList arrayList = new ArrayList();
            for (String str : storedKeys) {
                // A limit of 0 means no limit; "PERSTTL::" splits into ["PERSTTL", ""] and is
                // kept, while a bare "PERSTTL" gives a single part and is skipped.
                List<String> parts = StringsKt.split(str, new String[]{"::"}, false, 0);
                if (parts.size() > 1 && Intrinsics.areEqual(parts.get(0), "PERSTTL")) {
                    arrayList.add(str);
                }
            }
            list = arrayList;
        }
        if (list == null) {
            // A null key array from storage yields an empty list instead of null.
            list = CollectionsKt.emptyList();
        }
        return new ArrayList<>(list);
    }

    // Removes every key; stops at the first one that fails
    @Override
    public boolean InstrumentAction(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "keys");
        Iterable<String> iterable = arrayList;
        // An empty list returns true at once, without any storage calls.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (String str : iterable) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                this.storage.remove(str);
                result = Result.constructor_impl(UnitValue.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                // Any throwable from remove becomes a failure result; keys removed before it stay
                // removed when false is returned.
                result = Result.constructor_impl(PopupMenuCompat.InstrumentAction(th));
            }
            if (Result.isFailure_impl(result)) {
                return false;
            }
        }
        return true;
    }

    @Override
    // ChecksSdkIntAtLeast.isAvailable: clears every PERSTTL key; true when all were removed.
    public boolean isAvailable() {
        return InstrumentAction(valueOf());
    }
}
