package o;

import common.AppController;
import common.AppLogger;
import io.reactivex.schedulers.Schedulers;

/**
 * A part of the app's init settings, which the server hands out (/games, /init/v3). The message
 * pool refreshes it when a message changes what the server answers (the user signs out, follows
 * someone, React calls back).
 */
public abstract class InitSetting {
    /** Fetches the settings again in the background; AppController holds what comes back. */
    public void refresh() {
        new AppController().fetchSettings().subscribeOn(Schedulers.io()).subscribe(init -> { }, AppLogger::logException);
    }
}
