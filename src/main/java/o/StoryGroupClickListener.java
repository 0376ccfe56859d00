/*
 * A click listener that holds a story group item view, a callback and the recycler view, and on
 * each click passes all three to the static values method of StorylyListRecyclerView.values.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylylist.StorylyListRecyclerView;
import com.fentavio.storyly.storylylist.f;

public final class StoryGroupClickListener implements View.OnClickListener {
    public final f itemView;
    public final StorylyListRecyclerView.values callback;
    public final StorylyListRecyclerView recyclerView;

    public StoryGroupClickListener(f itemView, StorylyListRecyclerView.values callback, StorylyListRecyclerView recyclerView) {
        this.itemView = itemView;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        StorylyListRecyclerView.values.values(this.itemView, this.callback, this.recyclerView);
    }
}
