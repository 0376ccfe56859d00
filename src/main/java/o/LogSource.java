package o;

/** Where a log line of the data highway comes from. */
public final class LogSource {
    private final String value;

    public LogSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
