package o;

/** Boolean helpers (o.AnalyticsEventTracker): a null Boolean counts as false. */
public final class BooleanExt {
    private BooleanExt() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
