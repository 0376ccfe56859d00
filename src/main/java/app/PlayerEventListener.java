/*
 * Callback contract for playback events, such as metadata, seeks, timeline and size changes,
 * errors and repeat-mode changes, plus two value types those callbacks carry. PositionInfo is an
 * immutable snapshot of a playback position across windows and periods, compared by all of its
 * fields. ColorMap pairs a FlagSet of event keys with the PositionInfo for each key. At
 * construction it copies only the keys the flag set names into its own array, so later changes to
 * the array passed in do not reach it.
 */
package app;

import android.util.SparseArray;

import androidx.media3.common.PlaybackException;

public interface PlayerEventListener {
    void onMetadata(Metadata metadata);

    void onSeek(PositionInfo oldPosition, int reason, long eventTimeMs);

    void onTimelineChanged(PositionInfo oldPosition, PlaybackUpdate timeline);

    void onPlayerError(PlaybackException error);

    void onSurfaceSizeChanged(PlaybackUpdate surfaceSizeChanged);

    void onPositionDiscontinuity(PlayerState oldState, ColorMap newState);

    void onVideoSizeChanged(VideoSize videoSize);

    void onRepeatModeChanged(int repeatMode);

    /**
     * All fields are public and final, and equals and hashCode both cover all ten. Two snapshots
     * are equal only if every index, time and window or period reference matches.
     */
    final class PositionInfo {
        public final WindowInfo window;
        public final int windowIndex;
        public final long startUs;
        public final PeriodSource.PeriodId period;
        public final long positionUs;
        public final long contentDurationUs;
        public final WindowInfo nextWindow;
        public final int nextWindowIndex;
        public final PeriodSource.PeriodId nextPeriod;
        public final long durationUs;

        public PositionInfo(long startUs, WindowInfo window, int windowIndex, PeriodSource.PeriodId period, long positionUs, WindowInfo nextWindow, int nextWindowIndex, PeriodSource.PeriodId nextPeriod, long durationUs, long contentDurationUs) {
            this.startUs = startUs;
            this.window = window;
            this.windowIndex = windowIndex;
            this.period = period;
            this.positionUs = positionUs;
            this.nextWindow = nextWindow;
            this.nextWindowIndex = nextWindowIndex;
            this.nextPeriod = nextPeriod;
            this.durationUs = durationUs;
            this.contentDurationUs = contentDurationUs;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The class is final, so this getClass check has the same effect as instanceof; null
            // is rejected before the cast.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            PositionInfo that = (PositionInfo) other;
            return this.startUs == that.startUs && this.windowIndex == that.windowIndex && this.positionUs == that.positionUs && this.nextWindowIndex == that.nextWindowIndex && this.durationUs == that.durationUs && this.contentDurationUs == that.contentDurationUs && ObjectUtils.areEqual(this.window, that.window) && ObjectUtils.areEqual(this.period, that.period) && ObjectUtils.areEqual(this.nextWindow, that.nextWindow) && ObjectUtils.areEqual(this.nextPeriod, that.nextPeriod);
        }

        @Override
        public int hashCode() {
            return ObjectUtils.hash(this.startUs, this.window, Integer.valueOf(this.windowIndex), this.period, Long.valueOf(this.positionUs), this.nextWindow, Integer.valueOf(this.nextWindowIndex), this.nextPeriod, Long.valueOf(this.durationUs), Long.valueOf(this.contentDurationUs));
        }
    }

    final class ColorMap {
        private final FlagSet source;
        private final SparseArray<PositionInfo> entries;

        public ColorMap(FlagSet source, SparseArray<PositionInfo> entries) {
            this.source = source;
            // The copy is sized to the flag set's count. For a source holding keys 3 and 7, it
            // holds exactly those two entries, however many entries the input array had.
            SparseArray<PositionInfo> cloned = new SparseArray<>(source.size());

            // Copy only the entries whose keys are present in the flag set.
            for (int i = 0; i < source.size(); ++i) {
                int key = source.get(i);
                PositionInfo eventValue = entries.get(key);
                // A key missing from entries makes get return null, and that null goes to
                // Preconditions.checkNotNull before append.
                cloned.append(key, Preconditions.checkNotNull(eventValue));
            }
            this.entries = cloned;
        }

        public int size() {
            return this.source.size();
        }

        public boolean isSet(int eventFlag) {
            return this.source.contains(eventFlag);
        }

        /**
         * keyAt reads the flag set, while valueAt reads the copied array, both by position.
         */
        public int keyAt(int index) {
            return this.source.get(index);
        }

        public PositionInfo valueAt(int index) {
            return Preconditions.checkNotNull(this.entries.valueAt(index));
        }
    }
}
