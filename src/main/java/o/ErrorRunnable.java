/*
 * Holds a listener, a callback and an IOException together as one Runnable; running it calls only
 * the listener's valueOf and passes on neither of the other two fields.
 */
package o;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.IOException;

public final class ErrorRunnable implements Runnable {
    public final IOException error;
    public final AdsMediaSource.values listener;
    public final AdErrorReporter.Target callback;

    public ErrorRunnable(AdsMediaSource.values listener, AdErrorReporter.Target callback, IOException iOException) {
        this.listener = listener;
        this.callback = callback;
        this.error = iOException;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.valueOf();
    }
}
