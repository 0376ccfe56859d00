package common;

import com.app.dream11.model.NewEvents;

import o.ScreenInfo;

/**
 * Sent when the app comes to the foreground, with the screen it shows and, when known, the link
 * and the source that opened it.
 */
public class AppLaunchEvent extends NewEvents {
    public AppLaunchEvent(ScreenInfo screen, String deepLink, String source) {
        super("AppLaunch");
        addProperty("screen", screen.getValue());
        if (deepLink != null) {
            addProperty("deepLink", deepLink);
        }
        if (source != null) {
            addProperty("source", source);
        }
    }
}
