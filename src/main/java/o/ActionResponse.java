/*
 * Holds the result of one action: the instrument and action type it belongs to, a string
 * identifier and the typed response data. Only getters are exposed, and equality and hashing are
 * by value over all four fields, so instances can serve as map keys or be compared across calls.
 */
package o;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ActionResponse<T> {

    private ActionTypes.ActionInstrument instrument;
    private ActionTypes.ActionType action;
    private String identifier;
    private ResponseData<T> response;

    public final ActionTypes.ActionInstrument getInstrument() {
        return this.instrument;
    }

    public final ActionTypes.ActionType getAction() {
        return this.action;
    }

    @NotNull
    public final String getIdentifier() {
        return this.identifier;
    }

    @NotNull
    public final ResponseData<T> getResponse() {
        return this.response;
    }

    @NotNull
    public String toString() {
        return "ActionResponse(instrument=" + this.instrument + ", action=" + this.action + ", identifier=" + this.identifier + ", response=" + this.response + ")";
    }

    /**
     * The instrument and action are compared by reference, while the identifier and response go
     * through the null-safe Intrinsics.areEqual.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionResponse)) {
            return false;
        }
        ActionResponse<?> actionResponse = (ActionResponse) obj;
        if (this.instrument != actionResponse.instrument) {
            return false;
        }
        if (this.action != actionResponse.action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identifier, actionResponse.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, actionResponse.response)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the four field hashes with multiplier 31. For example, hashes 1, 2, 3 and 4
        // give ((1*31+2)*31+3)*31+4 = 31810. Each field is dereferenced directly, so a null field
        // throws NullPointerException here.
        return (((((this.instrument.hashCode() * 31) + this.action.hashCode()) * 31) + this.identifier.hashCode()) * 31) + this.response.hashCode();
    }
}
