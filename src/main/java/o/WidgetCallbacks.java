package o;

/** The callbacks of a view that o/ViewBuilder builds. */
public final class WidgetCallbacks {
    private WidgetCallbacks() {
    }

    /** An event of the view: its type, url, the element's position and name, its value, and whether it is required or in error. */
    public interface EventListener {
        void onEvent(String type, String url, String position, String name, String value, boolean isRequired, boolean isError);
    }
}
