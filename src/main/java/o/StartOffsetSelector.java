/*
 * Forwards a single-period, single-window Timeline but attaches the stored AdPlaybackState to
 * every period it hands out.
 */
package o;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.common.C;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class StartOffsetSelector extends ForwardingTimeline {
    private final AdPlaybackState timing;

    public StartOffsetSelector(Timeline timeline, AdPlaybackState adPlaybackInfo) {
        super(timeline);
        boolean z;
        boolean z2;
        // Preconditions.checkState throws IllegalStateException for any timeline that does not
        // have exactly one period and exactly one window.
        if (timeline.getPeriodCount() == 1) {
            z = true;
        } else {
            z = false;
        }
        com.google.common.base.Preconditions.checkState(z);
        if (timeline.getWindowCount() == 1) {
            z2 = true;
        } else {
            z2 = false;
        }
        com.google.common.base.Preconditions.checkState(z2);
        this.timing = adPlaybackInfo;
    }

    @Override // media3's ForwardingTimeline
    public Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        timeline.getPeriod(i, period, z);
        // an unset duration falls back to the content duration
        long durationUs = period.durationUs;
        if (durationUs == C.TIME_UNSET) {
            durationUs = this.timing.contentDurationUs;
        }
        // The id, uid, window index, position in window and placeholder flag are kept from the
        // wrapped period; for example, an unset duration with a contentDurationUs of 30000000
        // yields a period 30000000 long.
        period.set(period.id, period.uid, period.windowIndex, durationUs, period.getPositionInWindowUs(), this.timing, period.isPlaceholder);
        return period;
    }
}
