/*
 * Defines a playback engine that extends PlayerBase and accepts media inputs and player
 * attributes, plus a nested Builder that gathers its dependencies and settings. The public Builder
 * constructor chains through two private constructors, and each step fills in default factories
 * for renderers, media input factories, selector hiders, buffer controllers, bandwidth estimators
 * and event collectors. The full constructor then sets the default clock, looper, attributes, seek
 * mode and timing values. build passes the builder itself to PlaybackEngineImpl, and a single
 * builder can produce only one engine.
 */
package o;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.PriorityTaskManager;

public interface PlaybackEngine extends PlayerBase {
    void handle(MediaInput mediaInput);

    void handle(PlayerAttributes attributes, boolean flag);

    public interface Callback {
        void onAction();
    }

    public final class Builder {
        PriorityTaskManager priorityTaskManager;
        PlaybackSpeedControl scheduler;
        PlaybackClock defaultState;
        final Context context;
        SeekMode mode;
        NotificationManagerCompat$SideChannelManager<RendererSet> playerFactory;
        NotificationManagerCompat$SideChannelManager<MediaInput.Factory> rendererFactory;
        NotificationManagerCompat$SideChannelManager<PopupMenu$1> listenerFactory;
        NotificationManagerCompat$SideChannelManager<BufferController> trackFactory;
        NotificationManagerCompat$SideChannelManager<BandwidthEstimator> bufferFactory;
        Transform<PlaybackClock, PlaybackEventCollector> eventFactory;
        /**
         * flagE records whether build has run; among the five lettered flags only flagA is set
         * true by default.
         */
        boolean flagA;
        boolean flagB;
        boolean flagC;
        boolean flagD;
        boolean flagE;
        boolean extraFlag;
        int pendingCount;
        int retryCount;
        int index;

        Looper looper;
        PlayerAttributes state;

        boolean enabled;
        long intervalMs;
        long timeoutMs;

        /**
         * Defaults to DefaultRendererSet and a DefaultMediaInputFactory with DefaultFormatParsers;
         * the lambdas build these only when invoked, not when the builder is created.
         */
        public Builder(Context context) {
            this(context, () -> new DefaultRendererSet(context), () -> new DefaultMediaInputFactory(context, new DefaultFormatParsers()));
        }

        private Builder(Context context, NotificationManagerCompat$SideChannelManager<RendererSet> playerFactory, NotificationManagerCompat$SideChannelManager<MediaInput.Factory> rendererFactory) {
            // Fills the last four factories with defaults; the bandwidth estimator comes from
            // DefaultBandwidthEstimator.getInstance instead of being constructed.
            this(context, playerFactory, rendererFactory, () -> new ListPopupWindow$ListSelectorHider(context), DefaultBufferController::new, () -> DefaultBandwidthEstimator.getInstance(context), DefaultPlaybackEventCollector::new);
        }

        /**
         * Builds the same ListPopupWindow$ListSelectorHider that the default listenerFactory
         * lambda supplies.
         */
        static PopupMenu$1 createSelectorHider(Context context) {
            return new ListPopupWindow$ListSelectorHider(context);
        }

        private Builder(Context context, NotificationManagerCompat$SideChannelManager<RendererSet> playerFactory, NotificationManagerCompat$SideChannelManager<MediaInput.Factory> rendererFactory, NotificationManagerCompat$SideChannelManager<PopupMenu$1> listenerFactory, NotificationManagerCompat$SideChannelManager<BufferController> trackFactory, NotificationManagerCompat$SideChannelManager<BandwidthEstimator> bufferFactory, Transform<PlaybackClock, PlaybackEventCollector> eventFactory) {
            this.context = context;
            this.playerFactory = playerFactory;
            this.rendererFactory = rendererFactory;
            this.listenerFactory = listenerFactory;
            this.trackFactory = trackFactory;
            this.bufferFactory = bufferFactory;
            this.eventFactory = eventFactory;
            // Defaults: enabled true, retryCount 1, timeoutMs 500, intervalMs 2000; pendingCount,
            // index and the flags left unset stay at zero or false.
            this.enabled = true;
            this.defaultState = PlaybackClock.DEFAULT;
            this.looper = AppCompatImageView.$values();
            this.state = PlayerAttributes.DEFAULT;
            this.retryCount = 1;
            this.mode = SeekMode.DEFAULT;
            this.timeoutMs = 500;
            this.intervalMs = 2000;
            this.scheduler = new AppCompatReceiveContentHelper.InstrumentAction().$values();
            this.flagA = true;
        }

        public PlaybackEngine build() {
            // A builder may only build once.
            com.google.common.base.Preconditions.checkState(!this.flagE);
            // Set after the check so that a second call fails checkState with an
            // IllegalStateException.
            this.flagE = true;
            // Hands over the builder object itself, with null as the second argument.
            return new PlaybackEngineImpl(this, null);
        }
    }
}
