/*
 * Holds the mutable state of one notification for the UI layer: title and text, the large icon,
 * the intents used on tap and on dismissal, and whether it is ongoing or already dismissed. The
 * fields are public and also reachable through plain getters and setters, so both routes change
 * the same state. Writes are neither validated nor reported to observers.
 */
package o;

import android.app.PendingIntent;

import androidx.lifecycle.ViewModel;

import model.LargeIcon;

public class NotificationViewModel extends ViewModel {
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;
    public boolean dismissed;
    public LargeIcon largeIcon;
    public boolean ongoing;
    public String text;
    public String title;

    /**
     * Both flags start false, while the strings, the icon and the intents stay null until they are
     * set.
     */
    public NotificationViewModel() {
        this.dismissed = false;
        this.ongoing = false;
    }

    public String getText() {
        return this.text;
    }

    public boolean isDismissed() {
        return this.dismissed;
    }

    public PendingIntent getDeleteIntent() {
        return this.deleteIntent;
    }

    public boolean isOngoing() {
        return this.ongoing;
    }

    public LargeIcon getLargeIcon() {
        return this.largeIcon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public PendingIntent getContentIntent() {
        return this.contentIntent;
    }

    public void setDeleteIntent(final PendingIntent deleteIntent) {
        this.deleteIntent = deleteIntent;
    }

    public void setContentIntent(final PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public void setDismissed(final boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setOngoing(final boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setLargeIcon(final LargeIcon largeIcon) {
        this.largeIcon = largeIcon;
    }
}
