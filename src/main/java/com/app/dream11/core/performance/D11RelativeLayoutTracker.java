/*
 * A RelativeLayout that reports each of its draws to a PerformanceTracker, passing a description
 * label plus a load instance id, source and event name. Those three start as empty strings and can
 * be changed through the public setters. Unlike the frame and constraint trackers, it keeps no
 * TrackerState or flag, so onDraw only draws and tracks.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;
import o.PerformanceTrackable;
import o.PerformanceTracker;

public final class D11RelativeLayoutTracker extends RelativeLayout implements PerformanceTracker.Listener, PerformanceTrackable {
    
    private String loadInstanceId;
    
    private String source;
    
    private String eventName;
    
    private String performanceDescription;
    /**
     * Set through setEnableTracker and read back by isEnableTracker; onDraw tracks regardless of
     * its value.
     */
    private boolean trackerEnabled;
    private PerformanceTracker performanceTracker;

    @Override
    public boolean isEnableTracker() {
        return trackerEnabled;
    }

    @Override
    public void setPerformanceDescriptionLabel(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.performanceDescription = desc;
    }

    /**
     * Leaves performanceTracker null, so onDraw needs the tracker that the two-argument
     * constructor creates.
     */
    public D11RelativeLayoutTracker(Context context) {
        super(context);
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11RelativeLayoutTracker(Context context, AttributeSet attr) {
        super(context, attr);
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        performanceTracker = new PerformanceTracker();
        PerformanceTracker it = this.performanceTracker;
        if (it != null) {
            it.attach(this);
        }
        // Makes the framework call onDraw for this ViewGroup, so that each draw gets tracked.
        setWillNotDraw(false);
    }

    public final void setLoadInstanceId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.loadInstanceId = str;
    }

    public final void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.source = str;
    }

    public final void setEventName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.eventName = str;
    }

    public final void setEnableTracker(boolean z) {
        this.trackerEnabled = z;
    }

    @Override 
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        PerformanceTracker performanceTracker = this.performanceTracker;
        if (performanceTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
            performanceTracker = null;
        }
        // One track call per draw, using whatever values the setters last stored.
        performanceTracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
    }
}
