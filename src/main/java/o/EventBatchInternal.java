/*
 * Holds a JSON array of events that Gson writes under the key "batch", with equality and hashing
 * taken from that array.
 */
package o;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import kotlin.jvm.internal.Intrinsics;

public final class EventBatchInternal {
    @SerializedName(value = "batch")
    private final JSONArray events;

    public EventBatchInternal(JSONArray array) {
        // The primary constructor rejects a null array, so every instance it builds holds one.
        Intrinsics.checkNotNullParameter(array, "events");
        this.events = array;
    }

    // Bit 0 of the mask selects an empty array in place of the given one.
    public EventBatchInternal(JSONArray array, int i) {
        // With bit 0 set the argument is ignored; for example (null, 1) yields an empty batch,
        // while (null, 0) passes null on and is rejected by the primary constructor.
        this((i & 1) != 0 ? new JSONArray() : array);
    }

    public EventBatchInternal() {
        // Mask 1 makes the no-argument constructor always start from a fresh empty JSONArray.
        this((JSONArray) null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EventBatchInternal) || !Intrinsics.areEqual(this.events, ((EventBatchInternal) obj).events)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        JSONArray jsonArray = this.events;
        // The null branch returns 0.
        if (jsonArray != null) {
            return jsonArray.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "EventBatchInternal(events=" + this.events + ")";
    }
}
