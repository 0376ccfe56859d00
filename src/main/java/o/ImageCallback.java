package o;

import android.graphics.drawable.Drawable;

/**
 * Target of an image load that holds its current LoadRequest and is notified of load start,
 * failure, clearing and a ready resource.
 */
public interface ImageCallback<R> extends TrustedWebActivityCallback {
    LoadRequest getRequest();

    void getSize(TrustedWebActivityServiceConnection$ActiveNotificationsArgs trustedWebActivityServiceConnection$ActiveNotificationsArgs);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(R r, TrustedWebActivityServiceConnection$NotificationsEnabledArgs<? super R> trustedWebActivityServiceConnection$NotificationsEnabledArgs);

    void removeCallback(TrustedWebActivityServiceConnection$ActiveNotificationsArgs trustedWebActivityServiceConnection$ActiveNotificationsArgs);

    void setRequest(LoadRequest request);
}
