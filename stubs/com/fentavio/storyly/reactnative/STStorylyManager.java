// Stand-in for the stories SDK's React Native view manager of the story bar (the SDK's React
// package is not served).
package com.fentavio.storyly.reactnative;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import android.view.View;
import com.fentavio.storyly.StoryGroupSize;
import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.analytics.StorylyEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.Callback;
import o.CallbackResult;
import o.ReactStoryGroupFactory;
import o.StoryGroup;
import o.StoryItem;
import o.StoryItemDetail;
import o.StoryItemResult;
import o.StorylyListener;

/**
 * Handed to the React host by o/StorylyReactPackage, it makes the SDK's story bar
 * (com.fentavio.storyly.StorylyView, a stand-in too) from JS's prop storylyInit (the instance's "storylyId" and its
 * "storyGroupSize", "small" or "large") and sends the bar's events to JS: the groups loaded ("onStorylyLoaded", their
 * ids and titles) and the story events ("onStorylyEvent", the event's name, the opened group's id and the user's
 * answer, such as a sent comment).
 */
public class STStorylyManager extends ViewGroupManager<StorylyView> {
    @Override
    public String getName() {
        return "STStoryly";
    }

    @Override
    protected StorylyView createViewInstance(ThemedReactContext context) {
        StorylyView view = new StorylyView(context);
        view.storylyListener = new StorylyListener() {
            @Override
            public void onStoryEvent(StorylyView storylyView, StorylyEvent storylyEvent) {
                WritableMap event = Arguments.createMap();
                event.putString("event", storylyEvent.toString());
                if (storylyView.openedGroup != null) {
                    event.putString("groupId", storylyView.openedGroup.json.optString("id"));
                }
                if (storylyView.reaction != null) {
                    event.putString("reaction", storylyView.reaction);
                }
                send(context, storylyView, "onStorylyEvent", event);
            }

            @Override
            public void onStoryEvent(StorylyView storylyView, StorylyEvent storylyEvent, StoryItem item, StoryItemDetail detail,
                                     Callback<? super StoryItem, CallbackResult> itemCallback, Callback<? super StoryItemResult, CallbackResult> resultCallback) {
                onStoryEvent(storylyView, storylyEvent);
            }

            @Override
            public void onStoryGroupsLoaded(StorylyView storylyView, List<StoryGroup> list) {
                WritableArray groups = Arguments.createArray();
                for (StoryGroup group : list) {
                    WritableMap entry = Arguments.createMap();
                    entry.putString("id", ((StorylyView.Group) group).json.optString("id"));
                    entry.putString("title", ((StorylyView.Group) group).getTitle());
                    groups.pushMap(entry);
                }
                WritableMap event = Arguments.createMap();
                event.putArray("storyGroupList", groups);
                send(context, storylyView, "onStorylyLoaded", event);
            }
        };
        return view;
    }

    private static void send(ReactContext context, StorylyView view, String name, WritableMap event) {
        context.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), name, event);
    }

    @ReactProp(name = "storylyInit")
    public void setStorylyInit(StorylyView view, ReadableMap init) {
        StoryGroupSize size = init.hasKey("storyGroupSize") && "small".equals(init.getString("storyGroupSize"))
                ? StoryGroupSize.Small : StoryGroupSize.Large;
        view.setStorylyInit(init.getString("storylyId"), size);
    }

    /**
     * JS's own story group views: the bar makes one cell ({@code width} x {@code height} dp) a group through
     * o/ReactStoryGroupFactory, which tells JS "onCreateCustomView" and "onUpdateCustomView" (the cell's index and its
     * group); the STStorylyGroupView that JS renders as the bar's child of that index goes into the cell.
     */
    @ReactProp(name = "storyGroupViewFactory")
    public void setStoryGroupViewFactory(StorylyView view, ReadableMap factory) {
        ReactStoryGroupFactory groupViews = new ReactStoryGroupFactory(view.getContext(), factory.getInt("width"), factory.getInt("height"));
        groupViews.setOnEvent((name, data) -> {
            send((ReactContext) view.getContext(), view, name, data != null ? data : Arguments.createMap());
            return kotlin.Unit.INSTANCE;
        });
        view.storyGroupViewFactory = groupViews;
    }

    @Override
    public void addView(StorylyView parent, View child, int index) {
        ((ReactStoryGroupFactory) parent.storyGroupViewFactory).addView(child, index);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("onStorylyLoaded", MapBuilder.of("registrationName", "onStorylyLoaded"));
        constants.put("onStorylyEvent", MapBuilder.of("registrationName", "onStorylyEvent"));
        constants.put("onCreateCustomView", MapBuilder.of("registrationName", "onCreateCustomView"));
        constants.put("onUpdateCustomView", MapBuilder.of("registrationName", "onUpdateCustomView"));
        return constants;
    }
}
