/*
 * Glide-style image target contract: it holds its load request through setRequest and getRequest,
 * adds and removes size-ready callbacks, gets start, failure and clear events with optional
 * drawables, and gets the loaded resource with its transition.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageCallback<R> extends LifecycleListener {
    LoadRequest getRequest();

    void getSize(SizeReadyCallback trustedWebActivityServiceConnection$ActiveNotificationsArgs);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(R r, Transition<? super R> trustedWebActivityServiceConnection$NotificationsEnabledArgs);

    void removeCallback(SizeReadyCallback trustedWebActivityServiceConnection$ActiveNotificationsArgs);

    void setRequest(LoadRequest request);
}
