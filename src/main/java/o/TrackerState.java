package o;

import android.content.res.TypedArray;

/**
 * The value a tracking view was given in its layout (PerformanceTrackerViewAttr), kept until the
 * view has drawn with it once.
 */
public final class TrackerState {
    private String storedValue;

    public void init(TypedArray typedArray) {
        storedValue = typedArray.getString(R.styleable.PerformanceTrackerViewAttr_trackerValue);
        typedArray.recycle();
    }

    public String getStoredValue() {
        return storedValue;
    }

    public void clearStoredValue() {
        storedValue = null;
    }
}
