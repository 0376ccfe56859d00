/*
 * Collects six EventTimeMetricCapture slots for one composable, filled by index through
 * setCapture. isComplete reports true only once every slot is non-null. equals and hashCode use
 * the composable name alone, so two models for the same name are equal whatever captures they
 * hold.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import java.util.Objects;

public final class ComposeSpansModel {
    /**
     * The size is fixed at six, and isComplete hard-codes the same 6, so both must change
     * together.
     */
    private final EventTimeMetricCapture[] captures = new EventTimeMetricCapture[6];
    private final String composableName;

    public ComposeSpansModel(String composableName) {
        this.composableName = composableName;
    }

    public final String getComposableName() {
        return this.composableName;
    }

    public final void setCapture(int index, EventTimeMetricCapture value) {
        // Indexes outside 0..5, such as -1 or 6, are ignored without error. Passing a null value
        // empties a slot, making the model incomplete again.
        if (index >= 0) {
            EventTimeMetricCapture[] eventTimeMetricCaptureArr = this.captures;
            if (index < eventTimeMetricCaptureArr.length) {
                eventTimeMetricCaptureArr[index] = value;
            }
        }
    }

    /**
     * Returns the backing array itself, so writes through it change this model.
     */
    public final EventTimeMetricCapture[] getCaptures() {
        return this.captures;
    }

    public final boolean isComplete() {
        EventTimeMetricCapture[] captures = this.captures;
        int i = 0;
        while (true) {
            if (i >= 6) {
                return true;
            }
            if (captures[i] == null) {
                return false;
            }
            i++;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeSpansModel)) {
            return false;
        }
        return Objects.equals(this.composableName, ((ComposeSpansModel) obj).composableName);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException for a null composableName, although equals accepts one.
        return this.composableName.hashCode();
    }

    @Override
    public String toString() {
        return "ComposeSpansModel(composableName=" + this.composableName + ')';
    }
}
