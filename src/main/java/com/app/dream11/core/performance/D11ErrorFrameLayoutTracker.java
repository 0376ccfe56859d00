/*
 * A D11ErrorFrameLayout that reports each of its draws to a PerformanceTracker, with the same
 * state handling as the constraint and frame layout trackers. The two-argument constructor reads
 * the PerformanceTrackerViewAttr attributes into a TrackerState and attaches this view as the
 * tracker's listener. While flag is true, onDraw clears a non-blank stored value once and turns
 * flag off, and onAttachedToWindow turns it back on. The load instance id, source and event name
 * are private with no setter here, so every track call passes them as empty strings next to the
 * description label.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import o.PerformanceTrackable;
import o.PerformanceTracker;
import o.R;
import o.Strings;
import o.TrackerState;

public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements PerformanceTracker.Listener, PerformanceTrackable {
    
    /**
     * Starts true, is set by setFlag, is re-armed on each attach, and drops to false once a stored
     * value has been cleared.
     */
    private boolean flag;
    
    private String loadInstanceId;
    
    private String source;
    
    private String eventName;
    
    private String performanceDescription;
    /**
     * Nothing in this class assigns it, so isEnableTracker returns the default false.
     */
    private boolean trackerEnabled;
    private TrackerState trackerState;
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
     * Builds neither the TrackerState nor the PerformanceTracker, so onDraw depends on the
     * two-argument constructor for the tracker.
     */
    public D11ErrorFrameLayoutTracker(Context context) {
        super(context);
        this.flag = true;
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11ErrorFrameLayoutTracker(Context context, AttributeSet attr) {
        super(context, attr);
        this.flag = true;
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        trackerState = new TrackerState();
        performanceTracker = new PerformanceTracker();
        PerformanceTracker performanceTracker = this.performanceTracker;
        if (performanceTracker != null) {
            performanceTracker.attach((PerformanceTracker.Listener) this);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        TrackerState state = this.trackerState;
        if (state != null) {
            state.init(typedArray);
        }
        // Lets the framework call onDraw for this layout, which the tracking needs.
        setWillNotDraw(false);
    }

    public final void setFlag(boolean z) {
        this.flag = z;
    }

    @Override 
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.flag = true;
    }

    @Override 
    protected void onDraw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        super.onDraw(c);
        // If the stored value is null or blank, nothing changes and the next draw checks again.
        if (this.flag) {
            TrackerState tab = this.trackerState;
            String storedValue;
            // Once a non-blank stored value is present, clear it and stop checking until re-attached
            if (tab != null && (storedValue = tab.getStoredValue()) != null && !Strings.isBlank(storedValue)) {
                TrackerState tab2 = this.trackerState;
                if (tab2 != null) {
                    tab2.clearStoredValue();
                }
                this.flag = false;
            }
        }
        PerformanceTracker tracker = this.performanceTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
            tracker = null;
        }
        // Tracks on every draw, whatever value the flag holds.
        tracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
    }
}
