/*
 * Process-wide singleton that keeps, in static fields, one current session entry, one active child
 * session and one session handler. startSession replaces the current entry, resetting the old
 * entry's parent view first, and announces the new one to the module's shared listener. Lookups by
 * source succeed only when the source equals the current entry's source. endSession,
 * releaseSessionHandler and runWhenReady tear this state down; runWhenReady first finishes or
 * clears an earlier child session and then runs the caller's action.
 */
package common;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.CSLSessionHandler;
import com.alneren.video.session.VideoSessionState;
import kotlin.jvm.internal.Intrinsics;
import core.SessionObserver;
import core.VideoModule;
import o.SessionStateListener;
import o.VideoSession;
import o.VideoSessionEntry;

public final class VideoSessionManager {
    public static final VideoSessionManager INSTANCE = new VideoSessionManager();
    /**
     * Child session currently in play; runWhenReady compares against it, and endSession clears it
     * when it belongs to the ended entry.
     */
    private static VideoSession activeChildren;
    /**
     * At most one handler at a time; createSessionHandler replaces it and releaseSessionHandler
     * ends and drops it.
     */
    private static CSLSessionHandler sessionHandler;
    /**
     * The only entry findSession can return, so at most one session is tracked at a time.
     */
    private static VideoSessionEntry currentSession;

    private VideoSessionManager() {
    }

    /**
     * Static bridge that takes the instance explicitly, so ClearSessionCallback can reach the
     * private clearAnalyticsSession.
     */
    public static final void clearSessionFor(VideoSessionManager $this, VideoSource videoSource) {
        $this.clearAnalyticsSession(videoSource);
    }

    public static VideoSession getChildren() {
        return activeChildren;
    }

    public static void setChildren(VideoSession children) {
        activeChildren = children;
    }

    public static void createSessionHandler(String userId, VideoSource videoSource, PlayerView playerView) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        // Replaces any previous handler reference; only releaseSessionHandler calls endSession on
        // a handler.
        sessionHandler = new CSLSessionHandler(userId, videoSource, playerView);
    }

    public static VideoSessionEntry startSession(VideoSource videoSource, FCVideoPlayer player) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        Intrinsics.checkNotNullParameter(player, "parent");
        VideoSessionEntry session;
        logEvent(4, "getVideoSession", videoSource.getContentId());
        // Resets the previous entry's parent view before the reference is overwritten; a null
        // previous entry is skipped.
        releaseSession(currentSession);
        currentSession = new VideoSessionEntry(player, videoSource);
        SessionObserver sharedValuesListener = VideoModule.getInstance().getSharedValuesListener();
        session = currentSession;
        Intrinsics.checkNotNull(session);
        // The shared listener learns of the new entry before it is returned.
        sharedValuesListener.onSessionUpdated(session);
        session = currentSession;
        Intrinsics.checkNotNull(session);
        return session;
    }

    public static VideoSessionEntry getSession(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        return findSession(videoSource);
    }

    public static void endSession(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        // With no matching entry, children stays null, so the next check clears activeChildren
        // only if it is already null.
        VideoSessionEntry session = findSession(videoSource);
        VideoSession children;
        if (session != null) {
            children = session.getSession();
        } else {
            children = null;
        }
        if (Intrinsics.areEqual(activeChildren, children)) {
            activeChildren = null;
        }
        VideoSessionEntry current = currentSession;
        VideoSource currentSource;
        if (current != null) {
            currentSource = current.getVideoSource();
        } else {
            currentSource = null;
        }
        // currentSession is cleared only when the source matches, so ending a different source's
        // session keeps it.
        if (Intrinsics.areEqual(currentSource, videoSource)) {
            currentSession = null;
        }
        if (session != null) {
            // The reset runs on the entry found earlier, after the manager's references to it are
            // dropped.
            session.resetSessionEntry();
        }
    }

    public static void releaseSessionHandler(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        CSLSessionHandler handler = sessionHandler;
        VideoSource handlerSource;
        SessionDetails handlerDetails;
        String handlerSessionId = null;
        // Any null link in handler, source or details leaves the handler's id null.
        if (!(handler == null || (handlerSource = handler.getVideoSource()) == null || (handlerDetails = handlerSource.getSessionDetails()) == null)) {
            handlerSessionId = handlerDetails.sessionId();
        }
        SessionDetails details = videoSource.getSessionDetails();
        // Two null ids also count as a match. For example, no handler and a source without session
        // details take this branch, which just sets the already-null field again.
        if (Intrinsics.areEqual((Object) handlerSessionId, details != null ? (Object) details.sessionId() : (Object) null)) {
            handler = sessionHandler;
            if (handler != null) {
                handler.endSession();
            }
            sessionHandler = null;
        }
    }

    public static void releaseAdManager(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        logEvent(4, "releaseAdManager", videoSource.getContentId());
        VideoSessionEntry session = findSession(videoSource);
        // Does nothing unless the source matches the current entry and that entry has a player
        // view.
        if (session != null) {
            PlayerView playerView = session.getPlayerView();
            if (playerView != null) {
                playerView.releaseAdManager();
            }
        }
    }

    public static VideoSession getChildrenFor(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        VideoSessionEntry session = findSession(videoSource);
        if (session != null) {
            return session.getSession();
        }
        return null;
    }

    public static void notifySessionUpdate(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        // Looks the entry up twice; both calls return currentSession for the same source.
        if (findSession(videoSource) != null) {
            SessionObserver sharedValuesListener = VideoModule.getInstance().getSharedValuesListener();
            VideoSessionEntry session = findSession(videoSource);
            Intrinsics.checkNotNull(session);
            sharedValuesListener.onSessionUpdated(session);
        }
    }

    public static void onSessionChanged(VideoSource videoSource) {
        Intrinsics.checkNotNullParameter(videoSource, "videoSrc");
        VideoSessionEntry session = findSession(videoSource);
        if (session != null) {
            session.notifySessionChanged();
        }
    }

    /**
     * Matches the source by equals, not identity; any other source yields null even when an entry
     * exists.
     */
    private static VideoSessionEntry findSession(VideoSource videoSource) {
        VideoSessionEntry session = currentSession;
        if (session != null) {
            Intrinsics.checkNotNull(session);
            if (Intrinsics.areEqual(session.getVideoSource(), videoSource)) {
                return currentSession;
            }
        }
        return null;
    }

    /**
     * Null-tolerant wrapper around resetParentView.
     */
    private static void releaseSession(VideoSessionEntry session) {
        if (session != null) {
            session.resetParentView();
        }
    }

    private static boolean hasChildren() {
        return activeChildren != null;
    }

    /**
     * Decides how to dispose of the previous child session before running the action. If the
     * active child differs from the given one and is still running (neither SUSPENDED nor
     * FINISHED), it is started with a ClearSessionCallback, so the action runs only when it
     * completes. If it is suspended or finished, its analytics session is cleared and the action
     * runs at once. With no active child, or one equal to the given one, activeChildren is set to
     * null and the action runs immediately.
     */
    public final void runWhenReady(VideoSession children, Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "execute");
        if (hasChildren() && !Intrinsics.areEqual(activeChildren, children)) {
            VideoSession active = activeChildren;
            Intrinsics.checkNotNull(active);
            // The listener is detached whenever the active child differs, before its state is
            // checked.
            active.setListener((SessionStateListener) null);
            active = activeChildren;
            Intrinsics.checkNotNull(active);
            if (active.getState() != VideoSessionState.SUSPENDED) {
                active = activeChildren;
                Intrinsics.checkNotNull(active);
                if (active.getState() != VideoSessionState.FINISHED) {
                    active = activeChildren;
                    Intrinsics.checkNotNull(active);
                    VideoSource videoSource = active.getVideoSource();
                    active = activeChildren;
                    Intrinsics.checkNotNull(active);
                    // Returns without running the action here; ClearSessionCallback.onComplete
                    // clears the analytics session and then runs it.
                    active.start((SessionCallback) new ClearSessionCallback(videoSource, runnable));
                    return;
                }
            }
            if (hasChildren()) {
                active = activeChildren;
                Intrinsics.checkNotNull(active);
                clearAnalyticsSession(active.getVideoSource());
                runnable.run();
            }
            return;
        }
        // Also reached when children equals the active child, which clears that one as well.
        activeChildren = null;
        runnable.run();
    }

    private final void clearAnalyticsSession(VideoSource videoSource) {
        logEvent(4, "clearAnalyticsVideoSession", videoSource != null ? videoSource.getContentId() : null);
        if (videoSource != null) {
            releaseAdManager(videoSource);
            VideoSessionEntry session = findSession(videoSource);
            // Same reset as releaseSession, applied only if the source still matches the current
            // entry.
            if (session != null) {
                session.resetParentView();
            }
        }
    }

    /**
     * Builds "event detail" and sends it with the given priority under a fixed tag through the
     * module logger; a null detail appears as "null".
     */
    private static void logEvent(int priority, String event, String detail) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(event);
        stringBuilder.append(' ');
        stringBuilder.append(detail);
        VideoModule.getInstance().getLogger().log(priority, "VideoSessionManager", stringBuilder.toString());
    }
}
