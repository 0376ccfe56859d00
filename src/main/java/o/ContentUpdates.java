package o;

/**
 * Updates pushed to content listeners.
 */
public final class ContentUpdates {
    private ContentUpdates() {
    }

    public interface Listener {
        void onUpdate(Object value);
    }
}
