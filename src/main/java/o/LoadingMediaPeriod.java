package o;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a media period that is created later and holds the prepare callback and an initial seek
 * position until then.
 */
public final class LoadingMediaPeriod implements PlayablePeriod, PlayablePeriod.Callback {
    private PlayablePeriod.Callback callback;
    private boolean errorNotified;
    private long initialSeekPositionUs;
    private PlayablePeriod mediaPeriod;
    private MediaProvider mediaSource;
    public final MediaProvider.PeriodId mediaPeriodId;
    private final BufferAllocator allocator;
    private LoadingMediaPeriod.Listener listener;
    private final long preparePositionUs;

    public interface Listener {
        void onPrepareComplete(MediaProvider.PeriodId periodId);

        void onPrepareError(MediaProvider.PeriodId periodId, IOException exception);
    }

    @Override
    public void onContinueLoadingRequested(ContinuousLoader loader) {
        notifyPrepared();
    }

    public LoadingMediaPeriod(MediaProvider.PeriodId periodId, BufferAllocator bufferAllocator, long positionUs) {
        this.mediaPeriodId = periodId;
        this.allocator = bufferAllocator;
        this.preparePositionUs = positionUs;
        // This value marks that no initial seek position is set.
        this.initialSeekPositionUs = -9223372036854775807L;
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

    public void setMediaSource(MediaProvider provider) {
        // The media source may be set only once. A second call fails the state check.
        boolean z = true;
        if (this.mediaSource != null) {
            z = false;
        }
        com.google.common.base.Preconditions.checkState(z);
        this.mediaSource = provider;
    }

    public void createPeriod(MediaProvider.PeriodId periodId) {
        long resolveSeekPositionUs = resolveSeekPositionUs(this.preparePositionUs);
        this.mediaPeriod = common.Preconditions.checkNotNull(this.mediaSource).buildPeriod(periodId, this.allocator, resolveSeekPositionUs);
        // Prepare here only if prepare() has already stored a callback. Otherwise prepare() starts
        // it later.
        if (this.callback != null) {
            this.mediaPeriod.prepare(this, resolveSeekPositionUs);
        }
    }

    public void releasePeriod() {
        if (this.mediaPeriod != null) {
            Intrinsics.checkNotNull(this.mediaSource).releaseCreatedPeriod(this.mediaPeriod);
        }
    }

    @Override
    public void prepare(PlayablePeriod.Callback periodCallback, long positionUs) {
        // The positionUs argument is not used. Preparation starts at the initial seek position if
        // one is set, else at preparePositionUs.
        this.callback = periodCallback;
        PlayablePeriod period = this.mediaPeriod;
        if (period != null) {
            period.prepare(this, resolveSeekPositionUs(this.preparePositionUs));
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        try {
            if (this.mediaPeriod != null) {
                this.mediaPeriod.maybeThrowPrepareError();
            } else if (this.mediaSource != null) {
                this.mediaSource.maybeThrowSourceError();
            }
        } catch (IOException e) {
            LoadingMediaPeriod.Listener listener = this.listener;
            if (listener == null) {
                throw e;
            }
            if (!this.errorNotified) {
                this.errorNotified = true;
                listener.onPrepareError(this.mediaPeriodId, e);
            }
        }
    }

    @Override
    public TrackGroupList getTrackGroups() {
        // These delegates require the period to exist already. castNonNull does not guard against
        // null.
        return CommonUtil.castNonNull(this.mediaPeriod).getTrackGroups();
    }

    @Override
    public long selectTracks(TrackChoice[] choices, boolean[] retainFlags, SampleSource[] streams, boolean[] resetFlags, long positionUs) {
        long seekPositionUs = this.initialSeekPositionUs;
        // The initial seek position replaces positionUs only when the player asks for the prepare
        // position, and it is used at most once.
        if (seekPositionUs != -9223372036854775807L && positionUs == this.preparePositionUs) {
            positionUs = seekPositionUs;
            this.initialSeekPositionUs = -9223372036854775807L;
        }
        return CommonUtil.castNonNull(this.mediaPeriod).selectTracks(choices, retainFlags, streams, resetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean flag) {
        CommonUtil.castNonNull(this.mediaPeriod).discardBuffer(positionUs, flag);
    }

    @Override
    public long readDiscontinuity() {
        return CommonUtil.castNonNull(this.mediaPeriod).readDiscontinuity();
    }

    @Override
    public long getBufferedPositionUs() {
        return CommonUtil.castNonNull(this.mediaPeriod).getBufferedPositionUs();
    }

    @Override
    public long seekToUs(long positionUs) {
        return CommonUtil.castNonNull(this.mediaPeriod).seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        return CommonUtil.castNonNull(this.mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekSettings);
    }

    @Override
    public long getNextLoadPositionUs() {
        return CommonUtil.castNonNull(this.mediaPeriod).getNextLoadPositionUs();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        CommonUtil.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        PlayablePeriod period = this.mediaPeriod;
        // Before the period exists this reports false rather than failing.
        return period != null && period.continueLoading(positionUs);
    }

    @Override
    public boolean isLoading() {
        PlayablePeriod period = this.mediaPeriod;
        return period != null && period.isLoading();
    }

    public void notifyPrepared() {
        CommonUtil.castNonNull(this.callback).onPrepared((PlayablePeriod) this);
    }

    @Override
    public void onPrepared(PlayablePeriod period) {
        // The callback receives this wrapper, not the inner period, so callers keep working
        // through it.
        CommonUtil.castNonNull(this.callback).onPrepared(this);
        LoadingMediaPeriod.Listener listener = this.listener;
        if (listener != null) {
            listener.onPrepareComplete(this.mediaPeriodId);
        }
    }

    private long resolveSeekPositionUs(long positionUs) {
        long seekPositionUs = this.initialSeekPositionUs;
        return seekPositionUs != -9223372036854775807L ? seekPositionUs : positionUs;
    }
}
