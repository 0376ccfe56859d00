package o;

/** A Plotline stories card that o/SdkState keeps: its settings id and the stories it holds. */
public class StoryCard {
    public final String id;
    public final StoriesBuilder content;

    public StoryCard(String id, StoriesBuilder content) {
        this.id = id;
        this.content = content;
    }
}
