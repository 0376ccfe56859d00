/*
 * A RecyclerView adapter for the row of story group thumbnails. Building it starts an async load
 * of each group's last viewed story index. When the load finishes, applyPositions stores the map,
 * moves groups with unviewed stories to the front and rebinds every item. Tapping a thumbnail
 * opens a StoryDialog at that group, sharing this group list and map, and dismissing the dialog
 * reloads the positions. The static openStory opens a dialog at a given story from cached or
 * freshly fetched cards.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.StoryGroup;
import common.DisplayUtils;

public class StoryThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Maps group id to last viewed story index. applyPositions replaces it as a whole, and it is
     * passed by reference to each dialog opened.
     */
    public Map<String, Integer> positions = new HashMap<>();
    public interface OnDismissListener { void onDismiss(); }
    public StoriesConfig config;
    public List<StoryGroup> groups;

    public StoryThumbnailAdapter(StoriesBuilder builder) {
        this.groups = builder.groups;
        this.config = builder.config;
        // Starts an async load; until it completes, the map is empty and every non-empty group
        // shows as unseen.
        loadPositions();
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView border;
        public MaterialTextView title;

        public ThumbnailViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.story_thumbnail);
            border = itemView.findViewById(R.id.story_border);
            title = itemView.findViewById(R.id.story_title);
        }
    }

    private void refresh() {
            // Reloads the positions, which re-sorts the groups and rebinds the thumbnails.
            loadPositions();
    }

    public static void openStory(Context context, String settingsId, String storyId) {
        // Uses the cached cards when there are any; otherwise it fetches them and continues in the
        // fetch callback.
        if (!SdkState.getInstance().getCards().isEmpty()) {
            openStoryWithCards(context, settingsId, storyId, SdkState.getInstance().getCards());
        } else {
            SdkState.getInstance().fetchCards(l ->
                    openStoryWithCards(context, settingsId, storyId, l));
        }
    }

    public static void openStoryWithCards(final Context context, final String settingsId,
                               String storyId, List<StoryCard> cards) {
        new OpenStoryTask(settingsId, storyId, cards,
                (groups, config, groupIndex, storyIndex) -> {
                    // If groups or config is missing, no dialog opens.
                    if (groups == null || config == null) return;
                    // The dialog is built on the main looper, so its Handler and views belong to
                    // the UI thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // A fresh empty positions map makes setupPager start at 0, and goToStory
                        // then moves to the requested story. The dismiss listener does nothing.
                        StoryDialog dialog = new StoryDialog(context, groups, groupIndex,
                                config, new HashMap<>(), () -> {});
                        // show() runs onCreate, which creates the pager that goToStory needs, so
                        // this order matters.
                        dialog.show();
                        dialog.goToStory(storyIndex);
                    });
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ThumbnailViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public ThumbnailViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plotline_story_thumbnail_item, parent, false);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(v);

        // Half the spacing on each side leaves a full spacing between neighbours; for example, 12
        // dp gives 6 + 6.
        int margin = (int) DisplayUtils.dpToPx(config.thumbnailSpacing);
        holder.itemView.setPadding(margin / 2, 0, margin / 2, 0);
        holder.thumbnail.getLayoutParams().width =
                (int) DisplayUtils.dpToPx(config.thumbnailSize);
        holder.thumbnail.getLayoutParams().height =
                (int) DisplayUtils.dpToPx(config.thumbnailSize);
        holder.border.getLayoutParams().width =
                (int) DisplayUtils.dpToPx(config.borderSize);
        holder.border.getLayoutParams().height =
                (int) DisplayUtils.dpToPx(config.borderSize);
        // The title is 4 dp wider than the border image.
        holder.title.getLayoutParams().width =
                (int) DisplayUtils.dpToPx(config.borderSize + 4);
        return holder;
    }

    public void bindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        StoryGroup group = groups.get(position);
        List<Story> stories = group.stories;
        // -1 means no story has been viewed.
        int lastViewedIndex = positions.containsKey(group.id)
                ? positions.get(group.id)
                : -1;

        if (config.thumbnailType.equals("THUMBNAIL_TYPE_CIRCLE")) {
            Glide.with(holder.border.getContext())
                    .load(stories.size() - 1 > lastViewedIndex
                            ? config.unseenBorder
                            : config.seenBorder)
                    .into(holder.border);
            Glide.with(holder.thumbnail.getContext())
                    .load(group.thumbnailUrl)
                    .transform(new CircleCropTransformation())
                    .into(holder.thumbnail);
            LayoutElement style = new LayoutElement();
            style.alignment = "CENTER";
            ViewBuilder.bindText(holder.title.getContext(),
                    style, config.thumbnailTitleStyle, holder.title, group.title);
        } else {
            config.thumbnailType.equals("THUMBNAIL_TYPE_RECT");
        }

        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        Activity activity = ContextUnwrapper.getActivity(v.getContext());
        // A FragmentActivity is required because the dialog's pager adapter casts the host to one.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            // The dialog shares this adapter's group list and current positions map; on dismiss,
            // refresh reloads the positions.
            StoryDialog dialog = new StoryDialog(activity, groups, position, config, positions,
                    () -> refresh());
            dialog.show();
        } else {
            HostCheck.onUnsupportedHost();
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
    public void loadPositions() {
        new StoryViewLoadTask(groups, this::applyPositions)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Groups with unviewed stories are moved in front of fully viewed ones.
    private void applyPositions(Map<String, Integer> positionsMap) {
        // A stable split that keeps the order within each half. For example, 3 stories with last
        // viewed 2 gives 2 > 2 false, so that group goes to the viewed half.
        this.positions = positionsMap;
        List<StoryGroup> unviewedGroups = new ArrayList<>();
        List<StoryGroup> viewedGroups = new ArrayList<>();
        for (StoryGroup group : groups) {
            int lastViewed = positionsMap.containsKey(group.id)
                    ? positionsMap.get(group.id)
                    : -1;
            if (group.stories.size() - 1 > lastViewed) {
                unviewedGroups.add(group);
            } else {
                viewedGroups.add(group);
            }
        }
        // The same list object is refilled in place, so any dialog holding it sees the new order.
        groups.clear();
        groups.addAll(unviewedGroups);
        groups.addAll(viewedGroups);
        notifyDataSetChanged();
    }
}
