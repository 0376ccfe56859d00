package o;

/**
 * The dp-to-pixel conversion of the Plotline option views (o.ViewUtils.dpToPx).
 */
public final class DpConverter {
    private DpConverter() {
    }

    public static float valueOf(int dp) {
        return ViewUtils.dpToPx(dp);
    }
}
