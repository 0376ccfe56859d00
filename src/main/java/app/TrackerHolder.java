package app;

/** The wallet events' tracker as app.AnalyticsTracker names it while it sends (it holds nothing of its own). */
public final class TrackerHolder {
    public static final TrackerHolder INSTANCE = new TrackerHolder();

    private TrackerHolder() {
    }
}
