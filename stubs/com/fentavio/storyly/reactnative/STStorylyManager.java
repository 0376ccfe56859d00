package com.fentavio.storyly.reactnative;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Stand-in for the stories SDK's React Native view manager of the story bar (the SDK's React
 * package has no file and is not served), as o/StorylyReactPackage hands it to the React host.
 * The SDK's core that would load and draw the stories has no file either, so the view it makes
 * for JS is an empty frame: the screen that shows a story bar runs, with no stories in it.
 */
public class STStorylyManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "STStoryly";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext context) {
        return new FrameLayout(context);
    }
}
