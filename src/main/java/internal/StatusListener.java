package internal;

/**
 * Told of a status: its text, code, a flag and an extra text (internal.StatusRecorder keeps the
 * latest code).
 */
public interface StatusListener {
    void onStatus(String text, int code, boolean flag, String extra);
}
