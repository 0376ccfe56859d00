package o;

/**
 * The in-app survey SDK's logger (o/ActivityTracker, the widget and its event checks): its calls
 * carry no messages, so it logs nothing.
 */
public final class FragmentContainerView {
    private static final FragmentContainerView INSTANCE = new FragmentContainerView();

    private FragmentContainerView() {
    }

    public static FragmentContainerView getInstance() {
        return INSTANCE;
    }

    public static FragmentContainerView values() {
        return INSTANCE;
    }
}
