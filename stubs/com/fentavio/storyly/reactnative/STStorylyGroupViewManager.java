package com.fentavio.storyly.reactnative;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Stand-in for the stories SDK's React Native view manager of a custom story group view (the
 * SDK's React package has no file and is not served), as o/StorylyReactPackage hands it to the
 * React host. JS lays its own views out in it; without the SDK's core nothing fills it.
 */
public class STStorylyGroupViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "STStorylyGroupView";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext context) {
        return new FrameLayout(context);
    }
}
