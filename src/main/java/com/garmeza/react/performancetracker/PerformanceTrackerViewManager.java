/*
 * Gives JS a container view whose ReactProp setters store a name and a property map on the view.
 * On each draw, the view checks whether it has children and whether its Application implements
 * EventLogger. When both hold, it passes the stored values to onComponentLoaded. A view whose
 * Application is not an EventLogger never reports.
 */
package com.garmeza.react.performancetracker;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.HashMap;

import common.EventLogger;

/**
 * A container whose first drawing of its content reports the component as loaded, with the
 * properties JS gives it, to the app's EventLogger (the Application).
 */
public class PerformanceTrackerViewManager extends ViewGroupManager<PerformanceTrackerViewManager.PerformanceTrackerView> {
    /**
     * getName returns this, so it must match the name JS uses to create the view.
     */
    public static final String NAME = "PerformanceTrackerView";

    /** The host's packages make each view manager with the React context. */
    public PerformanceTrackerViewManager(ReactApplicationContext context) {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected PerformanceTrackerView createViewInstance(ThemedReactContext context) {
        return new PerformanceTrackerView(context);
    }

    @ReactProp(name = "componentLoadName")
    public void setComponentLoadName(PerformanceTrackerView view, String name) {
        // A null prop becomes an empty name, so onComponentLoaded never receives a null name.
        view.componentLoadName = name == null ? "" : name;
    }

    @ReactProp(name = "properties")
    public void setProperties(PerformanceTrackerView view, ReadableMap properties) {
        // The map is copied when set; a null prop leaves an empty map rather than null.
        view.properties = properties == null ? new HashMap<>() : properties.toHashMap();
    }

    public static class PerformanceTrackerView extends ReactViewGroup {
        String componentLoadName = "";
        HashMap<String, Object> properties = new HashMap<>();
        /**
         * Per view instance, so each view reports at most once, even if its children change later.
         */
        private boolean reported;

        public PerformanceTrackerView(Context context) {
            super(context);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children draw first, so the report follows the first frame that includes them.
            super.dispatchDraw(canvas);
            // Once, when there is content to draw.
            if (!reported && getChildCount() > 0
                    && getContext().getApplicationContext() instanceof EventLogger) {
                // Set before the call, so an exception thrown by onComponentLoaded does not lead
                // to another report on the next draw.
                reported = true;
                ((EventLogger) getContext().getApplicationContext()).onComponentLoaded(componentLoadName, properties);
            }
        }
    }
}
