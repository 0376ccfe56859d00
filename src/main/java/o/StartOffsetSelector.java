package o;

public final class StartOffsetSelector extends WrappingTimeline {
    private final AdPlaybackInfo timing;

    /**
     * The wrapped timeline must have exactly one period and one window, or checkState fails.
     */
    public StartOffsetSelector(MediaTimeline timeline, AdPlaybackInfo adPlaybackInfo) {
        super(timeline);
        boolean z;
        boolean z2;
        if (timeline.periodCount() == 1) {
            z = true;
        } else {
            z = false;
        }
        com.google.common.base.Preconditions.checkState(z);
        if (timeline.windowCount() == 1) {
            z2 = true;
        } else {
            z2 = false;
        }
        com.google.common.base.Preconditions.checkState(z2);
        this.timing = adPlaybackInfo;
    }

    @Override // o.WrappingTimeline
    public MediaTimeline.PeriodInfo getPeriod(int i, MediaTimeline.PeriodInfo period, boolean z) {
        wrapped.getPeriod(i, period, z);
        // an unset duration falls back to the content duration
        long durationUs = period.durationUs;
        if (durationUs == -9223372036854775807L) {
            durationUs = this.timing.contentDurationUs;
        }
        // Every period gets the same ad timing. The id, uid, window index, position and
        // placeholder flag are copied from the wrapped period.
        period.set(period.id, period.uid, period.windowIndex, durationUs, period.positionInWindowUs(), this.timing, period.placeholder);
        return period;
    }
}
