package o;

import com.app.dream11.dream11.messagepool.NotifyType;

/**
 * A message of the app's message pool: its kind decides which listeners receive it.
 */
public class NotifyEvent {
    private final NotifyType notifyType;

    public NotifyEvent(NotifyType notifyType) {
        this.notifyType = notifyType;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }

    public NotifyType type() {
        return notifyType;
    }
}
