/*
 * Immutable value holding a rating dialog's end timestamp, its duration and an optional keyboard
 * duration, with equals, hashCode and toString covering all three fields.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class RatingDialogData {
    private final long endTimeStampMicros;

    private final long dialogDurationMicros;

    @Nullable
    private final Long keyboardDurationMicros;

    public RatingDialogData(long endTimeStampMicros, long dialogDurationMicros,
                            @Nullable Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public final long getDialogDurationMicros() {
        return this.dialogDurationMicros;
    }

    public final long getEndTimeStampMicros() {
        return this.endTimeStampMicros;
    }

    @Nullable
    public final Long getKeyboardDurationMicros() {
        return this.keyboardDurationMicros;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RatingDialogData)) return false;
        RatingDialogData that = (RatingDialogData) other;
        if (this.endTimeStampMicros != that.endTimeStampMicros) return false;
        if (this.dialogDurationMicros != that.dialogDurationMicros) return false;
        // Objects.equals treats two null keyboard durations as equal.
        if (!Objects.equals(this.keyboardDurationMicros, that.keyboardDurationMicros)) return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier; a null keyboard duration adds 0, which
        // keeps hashCode consistent with equals.
        int result = Long.hashCode(this.endTimeStampMicros);
        result = 31 * result + Long.hashCode(this.dialogDurationMicros);
        Long keyboardDuration = this.keyboardDurationMicros;
        result = 31 * result + (keyboardDuration == null ? 0 : keyboardDuration.hashCode());
        return result;
    }


    @Override
    public String toString() {
        return "RatingDialogData(endTimeStampMicros=" + this.endTimeStampMicros + ", dialogDurationMicros=" + this.dialogDurationMicros + ", keyboardDurationMicros=" + this.keyboardDurationMicros + ')';
    }

}
