package o;

import java.util.List;

/**
 * The storyview table as the plug-in's database hands it out; StoryViewDao runs each call.
 */
public interface StoryViewStore {
    void insert(StoryView... input);

    void updateProgress(String storyId, Integer slideIndex, Long ts);

    StoryView getByStoryId(String storyId);

    List<StoryView> getByStoryIds(List<String> storyIds);
}
