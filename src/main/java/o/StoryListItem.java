package o;

/**
 * An item of the story list that o/AdLoadConfig places ads between: $values is the key the item's
 * ad slot is kept under (AdLoadConfig.removeKeys drops it).
 */
public class StoryListItem {
    public final String $values;

    public StoryListItem(String key) {
        this.$values = key;
    }
}
