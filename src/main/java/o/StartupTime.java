package o;

/**
 * When the app started, on the wall clock, the elapsed-realtime clock and the uptime clock.
 */
abstract class StartupTime {
    public abstract long elapsedRealtime();

    public abstract long uptimeMillis();

    public abstract long epochMillis();
}
