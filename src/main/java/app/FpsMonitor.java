/*
 * Measures the frame rate by reposting itself as a Choreographer frame callback on every frame
 * until stopped. Each doFrame updates the first and last frame timestamps and the counters that
 * the getters turn into fps, dropped-frame rate, expected frames and stutters. With per-frame
 * recording on, doFrame also stores a snapshot keyed by wall-clock millis, which getFpsInfo looks
 * up. startMonitoring or startRecordingEachFrame begins the loop, stop ends it, and reset clears
 * the counters and recording for a new run.
 */
package app;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.modules.core.ChoreographerCompat;
import com.facebook.react.modules.debug.DidJSUpdateUiDuringFrameDetector;

import java.util.Map;
import java.util.TreeMap;
import common.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public class FpsMonitor extends ChoreographerCompat.FrameCallback {
    private ChoreographerCompat frameScheduler;
    private final DidJSUpdateUiDuringFrameDetector uiUpdateDetector;
    private boolean stopped = false;
    private long firstFrameTime = -1;
    private int frameCount = 0;
    private long lastFrameTime = -1;
    /**
     * Holds the snapshots keyed by System.currentTimeMillis at each frame. It is null until
     * startRecordingEachFrame runs, and reset sets it back to null.
     */
    private TreeMap<Long, FpsInfo> fpsByTime;
    private int previousExpectedFrameCount = 0;
    private int stutterCount = 0;
    private int droppedFrames = 0;
    private boolean recordingEachFrame = false;
    private final ReactContext reactContext;
    private final UIManagerModule uiManagerModule;

    /**
     * Immutable copy of the monitor's getter values at one frame.
     */
    public static class FpsInfo {
        public final int frameCount;
        public final int elapsedMillis;
        public final int droppedFrameCount;
        public final int expectedFrameCount;
        public final double fps;
        public final double droppedFrameRate;

        public FpsInfo(int frameCount, int droppedFrameCount, int expectedFrameCount, double fps, double droppedFrameRate, int elapsedMillis) {
            this.frameCount = frameCount;
            this.droppedFrameCount = droppedFrameCount;
            this.expectedFrameCount = expectedFrameCount;
            this.fps = fps;
            this.droppedFrameRate = droppedFrameRate;
            this.elapsedMillis = elapsedMillis;
        }
    }

    public FpsMonitor(ReactContext reactContext) {
        this.reactContext = reactContext;
        this.uiManagerModule = Preconditions.checkNotNull(reactContext.getNativeModule(UIManagerModule.class));
        this.uiUpdateDetector = new DidJSUpdateUiDuringFrameDetector();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!this.stopped) {
            // The first callback only fixes the start time. Elapsed time, fps and expected counts
            // are all measured from it.
            if (this.firstFrameTime == -1) {
                this.firstFrameTime = frameTimeNanos;
            }
            long previousFrameTimeNanos = this.lastFrameTime;
            this.lastFrameTime = frameTimeNanos;
            // Each frame for which the detector reports true for the interval between the previous
            // and current timestamps adds one to droppedFrames.
            if (this.uiUpdateDetector.getDidJSHitFrameAndCleanup(previousFrameTimeNanos, this.lastFrameTime)) {
                this.droppedFrames++;
            }
            this.frameCount++;
            int currentFPS = getExpectedFrameCount();
            // four or more frames expected since the last callback count as a stutter
            if ((currentFPS - this.previousExpectedFrameCount) - 1 >= 4) {
                // Example: a previous expected count of 10 and a current one of 15 gives 15 - 10 -
                // 1 = 4, which is a stutter. A current count of 14 gives 3, which is not.
                this.stutterCount++;
            }
            if (this.recordingEachFrame) {
                Intrinsics.checkNotNull(this.fpsByTime);
                // The snapshot stores this frame's expected count. If two frames fall in the same
                // millisecond, the later one replaces the earlier in the TreeMap.
                this.fpsByTime.put(System.currentTimeMillis(), new FpsInfo(getFrameCount(), getDroppedFrameCount(), currentFPS, getFps(), getDroppedFrameRate(), getElapsedMillis()));
            }
            // This is saved after the stutter test so that the next frame compares against this
            // one.
            this.previousExpectedFrameCount = currentFPS;
            // frameScheduler is set only on the UI thread in startMonitoring. Reposting here keeps
            // the loop going, and stop ends it because the next callback returns before reaching
            // this point.
            if (this.frameScheduler != null) {
                this.frameScheduler.postFrameCallback(this);
            }
        }
    }

    public void startMonitoring() {
        this.stopped = false;
        // The listeners are registered on the calling thread, while the choreographer lookup and
        // the first post run on the UI thread.
        this.reactContext.getCatalystInstance().addBridgeIdleDebugListener(this.uiUpdateDetector);
        this.uiManagerModule.setViewHierarchyUpdateDebugListener(this.uiUpdateDetector);
        final FpsMonitor callback = this;
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.frameScheduler = ChoreographerCompat.getInstance();
                callback.frameScheduler.postFrameCallback(callback);
            }
        });
    }

    public void startRecordingEachFrame() {
        // The map must exist before monitoring starts, since doFrame writes to it as soon as
        // recordingEachFrame is true.
        this.fpsByTime = new TreeMap<>();
        this.recordingEachFrame = true;
        startMonitoring();
    }

    public void stop() {
        // A callback that is already pending still runs but returns at once, so no further frame
        // is posted.
        this.stopped = true;
        this.reactContext.getCatalystInstance().removeBridgeIdleDebugListener(this.uiUpdateDetector);
        this.uiManagerModule.setViewHierarchyUpdateDebugListener(null);
    }

    public double getFps() {
        if (this.lastFrameTime == this.firstFrameTime) {
            return 0.0d;
        }
        // Example: 61 callbacks across 1,000,000,000 ns give a frame count of 60 and 60 * 1e9 /
        // 1e9 = 60.0 fps. Before two distinct frame times exist, the guard returns 0.
        return (((double) getFrameCount()) * 1.0E9d) / ((double) (this.lastFrameTime - this.firstFrameTime));
    }

    public double getDroppedFrameRate() {
        if (this.lastFrameTime == this.firstFrameTime) {
            return 0.0d;
        }
        return (((double) getDroppedFrameCount()) * 1.0E9d) / ((double) (this.lastFrameTime - this.firstFrameTime));
    }

    public int getFrameCount() {
        // The first callback only sets the start time, so n callbacks span n - 1 frame intervals.
        return this.frameCount - 1;
    }

    public int getDroppedFrameCount() {
        return this.droppedFrames - 1;
    }

    // frames expected so far at 16.9 ms per frame
    public int getExpectedFrameCount() {
        // Example: 100 ms elapsed gives 100 / 16.9 ≈ 5.92, plus 1 is 6.92, which truncates to 6.
        return ((int) ((((double) getElapsedMillis()) / 16.9d) + 1.0d));
    }

    public int getStutterCount() {
        return this.stutterCount;
    }

    public int getElapsedMillis() {
        // The nanosecond span is divided down to whole milliseconds, truncating. Before any frame
        // both times are -1, so this returns 0.
        return (int) ((this.lastFrameTime - this.firstFrameTime) / 1000000L);
    }

    public FpsInfo getFpsInfo(long currentTime) {
        Intrinsics.checkNotNull(this.fpsByTime, "FPS was not recorded at each frame!");
        // floorEntry returns the latest snapshot at or before currentTime, which must be in
        // System.currentTimeMillis units. A time earlier than every key yields null.
        Map.Entry<Long, FpsInfo> entry = this.fpsByTime.floorEntry(currentTime);
        return entry == null ? null : entry.getValue();
    }

    public void reset() {
        // Timestamps and counters are cleared so the next doFrame starts a new measuring window.
        // Recording is turned off and its map dropped.
        this.firstFrameTime = -1;
        this.lastFrameTime = -1;
        this.frameCount = 0;
        this.stutterCount = 0;
        this.droppedFrames = 0;
        this.recordingEachFrame = false;
        this.fpsByTime = null;
    }
}
