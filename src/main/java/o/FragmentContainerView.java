package o;

/**
 * The in-app survey SDK's logger as its files call it (o/ActivityTracker, the widget and its event checks): the
 * log calls' messages are gone from the tree and only the logger's lookups stand.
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
