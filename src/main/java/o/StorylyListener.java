/*
 * Callback contract for a StorylyView. It has a short and a detailed onStoryEvent, the detailed
 * one adding a story item, its detail and two callbacks, plus a notice when story groups finish
 * loading.
 */
package o;

import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.analytics.StorylyEvent;

import java.util.List;

public interface StorylyListener {
    void onStoryEvent(StorylyView storylyView, StorylyEvent storylyEvent);

    void onStoryEvent(StorylyView storylyView, StorylyEvent storylyEvent, StoryItem item, StoryItemDetail detail, Callback<? super StoryItem, CallbackResult> itemCallback, Callback<? super StoryItemResult, CallbackResult> resultCallback);

    void onStoryGroupsLoaded(StorylyView storylyView, List<StoryGroup> list);
}
