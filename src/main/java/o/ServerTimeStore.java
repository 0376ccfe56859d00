package o;

/**
 * The last server time that the app was given (DateTimeUtils.saveServerTime), in milliseconds;
 * 0 until one is saved.
 */
public final class ServerTimeStore {
    private static final ServerTimeStore INSTANCE = new ServerTimeStore();
    private long time;

    private ServerTimeStore() {
    }

    public static ServerTimeStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setTime(long time) {
        this.time = time;
    }

    public synchronized Long getTime() {
        return time;
    }
}
