/*
 * Immutable analytics event that carries two flag objects and exposes them as a property map for
 * reporting. The constructor rejects null flags, so getProperties, hashCode and toString can read
 * both fields without checks. getProperties turns the pair into string-keyed values, while equals
 * and hashCode compare the flag objects themselves.
 */
package o;

import app.DiffExperimentOrFeatureFlag;
import app.FeatureFlag;

import kotlin.jvm.internal.Intrinsics;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class DiffInPrefetchEvent implements AnalyticsEvent {

    private final DiffExperimentOrFeatureFlag _diff_experiment_or_feature_flag;
    private final FeatureFlag _is_feature_flag;

    public DiffInPrefetchEvent(DiffExperimentOrFeatureFlag _diff_experiment_or_feature_flag2, FeatureFlag _is_feature_flag2) {
        // A null argument throws right away, so both fields stay non-null for the object's whole
        // lifetime.
        Intrinsics.checkNotNullParameter(_diff_experiment_or_feature_flag2, "_diff_experiment_or_feature_flag");
        Intrinsics.checkNotNullParameter(_is_feature_flag2, "_is_feature_flag");
        _diff_experiment_or_feature_flag = _diff_experiment_or_feature_flag2;
        _is_feature_flag = _is_feature_flag2;
    }

    public Map<String, Object> getProperties() {
        // Each call builds a new map, so a caller that changes it does not affect this event; both
        // flag values are read through getValue() at call time.
        Map<String, Object> props = new HashMap();
        props.put("eventName", "DiffInPrefetchAndReactHome");
        props.put("diff_experiment_or_feature_flag", _diff_experiment_or_feature_flag.getValue());
        props.put("is_feature_flag", _is_feature_flag.getValue());
        return props;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffInPrefetchEvent)) {
            return false;
        }
        DiffInPrefetchEvent ti = (DiffInPrefetchEvent) obj;
        // Flags are compared as objects, not through getValue(), so equality follows the flag
        // classes' own equals.
        if (!Intrinsics.areEqual((Object) _diff_experiment_or_feature_flag, (Object) ti._diff_experiment_or_feature_flag)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) _is_feature_flag, (Object) ti._is_feature_flag)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two field hashes with the multiplier 31, over the same two fields that
        // equals compares.
        return (_diff_experiment_or_feature_flag.hashCode() * 31) + _is_feature_flag.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DiffInPrefetchAndReactHome(_diff_experiment_or_feature_flag=");
        sb.append(_diff_experiment_or_feature_flag);
        sb.append(", _is_feature_flag=");
        sb.append(_is_feature_flag);
        sb.append(')');
        return sb.toString();
    }
}
