/*
 * Wraps a media period whose inner period can be created after preparation is requested, so a
 * player can prepare it before its media source is ready. The source is attached once, and
 * createPeriod builds the inner period at the prepare position, or at a pending initial seek
 * position if one is set. prepare may run before or after createPeriod; whichever comes second
 * starts the inner preparation with this object as callback. Inner callbacks reach the outer
 * callback with this wrapper as the period. An optional listener is told when preparation
 * completes and absorbs prepare errors. Most other calls delegate directly.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    private MediaPeriod.Callback callback;
    private boolean errorNotified;
    /**
     * Position in microseconds to use instead of the prepare position; C.TIME_UNSET means none.
     * The first selectTracks at the prepare position consumes it.
     */
    private long initialSeekPositionUs;
    private MediaPeriod mediaPeriod;
    private MediaSource mediaSource;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    private final Allocator allocator;
    private LoadingMediaPeriod.Listener listener;
    private final long preparePositionUs;

    public interface Listener {
        void onPrepareComplete(MediaSource.MediaPeriodId periodId);

        void onPrepareError(MediaSource.MediaPeriodId periodId, IOException exception);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod loader) {
        // Forwards the request with this wrapper as the loader, so the outer callback sees the
        // period it holds.
        Util.castNonNull(this.callback).onContinueLoadingRequested(this);
    }

    public LoadingMediaPeriod(MediaSource.MediaPeriodId periodId, Allocator bufferAllocator, long positionUs) {
        this.mediaPeriodId = periodId;
        this.allocator = bufferAllocator;
        this.preparePositionUs = positionUs;
        this.initialSeekPositionUs = C.TIME_UNSET;
    }

    public void setListener(LoadingMediaPeriod.Listener listener) {
        this.listener = listener;
    }

    public long getPreparePositionUs() {
        return this.preparePositionUs;
    }

    public void setInitialSeekPositionUs(long positionUs) {
        this.initialSeekPositionUs = positionUs;
    }

    public long getInitialSeekPositionUs() {
        return this.initialSeekPositionUs;
    }

    public void setMediaSource(MediaSource provider) {
        boolean z = true;
        if (this.mediaSource != null) {
            z = false;
        }
        // A source can be attached only once; a second call fails the state check.
        com.google.common.base.Preconditions.checkState(z);
        this.mediaSource = provider;
    }

    public void createPeriod(MediaSource.MediaPeriodId periodId) {
        long resolveSeekPositionUs = resolveSeekPositionUs(this.preparePositionUs);
        // Fails if no source has been attached.
        this.mediaPeriod = common.Preconditions.checkNotNull(this.mediaSource).createPeriod(periodId, this.allocator, resolveSeekPositionUs);
        // If prepare has already run, the new period starts preparing now; otherwise prepare will
        // start it later.
        if (this.callback != null) {
            this.mediaPeriod.prepare(this, resolveSeekPositionUs);
        }
    }

    public void releasePeriod() {
        if (this.mediaPeriod != null) {
            // Does nothing if the inner period was never created.
            common.Preconditions.checkNotNull(this.mediaSource).releasePeriod(this.mediaPeriod);
        }
    }

    @Override
    public void prepare(MediaPeriod.Callback periodCallback, long positionUs) {
        this.callback = periodCallback;
        MediaPeriod period = this.mediaPeriod;
        if (period != null) {
            // The positionUs argument is not used. The inner period prepares at the stored prepare
            // position, or at the pending initial seek position if one is set.
            period.prepare(this, resolveSeekPositionUs(this.preparePositionUs));
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        try {
            if (this.mediaPeriod != null) {
                this.mediaPeriod.maybeThrowPrepareError();
            } else if (this.mediaSource != null) {
                this.mediaSource.maybeThrowSourceInfoRefreshError();
            }
        } catch (IOException e) {
            LoadingMediaPeriod.Listener listener = this.listener;
            if (listener == null) {
                // Without a listener, the error propagates to the caller.
                throw e;
            }
            // With a listener, the error is reported once and swallowed, so later calls return
            // quietly.
            if (!this.errorNotified) {
                this.errorNotified = true;
                listener.onPrepareError(this.mediaPeriodId, e);
            }
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        // This and the plain delegates below end in a NullPointerException if createPeriod has not
        // run.
        return Util.castNonNull(this.mediaPeriod).getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] choices, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        long seekPositionUs = this.initialSeekPositionUs;
        // The pending seek replaces the position only when the player asks for exactly the prepare
        // position, and it is used once. Example: with a prepare position of 0 and an initial seek
        // of 5000000, selectTracks at 0 proceeds at 5000000, and later calls keep their own
        // position.
        if (seekPositionUs != C.TIME_UNSET && positionUs == this.preparePositionUs) {
            positionUs = seekPositionUs;
            this.initialSeekPositionUs = C.TIME_UNSET;
        }
        return Util.castNonNull(this.mediaPeriod).selectTracks(choices, retainFlags, streams, resetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean flag) {
        Util.castNonNull(this.mediaPeriod).discardBuffer(positionUs, flag);
    }

    @Override
    public long readDiscontinuity() {
        return Util.castNonNull(this.mediaPeriod).readDiscontinuity();
    }

    @Override
    public long getBufferedPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getBufferedPositionUs();
    }

    @Override
    public long seekToUs(long positionUs) {
        return Util.castNonNull(this.mediaPeriod).seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekSettings) {
        return Util.castNonNull(this.mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekSettings);
    }

    @Override
    public long getNextLoadPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getNextLoadPositionUs();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        Util.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        MediaPeriod period = this.mediaPeriod;
        // Unlike the plain delegates, continueLoading and isLoading return false while no inner
        // period exists.
        return period != null && period.continueLoading(loadingInfo);
    }

    @Override
    public boolean isLoading() {
        MediaPeriod period = this.mediaPeriod;
        return period != null && period.isLoading();
    }

    public void notifyPrepared() {
        // Lets the owner report preparation to the outer callback directly, without telling the
        // listener.
        Util.castNonNull(this.callback).onPrepared((MediaPeriod) this);
    }

    @Override
    public void onPrepared(MediaPeriod period) {
        // The outer callback hears first, then the listener.
        Util.castNonNull(this.callback).onPrepared(this);
        LoadingMediaPeriod.Listener listener = this.listener;
        if (listener != null) {
            listener.onPrepareComplete(this.mediaPeriodId);
        }
    }

    private long resolveSeekPositionUs(long positionUs) {
        long seekPositionUs = this.initialSeekPositionUs;
        // Example: with no pending seek, 0 stays 0; with a pending seek of 2000000, that value is
        // used.
        return seekPositionUs != C.TIME_UNSET ? seekPositionUs : positionUs;
    }
}
