package app;

/**
 * Where a user's session log lines go (app.LogFile keeps one store per user).
 */
public interface LogStore {
    void write(long timestamp, String message);

    byte[] read();

    void clear();

    String getName();

    void close();
}
