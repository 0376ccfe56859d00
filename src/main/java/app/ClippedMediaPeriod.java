/*
 * Wraps a child MediaPeriod so playback stays inside a clip window from startUs to endUs, where an
 * endUs of Long.MIN_VALUE means the clip has no end. Most calls go straight to the child.
 * selectTracks and seekToUs check that the child's answer lands inside the window, and the
 * buffered and load positions report end of source once they reach endUs. Each child SampleStream
 * is wrapped in a ClippedSampleStream, which hides samples while an initial seek is pending,
 * strips encoder delay and padding at clipped edges, and ends the stream at endUs. prepare must
 * come before any child callback, because those callbacks are forwarded to the callback it stores.
 */
package app;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.ClippingMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

import com.google.common.base.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class ClippedMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    /**
     * Set by prepare. onPrepared and onContinueLoadingRequested fail their checkNotNull if it is
     * still null.
     */
    private MediaPeriod.Callback callback;
    public final MediaPeriod mediaPeriod;
    /**
     * Set by setClippingError. Once set, maybeThrowPrepareError throws it ahead of any child
     * error, and continue-loading requests are no longer passed on.
     */
    private ClippingMediaSource.IllegalClippingException pendingException;
    // -9223372036854775807L marks an unset position.
    private long pendingInitialSeek;

    /**
     * Clip start in microseconds. updateClipping can move it later, and the wrappers read the
     * current value each time they pass on a format.
     */
    long startUs;

    /**
     * Clip end in microseconds, or Long.MIN_VALUE for an unbounded clip, which every comparison
     * below tests first.
     */
    long endUs;

    /**
     * Wrappers at the same indexes as the streams array given to selectTracks. It starts empty, so
     * seekToUs has nothing to reset before tracks are chosen.
     */
    private ClippedSampleStream[] sampleStreams;

    public ClippedMediaPeriod(MediaPeriod period, boolean enableInitialSeek, long startUs, long endUs) {
        this.mediaPeriod = period;
        this.sampleStreams = new ClippedSampleStream[0];
        // With the seek enabled, the start position is held as a discontinuity to report once;
        // otherwise nothing is pending.
        this.pendingInitialSeek = enableInitialSeek ? startUs : C.TIME_UNSET;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /**
     * Only stores the new bounds; the range checks and the wrappers pick them up on their next
     * call.
     */
    public void updateClipping(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public void setClippingError(ClippingMediaSource.IllegalClippingException illegalClippingException) {
        this.pendingException = illegalClippingException;
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        // The child reports back to this object, so onPrepared can forward to the caller's
        // callback.
        this.mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        if (this.pendingException != null) {
            throw this.pendingException;
        }
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        boolean inRange;
        // Unwraps the incoming streams so the child sees its own SampleStream objects; a null slot
        // stays null.
        this.sampleStreams = new ClippedSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            this.sampleStreams[i] = (ClippedSampleStream) streams[i];
            childStreams[i] = this.sampleStreams[i] != null ? this.sampleStreams[i].stream : null;
        }
        long result = this.mediaPeriod.selectTracks(selections, retainFlags, childStreams, resetFlags, positionUs);
        // Keeps the initial seek only if one was pending, the selection starts exactly at startUs
        // and shouldKeepInitialSeek agrees, and the value kept is the child's result. Example:
        // with startUs 5_000_000, positionUs 5_000_000 and a selected format whose samples are not
        // all sync samples, the result stays pending.
        this.pendingInitialSeek = (!hasPendingSeek() || positionUs != this.startUs || !shouldKeepInitialSeek(this.startUs, selections)) ? C.TIME_UNSET : result;
        // The child's answer is accepted when it equals the request or lies within startUs to
        // endUs. Example: with startUs 1_000_000 and endUs 3_000_000, a request of 2_000_000 that
        // returns 3_500_000 makes checkState throw IllegalStateException.
        if (result == positionUs) {
            inRange = true;
        } else if (result < this.startUs || (this.endUs != Long.MIN_VALUE && result > this.endUs)) {
            inRange = false;
        } else {
            inRange = true;
        }
        Preconditions.checkState(inRange);
        // Rewraps the child's streams. A wrapper is kept when it still holds the same child
        // stream, so its sentEos state survives; a new child stream gets a fresh wrapper.
        for (int i2 = 0; i2 < streams.length; i2++) {
            if (childStreams[i2] == null) {
                this.sampleStreams[i2] = null;
            } else if (this.sampleStreams[i2] == null || this.sampleStreams[i2].stream != childStreams[i2]) {
                this.sampleStreams[i2] = new ClippedSampleStream(childStreams[i2]);
            }
            streams[i2] = this.sampleStreams[i2];
        }
        return result;
    }

    @Override
    public long readDiscontinuity() {
        // The held position is cleared before the recursive call, so that call takes the child
        // path. A real child discontinuity wins over the held one.
        if (hasPendingSeek()) {
            long initialDiscontinuityUs = this.pendingInitialSeek;
            this.pendingInitialSeek = C.TIME_UNSET;
            long discontinuityUs = readDiscontinuity();
            return discontinuityUs != C.TIME_UNSET ? discontinuityUs : initialDiscontinuityUs;
        }
        long positionUs = this.mediaPeriod.readDiscontinuity();
        if (positionUs == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        // A child discontinuity outside the window fails these checks instead of being clamped.
        Preconditions.checkState(positionUs >= this.startUs);
        Preconditions.checkState(this.endUs == Long.MIN_VALUE || positionUs <= this.endUs);
        return positionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE here is the end-of-source marker, and reaching endUs counts as end of
        // source. Example: with endUs 10_000_000 and the child buffered to 10_200_000, this
        // returns Long.MIN_VALUE.
        if (bufferedPositionUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && bufferedPositionUs >= this.endUs)) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        boolean inRange = false;
        // An explicit seek cancels any held initial seek and lets ended streams read again, which
        // matters when seeking back from past endUs.
        this.pendingInitialSeek = C.TIME_UNSET;
        for (ClippedSampleStream sampleStream : this.sampleStreams) {
            if (sampleStream != null) {
                sampleStream.clearSentEos();
            }
        }
        long result = this.mediaPeriod.seekToUs(positionUs);
        // Same window check as selectTracks, here done in a single condition.
        if (result == positionUs || (result >= this.startUs && (this.endUs == Long.MIN_VALUE || result <= this.endUs))) {
            inRange = true;
        }
        Preconditions.checkState(inRange);
        return result;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters tolerance) {
        // A seek exactly to the clip start is returned unchanged without asking the child, so it
        // never moves before startUs.
        if (positionUs == this.startUs) {
            return this.startUs;
        }
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs, clipSeekTolerance(positionUs, tolerance));
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // As with the buffered position, the next load position becomes end of source once it
        // reaches endUs, so loading stops at the clip end.
        if (nextLoadPositionUs == Long.MIN_VALUE || (this.endUs != Long.MIN_VALUE && nextLoadPositionUs >= this.endUs)) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs;
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        return this.mediaPeriod.continueLoading(loadingInfo);
    }

    @Override
    public boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public void onPrepared(MediaPeriod loadable) {
        // Child preparation goes straight to the outer callback. notifyPrepared is public, so the
        // same signal can also be sent from outside.
        notifyPrepared();
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod period) {
        // Requests are dropped while a clipping error is pending, leaving the error to surface
        // through maybeThrowPrepareError.
        if (this.pendingException == null) {
            common.Preconditions.checkNotNull(this.callback).onContinueLoadingRequested(this);
        }
    }

    public void notifyPrepared() {
        common.Preconditions.checkNotNull(this.callback).onPrepared((MediaPeriod) this);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    boolean hasPendingSeek() {
        return this.pendingInitialSeek != C.TIME_UNSET;
    }

    // Keeps the seek tolerance inside the clipped window.
    private SeekParameters clipSeekTolerance(long positionUs, SeekParameters tolerance) {
        // The before-tolerance may not reach past startUs, and the after-tolerance may not reach
        // past endUs. Example: with startUs 2_000_000 and positionUs 2_500_000, a
        // toleranceBeforeUs of 1_000_000 becomes 500_000.
        long beforeUs = Util.constrainValue(tolerance.toleranceBeforeUs, 0, positionUs - this.startUs);
        long afterUs = Util.constrainValue(tolerance.toleranceAfterUs, 0, this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs);
        // The original object is reused when neither bound needed clamping.
        return (beforeUs == tolerance.toleranceBeforeUs && afterUs == tolerance.toleranceAfterUs) ? tolerance : new SeekParameters(beforeUs, afterUs);
    }

    private static boolean shouldKeepInitialSeek(long startUs, ExoTrackSelection[] selections) {
        // A zero start never keeps the held seek. Otherwise one selected format whose samples are
        // not all sync samples is enough to keep it.
        if (startUs != 0) {
            for (ExoTrackSelection selection : selections) {
                if (selection != null) {
                    Format format = selection.getSelectedFormat();
                    if (!MimeTypes.allSamplesAreSyncSamples(format.sampleMimeType, format.codecs)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    final class ClippedSampleStream implements SampleStream {
        /**
         * True after this wrapper has handed out its own end-of-stream buffer; clearSentEos resets
         * it on seek.
         */
        private boolean sentEos;
        final ClippedMediaPeriod parent = ClippedMediaPeriod.this;
        public final SampleStream stream;

        public ClippedSampleStream(SampleStream stream) {
            this.stream = stream;
        }

        public void clearSentEos() {
            this.sentEos = false;
        }

        @Override
        public boolean isReady() {
            // Not ready while the parent holds an initial seek, so reading waits until
            // readDiscontinuity has reported it.
            return !this.parent.hasPendingSeek() && this.stream.isReady();
        }

        @Override
        public void maybeThrowError() throws IOException {
            this.stream.maybeThrowError();
        }

        @Override
        public int skipData(long positionUs) {
            if (this.parent.hasPendingSeek()) {
                return C.RESULT_NOTHING_READ;
            }
            return this.stream.skipData(positionUs);
        }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags) {
            int encoderDelay;
            boolean keepPadding;
            if (this.parent.hasPendingSeek()) {
                return C.RESULT_NOTHING_READ;
            }
            // Once the stream has ended at endUs, every read repeats end of stream instead of
            // pulling more samples from the child.
            if (this.sentEos) {
                decoderInputBuffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
                return C.RESULT_BUFFER_READ;
            }
            int result = this.stream.readData(formatHolder, decoderInputBuffer, flags);
            if (result == C.RESULT_FORMAT_READ) {
                Format format = common.Preconditions.checkNotNull(formatHolder.format);
                // Encoder delay applies at the stream start and padding at its end. Delay is
                // zeroed when startUs is nonzero, and padding is zeroed when endUs is set. A
                // format with neither is passed through unchanged.
                if (!(format.encoderDelay == 0 && format.encoderPadding == 0)) {
                    if (this.parent.startUs != 0) {
                        encoderDelay = 0;
                    } else {
                        encoderDelay = format.encoderDelay;
                    }
                    if (this.parent.endUs == Long.MIN_VALUE) {
                        keepPadding = true;
                    } else {
                        keepPadding = false;
                    }
                    formatHolder.format = format.buildUpon().setEncoderDelay(encoderDelay).setEncoderPadding(keepPadding ? format.encoderPadding : 0).build();
                }
                return C.RESULT_FORMAT_READ;
            } else if (this.parent.endUs != Long.MIN_VALUE && ((result == C.RESULT_BUFFER_READ && decoderInputBuffer.timeUs >= this.parent.endUs) || (result == C.RESULT_NOTHING_READ && this.parent.getBufferedPositionUs() == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys))) {
                decoderInputBuffer.clear();
                decoderInputBuffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
                this.sentEos = true;
                return C.RESULT_BUFFER_READ;
            } else {
                return result;
            }
        }
    }
}
