/*
 * A FrameLayout that reports each of its draws to a PerformanceTracker and, while its flag is set,
 * clears a non-blank stored value held in a TrackerState once per attachment. The two-argument
 * constructor fills that TrackerState from the PerformanceTrackerViewAttr attributes and registers
 * this view as the tracker's listener, while the code-only constructor makes neither. Only the
 * description label has a setter, so the other three strings passed to track stay empty.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import o.PerformanceTrackable;
import o.PerformanceTracker;
import o.R;
import o.Strings;
import o.TrackerState;

public final class D11FrameLayoutTracker extends FrameLayout implements PerformanceTracker.Listener, PerformanceTrackable {
    
    private boolean flag;
    
    private String loadInstanceId;
    
    private String source;
    
    private String eventName;
    
    private String performanceDescription;
    /**
     * Nothing in this class assigns it, so isEnableTracker reports false.
     */
    private boolean trackerEnabled;
    /**
     * Holds the TrackerState that onDraw checks and clears; the PerformanceTracker is kept in
     * tracker.
     */
    private TrackerState performanceTracker;
    private PerformanceTracker tracker;

    @Override
    public boolean isEnableTracker() {
        return trackerEnabled;
    }

    @Override
    public void setPerformanceDescriptionLabel(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.performanceDescription = desc;
    }

    public D11FrameLayoutTracker(Context context) {
        super(context);
        this.flag = true;
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11FrameLayoutTracker(Context context, AttributeSet attr) {
        super(context, attr);
        this.flag = true;
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        performanceTracker = new TrackerState();
        tracker = new PerformanceTracker();
        PerformanceTracker newTracker = this.tracker;
        // attach receives this view cast to its listener type, so the tracker can call back into
        // it.
        if (newTracker != null) {
            newTracker.attach((PerformanceTracker.Listener) this);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        TrackerState state = this.performanceTracker;
        if (state != null) {
            state.init(typedArray);
        }
        // Without this the layout would skip onDraw and never report a draw.
        setWillNotDraw(false);
    }

    public final void setFlag(boolean z) {
        this.flag = z;
    }

    @Override 
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the stored-value clear each time the view is attached.
        this.flag = true;
    }

    @Override 
    protected void onDraw(Canvas c) {
        Intrinsics.checkNotNullParameter(c, "c");
        super.onDraw(c);
        if (this.flag) {
            TrackerState tab = this.performanceTracker;
            String storedValue;
            // Once a non-blank stored value is present, clear it and stop checking until re-attached
            if (tab != null && (storedValue = tab.getStoredValue()) != null && !Strings.isBlank(storedValue)) {
                TrackerState tab2 = this.performanceTracker;
                if (tab2 != null) {
                    tab2.clearStoredValue();
                }
                this.flag = false;
            }
        }
        PerformanceTracker track = this.tracker;
        if (track == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
            track = null;
        }
        // Called on every draw once the layout has drawn; the flag affects only the stored-value
        // check above.
        track.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
    }
}
