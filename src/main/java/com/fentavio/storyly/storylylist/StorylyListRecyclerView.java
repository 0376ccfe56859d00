package com.fentavio.storyly.storylylist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import o.StoryGroupItem;

/**
 * The stories SDK's story bar (its class has no file) as its listeners (o/StoryGroupClickListener,
 * o/StoryGroupDiffCallback) call it: a list of story groups whose adapter compares items for the
 * list's diff and is told which story group view was clicked. Written from those callers with only
 * the members they call; nothing in the app creates one.
 */
public abstract class StorylyListRecyclerView extends RecyclerView {
    public StorylyListRecyclerView(Context context) {
        super(context);
    }

    /** The list's adapter as the diff callback is given it. */
    public interface valueOf {
    }

    /** The list's adapter. */
    public abstract static class values implements valueOf {
        /** Whether two items show the same content (the diff's areContentsTheSame). */
        public abstract boolean InstrumentAction(StoryGroupItem oldItem, StoryGroupItem newItem);

        /** Told that the story group view was clicked in the list. */
        protected abstract void onStoryGroupClick(f itemView, StorylyListRecyclerView list);

        public static void values(f itemView, values adapter, StorylyListRecyclerView list) {
            adapter.onStoryGroupClick(itemView, list);
        }
    }
}
