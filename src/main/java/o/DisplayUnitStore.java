/*
 * Holds the latest batch of display units parsed from a JSON array and returns them as a list or
 * by id. Every parse call empties the map first, so a new batch replaces the previous one rather
 * than merging with it.
 */
package o;

import android.text.TextUtils;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map from each unit's id (getUnitID()) to the unit; every method locks on this instance.
 */
public class DisplayUnitStore {
    final HashMap<String, CleverTapDisplayUnit> units = new HashMap<>();

    public ArrayList<CleverTapDisplayUnit> getAllUnits() {
        synchronized (this) {
            // An empty store gives null, not an empty list.
            if (this.units.isEmpty()) {
                LogUtil.verbose();
                return null;
            }
            // This is a new list over the current values, so later map changes do not alter what
            // the caller received.
            return new ArrayList<>(this.units.values());
        }
    }

    public CleverTapDisplayUnit getUnit(String str) {
        synchronized (this) {
            if (TextUtils.isEmpty(str)) {
                LogUtil.verbose();
                return null;
            }
            return this.units.get(str);
        }
    }

    public void clear() {
        synchronized (this) {
            this.units.clear();
            LogUtil.verbose();
        }
    }

    public ArrayList<CleverTapDisplayUnit> parse(JSONArray jSONArray) {
        synchronized (this) {
            // Runs before the input check, so a null or empty array also wipes the previous units.
            clear();
            if (jSONArray == null || jSONArray.length() <= 0) {
                LogUtil.verbose();
                return null;
            }
            ArrayList<CleverTapDisplayUnit> arrayList = new ArrayList<>();
            try {
                for (int i = 0; i < jSONArray.length(); i++) {
                    // A non-object element makes the cast throw, which the catch below turns into
                    // a null result.
                    CleverTapDisplayUnit values = CleverTapDisplayUnit.toDisplayUnit((JSONObject) jSONArray.get(i));
                    // Units with a non-empty getError() are logged and left out of both
                    // the map and the list.
                    if (!TextUtils.isEmpty(values.getError())) {
                        LogUtil.verbose();
                    } else {
                        // A repeated id overwrites the earlier map entry, but both units stay in
                        // the returned list.
                        this.units.put(values.getUnitID(), values);
                        arrayList.add(values);
                    }
                }
            } catch (Exception e) {
                e.getLocalizedMessage();
                LogUtil.verbose();
                // Units stored before the failing element remain in the map even though null is
                // returned.
                return null;
            }
            return arrayList.isEmpty() ? null : arrayList;
        }
    }
}
