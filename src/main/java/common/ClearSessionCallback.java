/*
 * A session callback that, when it completes, clears the analytics session for its source through
 * the shared manager and then runs its follow-up action.
 */
package common;

import com.alneren.video.base.VideoSource;

public final class ClearSessionCallback implements SessionCallback {
    final VideoSource source;

    final Runnable runnable;

    ClearSessionCallback(VideoSource videoSource, Runnable runnable) {
        this.source = videoSource;
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {
        VideoSessionManager.clearSessionFor(VideoSessionManager.INSTANCE, this.source);
        this.runnable.run();
    }
}
