package common;

/**
 * The user's session with the app: when it last came to the foreground and when its first
 * screen loaded.
 */
public class Session {
    private final Device device;
    private final AppService appService;
    private volatile long resumedAt;
    private volatile long screenLoadedAt;

    public Session(Device device, AppService appService) {
        this.device = device;
        this.appService = appService;
    }

    public void resume() {
        resumedAt = System.currentTimeMillis();
    }

    /** Starts the session again: the next screen load counts from now. */
    public void refresh() {
        resumedAt = System.currentTimeMillis();
        screenLoadedAt = 0L;
    }

    public void onScreenLoaded() {
        if (screenLoadedAt == 0L) {
            screenLoadedAt = System.currentTimeMillis();
        }
    }
}
