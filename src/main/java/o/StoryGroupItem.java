package o;

/**
 * A story group of the stories SDK's story bar (its class has no file) as o/StoryGroupDiffCallback
 * reads it: the list's diff tells two items apart by their id.
 */
public class StoryGroupItem {
    public final String id;

    public StoryGroupItem(String id) {
        this.id = id;
    }
}
