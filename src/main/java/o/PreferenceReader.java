package o;

/** The key-value store that o.CheckResult's default-argument bridges read. */
public interface PreferenceReader {
    int getInt(String key, int defaultValue);

    long values(String key, long defaultValue);

    String InstrumentAction(String key, String defaultValue);

    boolean InstrumentAction(String key, boolean defaultValue);
}
