package o;

import android.os.AsyncTask;

import java.util.List;

import common.StoryGroup;

/**
 * Finds, among the stories cards, the card of the settings id and in it the story to open: a group of that id
 * (from its first story) or a story of that id; hands the card's groups and config with the two indexes to the
 * callback, or nulls when there is no such card.
 */
public class OpenStoryTask extends AsyncTask<Void, Void, Void> {
    public interface Callback {
        void onFound(List<StoryGroup> groups, StoriesConfig config, int groupIndex, int storyIndex);
    }

    private final String settingsId;
    private final String storyId;
    private final List<StoryCard> cards;
    private final Callback callback;

    public OpenStoryTask(String settingsId, String storyId, List<StoryCard> cards, Callback callback) {
        this.settingsId = settingsId;
        this.storyId = storyId;
        this.cards = cards;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (StoryCard card : cards) {
            if (!card.id.equals(settingsId)) {
                continue;
            }
            List<StoryGroup> groups = card.content.groups;
            for (int g = 0; g < groups.size(); g++) {
                if (groups.get(g).id.equals(storyId)) {
                    callback.onFound(groups, card.content.config, g, 0);
                    return null;
                }
                for (int s = 0; s < groups.get(g).stories.size(); s++) {
                    if (groups.get(g).stories.get(s).id.equals(storyId)) {
                        callback.onFound(groups, card.content.config, g, s);
                        return null;
                    }
                }
            }
            callback.onFound(groups, card.content.config, 0, 0);
            return null;
        }
        callback.onFound(null, null, 0, 0);
        return null;
    }
}
