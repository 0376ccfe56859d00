package o;

/**
 * A row of the plug-in's storyview table: how far a story was watched and when.
 */
public class StoryView {
    public String storyId;
    public Integer lastViewedSlideIndex;
    public Long lastUpdated;
}
