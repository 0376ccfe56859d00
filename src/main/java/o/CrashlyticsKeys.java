package o;

public final class CrashlyticsKeys {
    private final CrashReporter crashlytics;

    public CrashlyticsKeys(CrashReporter crashlytics) {
        NullChecks.checkNotNull(crashlytics, "crashlytics");
        this.crashlytics = crashlytics;
    }

    /**
     * Rejects a null key or value before anything reaches the reporter.
     */
    public final void setCustomValue(String key, String value) {
        NullChecks.checkNotNull(key, "key");
        NullChecks.checkNotNull(value, "value");
        this.crashlytics.setCustomKey(key, value);
    }
}
