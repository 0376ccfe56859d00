/*
 * Base for media loads run by a Loader. It wraps the upstream source in a StatsDataSource so the
 * bytes read, last opened URI and last response headers can be queried, and records the load's
 * media time window, track details and creation time.
 */
package common;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.upstream.Loader;

import java.util.List;
import java.util.Map;

public abstract class LoadTask implements Loader.Loadable {
    public final DataSpec dataSpec;
    public final long endTimeUs;
    protected final StatsDataSource dataSource;
    public final long startRealtimeMs;
    public final long startTimeUs;
    public final int trackType;
    public final Object trackSelectionData;
    public final int type;
    public final Format trackFormat;

    public final long getBytesRead() {
        return this.dataSource.getBytesRead();
    }

    public final long getDurationUs() {
        // Span of media covered by this load; for example, start 2,000,000 µs and end 6,000,000 µs
        // give 4,000,000 µs.
        return this.endTimeUs - this.startTimeUs;
    }

    public final Map<String, List<String>> getResponseHeaders() {
        return this.dataSource.getLastResponseHeaders();
    }

    public final Uri getUri() {
        return this.dataSource.getLastOpenedUri();
    }

    public LoadTask(DataSource upstreamSource, DataSpec loadSpec, int type, Format trackFormat, int trackType, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // The wrapper is created first, and checkNotNull then rejects a null DataSpec before any
        // other field is set.
        this.dataSource = new StatsDataSource(upstreamSource);
        this.dataSpec = common.Preconditions.checkNotNull(loadSpec);
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackType = trackType;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // The start time is taken when the task is built, not when loading begins.
        this.startRealtimeMs = LoadTimer.now();
    }
}
