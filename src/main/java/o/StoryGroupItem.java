package o;

import com.fentavio.storyly.StoryGroupType;

/**
 * A story group of the stories SDK's story bar as o/StoryGroupDiffCallback
 * and StoryItemDescriptionProvider read it: the list's diff tells two items apart by their id, and
 * the group's description tells its title, whether it is pinned and whether it has been seen; its
 * layers (storylylayer.TextLayerView) read its kind.
 */
public class StoryGroupItem {
    public final String id;
    public final String title;
    public final boolean isPinned;
    public final boolean isSeen;
    public StoryGroupType groupType = StoryGroupType.Default;

    public StoryGroupItem(String id, String title, boolean isPinned, boolean isSeen) {
        this.id = id;
        this.title = title;
        this.isPinned = isPinned;
        this.isSeen = isSeen;
    }
}
