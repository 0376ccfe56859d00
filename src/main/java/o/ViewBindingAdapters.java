package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.Dream11GPHMediaView;

import app.GifBindingAdapters;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The binding adapters for plain views that the bindings of o/ call: visibility, padding, text and
 * text colour.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /**
     * Shows the view for true and hides it (GONE) for false and null.
     */
    public static void setVisible(View view, Boolean visible) {
        common.BindingAdaptersKt.setVisibility(view, visible);
    }

    /** A tagged view (the group chat toolbar's leaderboard menu): its tag's event goes to the handler. */
    public static void bindTaggedView(View view, String tag, common.TaggedViewEventHandler handler) {
        insertRadioButton.setTaggedText(view, tag, handler);
    }

    public static void setVisibility(View view, Boolean visible) {
        setVisible(view, visible);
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
     * Runs the shimmer animation while active, stops it otherwise.
     */
    public static void setShimmerActive(ShimmerFrameLayout layout, boolean active) {
        common.BindingAdaptersKt.setShimmerEffectVisibility(layout, active);
    }

    public static void setOnClick(View view, Function0<Unit> onClick) {
        ClickBindingAdapters.setOnClick(view, onClick);
    }

    /** Long presses, taps and double taps on the view go to the message's touch listener. */
    /** A tap on the view runs the command (the chat list's create-group button). */
    public static void bindCommand(View view, Function0<Unit> command) {
        setOnClick(view, command);
    }

    /** A pull on the list runs the command (the chat list's refresh). */
    public static void bindCommand(SwipeRefreshLayout layout, Function0<Unit> command) {
        layout.setOnRefreshListener(command == null ? null : command::invoke);
    }

    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        common.BindingAdaptersKt.setRefreshing(layout, refreshing);
    }

    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        ChatBindingAdapters.setLongPressListener(view, listener);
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

    public static void setGifMedia(Dream11GPHMediaView view, String gifMediaId, Drawable placeholder, IGifMediaListener listener) {
        loadGif(view, gifMediaId, placeholder, listener);
    }

    public static void setTouchListener(View view, IMessageViewTouchListener listener) {
        ChatBindingAdapters.setTouchListener(view, listener);
    }

    /** Fades a message's background to the highlight colour and back (ChatBindingAdapters'). */
    public static void animateHighlight(View view, int highlightColor, int normalColor, long duration, boolean highlightNeeded,
                                        android.animation.Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
        ChatBindingAdapters.animateHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    /** Shows the sender's picture only on the first message of a run (INVISIBLE keeps its room). */
    public static void setProfilePicVisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setMessageTag(View view, Object messageVM, Integer tagId) {
        ChatBindingAdapters.setMessageTag(view, messageVM, tagId);
    }

    /** A tap on the "get this team" card runs the card's listener. */
    public static void setOnGetTeamClick(View view, Function0<Unit> onGetTeamClicked) {
        setOnClick(view, onGetTeamClicked);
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
