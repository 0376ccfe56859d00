package o;

import android.os.Bundle;

/**
 * The React screen (route) that a transparent activity opens with.
 */
public final class TransitionType {
    private final String route;

    public TransitionType(String route) {
        this.route = route;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("route", route);
        return bundle;
    }
}
