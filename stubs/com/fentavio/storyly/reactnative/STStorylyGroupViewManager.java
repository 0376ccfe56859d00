// Stand-in for the stories SDK's React Native view manager of a custom story group view (the SDK's
// React package is not served).
package com.fentavio.storyly.reactnative;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Handed to the React host by o/StorylyReactPackage: the frame of one story group's view that JS
 * renders (its own views, laid out by JS) for the cell that the
 * story bar's o/ReactStoryGroupFactory asked for; JS renders it as the bar's child of the cell's index, and STStorylyManager
 * puts it into that cell, where it shows the group.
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
