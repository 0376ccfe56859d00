package shared;

/**
 * The app's event bus, for Java callers: greenrobot EventBus's default bus, which the screens
 * register with.
 */
public final class EventBus {
    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
