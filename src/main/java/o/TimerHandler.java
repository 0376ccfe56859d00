package o;

import android.os.Handler;

/** A handler on a looper that o.TimerSource makes for scheduled work. */
public final class TimerHandler {
    private final Handler handler;

    public TimerHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
