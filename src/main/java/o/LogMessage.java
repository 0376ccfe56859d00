package o;

/** The text of a log line that the data highway carries. */
public final class LogMessage {
    private final String value;

    public LogMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
