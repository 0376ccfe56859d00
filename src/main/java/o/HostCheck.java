package o;

import android.util.Log;

/** Told when a story is tapped in a host that can't show the story dialog (not a FragmentActivity). */
public final class HostCheck {
    private HostCheck() {
    }

    public static void onUnsupportedHost() {
        Log.w("Plotline", "Stories need a FragmentActivity host");
    }
}
