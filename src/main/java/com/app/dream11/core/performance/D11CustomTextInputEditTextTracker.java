/*
 * A CustomTextInputEditText that reports each draw to a PerformanceTracker it creates and listens
 * to, with no stored-value check and no flag. Only the description label can change after
 * construction. The load instance id, source and event name are private and have no setter, so
 * they stay empty strings in every track call.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import o.PerformanceTrackable;
import o.PerformanceTracker;

public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements PerformanceTracker.Listener, PerformanceTrackable {
    
    private String loadInstanceId;
    
    private String source;
    
    private String eventName;
    
    private String performanceDescription;
    private boolean trackerEnabled;
    private PerformanceTracker performanceTracker;

    @Override
    public boolean isEnableTracker() {
        return trackerEnabled;
    }

    /**
     * Makes no PerformanceTracker, so the tracking in onDraw needs the one built by the
     * two-argument constructor.
     */
    public D11CustomTextInputEditTextTracker(Context context) {
        super(context);
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11CustomTextInputEditTextTracker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.performanceTracker = new PerformanceTracker();
        PerformanceTracker tracker = this.performanceTracker;
        if (tracker != null) {
            // The view registers itself as the tracker's listener.
            tracker.attach((PerformanceTracker.Listener) this);
        }
    }

    @Override 
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        PerformanceTracker tracker = this.performanceTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
            tracker = null;
        }
        // One track call per draw, made after the text field has drawn itself.
        tracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
    }

    @Override
    public void setPerformanceDescriptionLabel(String desc) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.performanceDescription = desc;
    }
}
