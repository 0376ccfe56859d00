package o;

/**
 * The analytics switches that o.AnalyticsEventTracker reads. This build has no setting that turns
 * event tracking off, so tracking is on.
 */
public final class AnalyticsSettings {
    private AnalyticsSettings() {
    }

    public static Boolean isTrackingEnabled() {
        return Boolean.TRUE;
    }
}
