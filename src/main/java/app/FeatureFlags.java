/*
 * Abstract flag store offering typed lookups by key, bulk loading of flag values tagged with a
 * source, and a static helper that fills in default arguments for boolean lookups.
 */
package app;

import com.dream.sports.feature.constants.FlagSource;
import java.util.HashMap;

public abstract class FeatureFlags {
    public abstract double getDouble(String str, String str2, boolean z);

    public abstract FlagValue getFlagValue(String str);

    public abstract HashMap<String, FlagInfo> getAllFlags();

    public abstract long getLong(String str, String str2, boolean z);

    public abstract String getString(String str, String str2, boolean z);

    public abstract void setSource(FlagSource source);

    public abstract void load(HashMap<String, FlagValue> hashMap, FlagSource source);

    public abstract boolean getBooleanFlag(String str, String str2, boolean z);

    public static boolean getBooleanFlag$default(FeatureFlags flags, String str, String str2, boolean z, int i, Object obj) {
        // A non-null marker signals a super call with defaults, which this helper cannot serve.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanFlag");
        }
        // Each mask bit marks an omitted argument: with i = 6 the call becomes getBooleanFlag(str,
        // "value", false). The first argument has no default.
        if ((i & 2) != 0) {
            str2 = "value";
        }
        if ((i & 4) != 0) {
            z = false;
        }
        return flags.getBooleanFlag(str, str2, z);
    }
}
