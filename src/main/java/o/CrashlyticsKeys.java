/*
 * Passes string key-value pairs to a crash reporter's setCustomKey. Intrinsics checks reject a
 * null reporter, key or value before anything is delegated.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsKeys {
    private final CrashReporter crashlytics;

    public CrashlyticsKeys(CrashReporter crashlytics) {
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.crashlytics = crashlytics;
    }

    public final void setCustomValue(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.crashlytics.setCustomKey(key, value);
    }
}
