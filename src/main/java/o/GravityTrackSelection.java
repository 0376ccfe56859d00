/*
 * Wraps an ExoTrackSelection and forwards every call to it unchanged, except that after each
 * updateSelectedTrack it compares the delegate's selected index with the last one seen and, when
 * they differ, reports the new format and track group to a SelectionListener. The nested factory
 * builds adaptive selections from ExoPlayerConfig's tuning values and wraps each non-null one,
 * handing over a listener it holds by weak reference.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.alneren.video.base.ExoPlayerConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class GravityTrackSelection implements ExoTrackSelection {
    /**
     * May be null, in which case changes are tracked but not reported.
     */
    private SelectionListener listener;
    private ExoTrackSelection delegate;
    /**
     * Starts at -1, which no real selected index equals, so the first updateSelectedTrack after
     * creation reports the initial choice.
     */
    private int lastSelectedIndex = -1;

    public GravityTrackSelection(ExoTrackSelection delegate, SelectionListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public void enable() {
        delegate.enable();
    }

    public void disable() {
        delegate.disable();
    }

    public Format getSelectedFormat() {
        return delegate.getSelectedFormat();
    }

    public int getSelectedIndexInTrackGroup() {
        return delegate.getSelectedIndexInTrackGroup();
    }

    public int getSelectedIndex() {
        return delegate.getSelectedIndex();
    }

    public int getSelectionReason() {
        return delegate.getSelectionReason();
    }

    public Object getSelectionData() {
        return delegate.getSelectionData();
    }

    public void onPlaybackSpeed(float playbackSpeed) {
        delegate.onPlaybackSpeed(playbackSpeed);
    }

    /**
     * The delegate updates first so the comparison reads its new choice.
     */
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        delegate.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
        // Reports only on a change; e.g. last index 2 and a switch to 0 calls onTrackChanged once
        // with format 0, and later updates that stay on 0 report nothing.
        if (lastSelectedIndex != getSelectedIndex()) {
            lastSelectedIndex = getSelectedIndex();
            if (listener != null) {
                listener.onTrackChanged(getSelectedFormat(), getTrackGroup());
            }
        }
    }

    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        return delegate.evaluateQueueSize(playbackPositionUs, queue);
    }

    public boolean excludeTrack(int index, long exclusionDurationMs) {
        return delegate.excludeTrack(index, exclusionDurationMs);
    }

    public boolean isTrackExcluded(int index, long nowMs) {
        return delegate.isTrackExcluded(index, nowMs);
    }

    public void onDiscontinuity() {
        delegate.onDiscontinuity();
    }

    public void onRebuffer() {
        delegate.onRebuffer();
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        delegate.onPlayWhenReadyChanged(playWhenReady);
    }

    public boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
        return delegate.shouldCancelChunkLoad(playbackPositionUs, loadingChunk, queue);
    }

    public long getLatestBitrateEstimate() {
        return delegate.getLatestBitrateEstimate();
    }

    public int getType() {
        return delegate.getType();
    }

    public TrackGroup getTrackGroup() {
        return delegate.getTrackGroup();
    }

    public int length() {
        return delegate.length();
    }

    public Format getFormat(int index) {
        return delegate.getFormat(index);
    }

    public int getIndexInTrackGroup(int index) {
        return delegate.getIndexInTrackGroup(index);
    }

    public int indexOf(Format format) {
        return delegate.indexOf(format);
    }

    public int indexOf(int indexInTrackGroup) {
        return delegate.indexOf(indexInTrackGroup);
    }

    /**
     * Receives the newly selected format together with its track group.
     */
    public interface SelectionListener {
        void onTrackChanged(Format format, TrackGroup trackGroup);
    }

    /**
     * Builds adaptive selections with ExoPlayerConfig's timing, bandwidth and live-edge values and
     * wraps each one.
     */
    public static class TrackSelectionFactory implements ExoTrackSelection.Factory {
        private AdaptiveTrackSelection.Factory adaptiveFactory;
        /**
         * Weak so the factory does not keep the listener alive; once it is collected, new
         * selections receive a null listener.
         */
        private WeakReference<SelectionListener> listenerRef;

        public TrackSelectionFactory(ExoPlayerConfig config, SelectionListener listener) {
            // Arguments follow the adaptive factory's order: minimum duration before raising
            // quality, maximum before lowering, minimum duration retained after discard, bandwidth
            // fraction, buffered fraction to the live edge, and the clock.
            adaptiveFactory = new AdaptiveTrackSelection.Factory(
                    config.getMinDurationForQualityIncreaseMs(),
                    config.getMaxDurationForQualityDecreaseMs(),
                    config.getMinDurationToRetainAfterDiscardMs(),
                    config.getBandwidthFraction(),
                    config.getBufferedFractionToLiveEdgeForQualityIncrease(),
                    Clock.DEFAULT);
            listenerRef = new WeakReference<>(listener);
        }

        public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            // The adaptive factory returns one entry per definition, possibly null; nulls stay
            // null at the same position in the wrapped array.
            ExoTrackSelection[] exoTrackSelections = adaptiveFactory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
            GravityTrackSelection[] newTrackSelections = new GravityTrackSelection[exoTrackSelections.length];
            for (int i = 0; i < exoTrackSelections.length; i++) {
                newTrackSelections[i] = null;
                ExoTrackSelection selection = exoTrackSelections[i];
                if (selection != null) {
                    // The listener is read from the weak reference at creation time, so each
                    // selection keeps whatever listener was alive then.
                    newTrackSelections[i] = new GravityTrackSelection(selection, listenerRef.get());
                }

            }

            return newTrackSelections;
        }

    }

}
