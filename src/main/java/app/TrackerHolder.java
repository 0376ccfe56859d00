package app;

/** The wallet events' tracker while app.AnalyticsTracker sends (it holds nothing of its own). */
public final class TrackerHolder {
    public static final TrackerHolder INSTANCE = new TrackerHolder();

    private TrackerHolder() {
    }
}
