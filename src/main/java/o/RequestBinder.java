package o;

import android.os.Binder;

/** The binder of the app's own message service, to which o/ServiceConnectionQueue hands each queued request. */
public abstract class RequestBinder extends Binder {
    abstract void send(ServiceConnectionQueue.QueuedRequest request);
}
