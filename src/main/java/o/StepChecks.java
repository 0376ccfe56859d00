/*
 * Argument check for steps: when the condition passed in is false, it throws
 * IllegalArgumentException naming the step.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

class StepChecks {
    /**
     * The boolean is a condition the caller has already evaluated. For example, false with step -2
     * throws "Step must be positive, was: -2.".
     */
    public static final void requirePositive(boolean $this$requirePositive, Number step) {
        Intrinsics.checkNotNullParameter(step, "step");
        if (!$this$requirePositive) {
            StringBuilder builder = new StringBuilder();
            builder.append("Step must be positive, was: ");
            builder.append(step);
            builder.append('.');
            throw new IllegalArgumentException(builder.toString());
        }
    }

    public StepChecks() {
    }
}
