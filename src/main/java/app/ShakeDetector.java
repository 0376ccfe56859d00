/*
 * Listens to sensor events, converts the three axis readings into total acceleration in units of
 * standard gravity, and calls the registered callback when that value passes a threshold. Each
 * entry point returns early when Guard.isActive(this) is true, and passes any Throwable to
 * Guard.handle instead of letting it escape.
 */
package app;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector
implements SensorEventListener {
    /**
     * Stays null until setListener is called; while it is null, sensor events are ignored.
     */
    private ShakeCallback listener;

    public final void setListener(ShakeCallback shakeCallback) {
        if (Guard.isActive(this)) {
            return;
        }
        try {
            this.listener = shakeCallback;
        }
        catch (Throwable throwable) {
            Guard.handle(throwable, this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (Guard.isActive(this)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(sensorEvent, "event");
            ShakeCallback callback = this.listener;
            if (callback != null) {
                // Reads the first three values as x, y and z; an event with fewer values throws,
                // and the exception goes to Guard.handle.
                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];
                float gravity = SensorManager.GRAVITY_EARTH;
                double gx = x / gravity;
                double gy = y / gravity;
                double gz = z / gravity;
                // For example, a reading of (0, 0, 9.81) gives about 1.0 g, while (20, 15, 10)
                // gives sqrt(725)/9.81 ≈ 2.75 and triggers the callback.
                double force = Math.sqrt(gx * gx + gy * gy + gz * gz);
                // Total acceleration above 2.3 g counts as a shake.
                if (force > 2.3) {
                    callback.onShake();
                }
            }
        }
        catch (Throwable throwable) {
            Guard.handle(throwable, this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (Guard.isActive(this)) {
            return;
        }
        try {
            // An accuracy change is only checked for null; the accuracy value is never used.
            Intrinsics.checkNotNullParameter(sensor, "sensor");
        }
        catch (Throwable throwable) {
            Guard.handle(throwable, this);
        }
    }

    public static interface ShakeCallback {
        public void onShake();
    }
}
