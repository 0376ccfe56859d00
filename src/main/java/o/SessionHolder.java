/*
 * Mutable pair of a DRM session and a data spec; clear sets both back to null.
 */
package o;

import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.DrmSession;

public final class SessionHolder {
    public DrmSession drmSession;
    public DataSpec dataSpec;

    public void clear() {
        this.drmSession = null;
        this.dataSpec = null;
    }
}
