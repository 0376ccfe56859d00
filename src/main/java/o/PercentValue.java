/*
 * Holds a percentage that can be written to a Bundle and read back, with -1 meaning unset.
 * toBundle writes a type marker and the float. parseBundle checks the marker and maps a stored -1
 * to the unset form. Any other stored value must pass the 0 to 100 range check.
 */
package o;

import android.os.Bundle;

public final class PercentValue extends BundledValue {
    public static final BundleConvertible.Creator<PercentValue> CREATOR = bundle -> parseBundle(bundle);
    private final float percent;

    public PercentValue() {
        // The no-argument form stores -1 to mark the value unset and skips the range check.
        this.percent = -1.0f;
    }

    public PercentValue(float f) {
        Checks.checkArgument(f >= 0.0f && f <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = f;
    }

    @Override
    public int hashCode() {
        return com.google.common.base.Objects.hashCode(this.percent);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PercentValue) {
            // Values are compared with ==, so two unset instances are equal.
            return this.percent == ((PercentValue) obj).percent;
        }
        return false;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Field 0 holds the marker 1, which parseBundle requires before it reads the percent.
        bundle.putInt(keyForField(0), 1);
        bundle.putFloat(keyForField(1), this.percent);
        return bundle;
    }

    private static PercentValue parseBundle(Bundle bundle) {
        // A missing marker reads as -1 and fails with IllegalStateException.
        com.google.common.base.Preconditions.checkState(bundle.getInt(keyForField(0), -1) == 1);
        float f = bundle.getFloat(keyForField(1), -1.0f);
        // For example, a stored 42.5 gives PercentValue(42.5). A missing or -1 percent gives the
        // unset form. A stored 150 throws from the constructor's range check.
        return f == -1.0f ? new PercentValue() : new PercentValue(f);
    }

    private static String keyForField(int i) {
        return Integer.toString(i, 36);
    }

    public static PercentValue fromBundle(Bundle bundle) {
        return parseBundle(bundle);
    }
}
