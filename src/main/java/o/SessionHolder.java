package o;

import com.fentavio.storyly.exoplayer2.core.drm.DrmSession;

public final class SessionHolder {
    public DrmSession drmSession;
    public forceUniformWidth dataSpec;

    /**
     * Drops both references, so a reused holder keeps neither the session nor its dataSpec.
     */
    public void clear() {
        this.drmSession = null;
        this.dataSpec = null;
    }
}
