package o;

/**
 * The dp-to-pixel conversion under the name that the Plotline option views call (o.ViewUtils.dpToPx).
 */
public final class FragmentActivity$HostCallbacks {
    private FragmentActivity$HostCallbacks() {
    }

    public static float valueOf(int dp) {
        return ViewUtils.dpToPx(dp);
    }
}
