/*
 * Image listener that records the wall-clock time on submit. When the final image is set, it
 * passes the elapsed milliseconds to the callback, if there is one.
 */
package o;

import android.graphics.drawable.Animatable;

/**
 * Measures how long it takes from submitting a request until the final image is set.
 */
public class TimingListener extends ImageControllerListener {

    private long startTime = -1;
    private TimingCallback callback;

    public TimingListener(TimingCallback rendererCallback) {
        this.callback = rendererCallback;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        // A repeated submit overwrites the start, so the measured duration runs from the latest
        // submit.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onFinalImageSet(
            String id,
            final Object imageInfo,
            final Animatable animatable) {
        long endTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onDurationMeasured(endTime - startTime);
        }
    }
}
