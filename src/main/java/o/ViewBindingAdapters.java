package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.ui.Dream11GPHMediaView;

import app.GifBindingAdapters;

/**
 * The binding adapters for plain views that the bindings of o/ call and that
 * common/BindingAdapters.kt does not hold: padding, text and text colour, tagged views, quoted
 * GIFs,
 * layout mode and the summary list's position.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** A tagged view (the group chat toolbar's leaderboard menu): its tag's event goes to the handler. */
    public static void bindTaggedView(View view, String tag, common.TaggedViewEventHandler handler) {
        GroupChatBindingAdapters.setTaggedText(view, tag, handler);
    }

    /**
     * The same padding on all four sides.
     */
    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * A quoted message's GIF, named by its Giphy media id: loaded from that id's GIF file
     * (GifBindingAdapters.bindGif). No id leaves the view as it is.
     */
    public static void loadGif(Dream11GPHMediaView view, String gifMediaId, Drawable placeholder, IGifMediaListener listener) {
        if (gifMediaId != null && !gifMediaId.isEmpty()) {
            GifBindingAdapters.bindGif(view, "https://media.giphy.com/media/" + gifMediaId + "/giphy.gif", placeholder, listener);
        }
    }

    /** The view group's layout mode (ViewGroup.LAYOUT_MODE_CLIP_BOUNDS or LAYOUT_MODE_OPTICAL_BOUNDS). */
    public static void setLayoutMode(android.view.ViewGroup view, int layoutMode) {
        view.setLayoutMode(layoutMode);
    }

    /** As the list scrolls, the callback gets its first visible position, its item count and that item. */
    public static void setPositionCallback(androidx.recyclerview.widget.RecyclerView view, PositionCallback<Integer, Integer, SummaryItem> callback) {
        view.clearOnScrollListeners();
        if (callback == null) {
            return;
        }
        view.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                if (!(recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager)
                        || !(recyclerView.getAdapter() instanceof me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)) {
                    return;
                }
                int position = ((androidx.recyclerview.widget.LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<?> adapter =
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<?>) recyclerView.getAdapter();
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    callback.onPosition(position, adapter.getItemCount(), (SummaryItem) adapter.getAdapterItem(position));
                }
            }
        });
    }
}
