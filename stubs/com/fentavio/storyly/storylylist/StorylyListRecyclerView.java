// Stand-in for the stories SDK's story bar list (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly.storylylist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.StoryGroupItem;

/**
 * The story bar, as its listeners and helpers
 * (o/StoryGroupClickListener, o/StoryGroupDiffCallback, StoryItemDescriptionProvider) call it: a
 * list of story groups whose adapter holds the items, compares them for the list's diff and is told
 * which story group view was clicked; the bar's texts come from its resources. Nothing in the app
 * creates one.
 */
public abstract class StorylyListRecyclerView extends RecyclerView {
    private final Translator translator = (id, args) -> getContext().getString(id, args);

    public StorylyListRecyclerView(Context context) {
        super(context);
    }

    /** The bar's texts: a string resource with its format arguments. */
    public Translator getTranslator() {
        return translator;
    }

    public interface Translator {
        String getText(int id, Object... args);
    }

    /** The list's adapter as the diff callback is given it. */
    public interface valueOf {
    }

    /** The list's adapter: the story bar it fills and the story groups it holds. */
    public abstract static class StoryGroupAdapter {
        public final StorylyListRecyclerView outer;

        protected StoryGroupAdapter(StorylyListRecyclerView outer) {
            this.outer = outer;
        }

        public abstract List<StoryGroupItem> items();
    }

    /** The list's adapter (o/StoryGroupClickListener, o/StoryGroupDiffCallback). */
    public abstract static class values extends StoryGroupAdapter implements valueOf {
        protected values(StorylyListRecyclerView outer) {
            super(outer);
        }

        /** Whether two items show the same content (the diff's areContentsTheSame). */
        public abstract boolean InstrumentAction(StoryGroupItem oldItem, StoryGroupItem newItem);

        /** Told that the story group view was clicked in the list. */
        protected abstract void onStoryGroupClick(f itemView, StorylyListRecyclerView list);

        public static void values(f itemView, values adapter, StorylyListRecyclerView list) {
            adapter.onStoryGroupClick(itemView, list);
        }
    }
}
