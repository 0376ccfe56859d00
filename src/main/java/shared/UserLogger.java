package shared;

/**
 * Writes a line to the user's log, which the user can export and share.
 */
public interface UserLogger {
    void log(String message);
}
