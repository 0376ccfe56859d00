/*
 * A ConstraintLayout that reports each of its draws to a PerformanceTracker, passing a description
 * label plus a load instance id, source and event name that data binding or the setters fill in.
 * When inflated from XML, the two-argument constructor builds a TrackerState from the
 * PerformanceTrackerViewAttr attributes and a PerformanceTracker with this view attached as its
 * listener. On each draw while flag is true, a non-blank stored value in the TrackerState is
 * cleared once and flag turns false, and attaching to a window turns flag back on. The tracker
 * call itself runs on every draw, whatever flag holds.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;
import o.PerformanceTrackable;
import o.PerformanceTracker;
import o.R;
import o.Strings;
import o.TrackerState;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements PerformanceTracker.Listener, PerformanceTrackable {

    /**
     * Decides whether onDraw still checks the TrackerState's stored value: it starts true, setFlag
     * and onAttachedToWindow set it, and it drops to false after one clear.
     */
    private boolean flag;
    private String loadInstanceId;
    private String source;
    private String eventName;
    private String performanceDescription;
    /**
     * Only stored here and returned by isEnableTracker; onDraw tracks whether it is true or false.
     */
    private boolean trackerEnabled;
    private TrackerState trackerState;
    /**
     * Only the two-argument constructor creates this, and onDraw needs it, since a null tracker
     * leads to the uninitialized-property exception there.
     */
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
     * Code-only constructor: it sets the strings to empty but makes neither the TrackerState nor
     * the PerformanceTracker, so the tracking in onDraw relies on the two-argument constructor.
     */
    public D11ConstraintLayoutTracker(Context context) {
        super(context);
        this.flag = true;
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11ConstraintLayoutTracker(Context context, AttributeSet attr) {
        super(context, attr);
        this.flag = true;
        this.loadInstanceId = "";
        this.source = "";
        this.eventName = "";
        this.performanceDescription = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
        // The state object is created before the attributes are read so that init below has
        // something to fill from the typed array.
        this.trackerState = new TrackerState();
        this.performanceTracker = new PerformanceTracker();
        PerformanceTracker tracker = this.performanceTracker;
        if (tracker != null) {
            tracker.attach((PerformanceTracker.Listener) this);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        TrackerState state = this.trackerState;
        if (state != null) {
            state.init(typedArray);
        }
        // A ViewGroup skips onDraw by default, and clearing the will-not-draw flag lets every draw
        // reach the tracking in onDraw.
        setWillNotDraw(false);
    }

    public final void setFlag(boolean z) {
        this.flag = z;
    }

    @Override 
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each new attachment to a window re-arms the one-time clear of the stored value.
        this.flag = true;
    }

    @Override 
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        // The layout draws its own content first, and only then is the draw reported.
        super.onDraw(canvas);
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
        // This runs on every draw, so the tracker gets one call per frame this view draws, with an
        // empty string for any value not yet set.
        tracker.track(this.performanceDescription, this.loadInstanceId, this.source, this.eventName);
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

    public static final class BindingAdapters {

        /**
         * Passes the bound boolean straight to setEnableTracker, with no null case to handle.
         */
        @BindingAdapter({"enableTracker"})
        public static void bindEnableTracker(D11ConstraintLayoutTracker view, boolean enable) {
            Intrinsics.checkNotNullParameter(view, "view");
            view.setEnableTracker(enable);
        }

        /**
         * A null bound value is ignored by this and the two string adapters below, so the field
         * keeps its last value, which starts out as the empty string.
         */
        @BindingAdapter({"loadInstanceId"})
        public static void bindLoadInstanceId(D11ConstraintLayoutTracker view, String loadInstanceId) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (loadInstanceId != null) {
                view.setLoadInstanceId(loadInstanceId);
            }
        }

        @BindingAdapter({"source"})
        public static void bindSource(D11ConstraintLayoutTracker view, String source) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (source != null) {
                view.setSource(source);
            }
        }

        @BindingAdapter({"eventName"})
        public static void bindEventName(D11ConstraintLayoutTracker view, String eventName) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (eventName != null) {
                view.setEventName(eventName);
            }
        }
    }

    /**
     * These static methods only delegate to the nested BindingAdapters methods under the same
     * attribute names.
     */
    @BindingAdapter({"eventName"})
    public static final void bindEventName(D11ConstraintLayoutTracker view, String str) {
        BindingAdapters.bindEventName(view, str);
    }

    @BindingAdapter({"source"})
    public static final void bindSource(D11ConstraintLayoutTracker view, String str) {
        BindingAdapters.bindSource(view, str);
    }

    @BindingAdapter({"enableTracker"})
    public static final void bindEnableTracker(D11ConstraintLayoutTracker view, boolean z) {
        BindingAdapters.bindEnableTracker(view, z);
    }

    @BindingAdapter({"loadInstanceId"})
    public static final void bindLoadInstanceId(D11ConstraintLayoutTracker view, String str) {
        BindingAdapters.bindLoadInstanceId(view, str);
    }
}
