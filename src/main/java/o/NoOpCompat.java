package o;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

@Deprecated
public interface NoOpCompat extends MediaSource.Factory {
    // Placeholder factory: configuration calls return itself, creation is unsupported.
    public static final NoOpCompat INSTANCE = new NoOpCompat() {
        // setDrmSessionManagerProvider and setLoadErrorHandlingPolicy ignore their argument and return this same instance, so
        // chained configuration calls still work.
        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider options) {
            return self();
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy settings) {
            return instance();
        }

        @Override
        public int[] getSupportedTypes() {
            throw new UnsupportedOperationException();
        }

        @Override
        public MediaSource createMediaSource(MediaItem spec) {
            throw new UnsupportedOperationException();
        }

        public NoOpCompat instance() {
            return this;
        }

        public NoOpCompat self() {
            return this;
        }
    };
}
