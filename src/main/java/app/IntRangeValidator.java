/*
 * Holds an integer minimum, maximum and error message; the message is also passed to the
 * InputValidator base. isValid reports to ValidationEvents and bases its result on how minimum
 * compares with maximum.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class IntRangeValidator extends InputValidator<Integer> {
    private int maximum;
    private int minimum;
    private String message;

    /**
     * i becomes the minimum and i2 the maximum.
     */
    public IntRangeValidator(int i, int i2, String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "errorMsg");
        this.minimum = i;
        this.maximum = i2;
        this.message = str;
    }

    @Override // app.InputValidator
    public boolean isValid() {
        boolean z = this.minimum == Integer.MIN_VALUE;
        boolean z2 = this.minimum <= this.maximum;
        if (z) {
            ValidationEvents.notifyInvalid();
        } else if (z2) {
            ValidationEvents.notifyInvalid();
        }
        if (!z2) {
            return true;
        }
        return false;
    }
}
