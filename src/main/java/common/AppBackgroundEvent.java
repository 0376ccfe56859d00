package common;

import com.app.dream11.model.NewEvents;

import o.ScreenInfo;

/**
 * Sent when the last started activity stops, with the screen the app was on and, when known, how
 * long it was in the foreground.
 */
public class AppBackgroundEvent extends NewEvents {
    public AppBackgroundEvent(ScreenInfo screen, Long foregroundMillis) {
        super("AppBackground");
        addProperty("screen", screen.getValue());
        if (foregroundMillis != null) {
            addProperty("foregroundMillis", foregroundMillis);
        }
    }
}
