/*
 * An immutable event payload holding a timestamp, an install referrer and a flag, all required to
 * be non-null. toMap flattens them into a map under snake_case keys plus a fixed eventName entry.
 * equals, hashCode and toString all use the same three fields in the same order. So two instances
 * built from equal field objects compare equal, hash alike and print alike.
 */
package o;

import app.ActualTimestamp;
import app.CtFlag;
import app.EventPayload;
import app.InstallReferrer;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event payload reported under the name "MetaInstallReferrer".
 */
public final class MetaInstallReferrer implements EventPayload {
    private final ActualTimestamp actualTimestamp;
    private final InstallReferrer installReferrer;
    private final CtFlag isCt;


    public MetaInstallReferrer(ActualTimestamp _actual_timestamp, InstallReferrer _install_referrer, CtFlag _is_ct) {
        // Each check throws before any field is assigned, so hashCode can dereference the fields
        // without null checks.
        Intrinsics.checkNotNullParameter(_actual_timestamp, "_actual_timestamp");
        Intrinsics.checkNotNullParameter(_install_referrer, "_install_referrer");
        Intrinsics.checkNotNullParameter(_is_ct, "_is_ct");
        actualTimestamp = _actual_timestamp;
        installReferrer = _install_referrer;
        isCt = _is_ct;
    }

    @Override
    public Map<String, Object> toMap() {
        // A HashMap, so key order is not preserved. Each value is what the wrapper's accessor
        // returns at call time, not the wrapper itself.
        Map out = new HashMap();
        out.put("eventName", "MetaInstallReferrer");
        out.put("actual_timestamp", this.actualTimestamp.get());
        out.put("install_referrer", this.installReferrer.getReferrer());
        out.put("is_ct", this.isCt.getValue());

        return out;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MetaInstallReferrer)) return false;
        MetaInstallReferrer that = (MetaInstallReferrer) obj;

        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.actualTimestamp, that.actualTimestamp)) return false;
        if (!Intrinsics.areEqual(this.installReferrer, that.installReferrer)) return false;
        return Intrinsics.areEqual(this.isCt, that.isCt);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier combination over the fields that equals compares, which keeps
        // equal objects hashing alike.
        int result = actualTimestamp.hashCode();
        result = result * 31 + installReferrer.hashCode();
        result = result * 31 + isCt.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        // The labels use the constructor's parameter names, underscores included, rather than the
        // field names.
        out.append("MetaInstallReferrer(_actual_timestamp=").append(this.actualTimestamp);
        out.append(", _install_referrer=").append(this.installReferrer);
        out.append(", _is_ct=").append(this.isCt);
        out.append(')');
        return out.toString();
    }


}
