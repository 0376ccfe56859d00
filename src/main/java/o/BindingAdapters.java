package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.facebook.shimmer.ShimmerFrameLayout;

import common.AnimationEndListener;
import common.TaggedViewEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The binding adapters that the bindings of o/ (and the chat list row of common/) call as
 * BindingAdapters: visibility, clicks, images, animations and the shimmer placeholder.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * Shows the view for true and hides it (GONE) for false and null.
     */
    public static void bindVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    /**
     * Runs the shimmer while the placeholder is shown.
     */
    public static void bindShimmer(ShimmerFrameLayout layout, boolean shimmering) {
        ViewBindingAdapters.setShimmerActive(layout, shimmering);
    }

    /**
     * A click anywhere on an empty state runs the view model's lambda.
     */
    public static void setEmptyStateClick(View view, Function0<Unit> onClick) {
        ClickBindingAdapters.setOnClick(view, onClick);
    }

    public static void setVisibility(View view, Boolean visible) {
        ViewBindingAdapters.setVisibility(view, visible);
    }

    public static void setOnClick(View view, Function0<Unit> onClick) {
        ClickBindingAdapters.setOnClick(view, onClick);
    }

    public static void setShimmering(ShimmerFrameLayout layout, boolean shimmering) {
        ViewBindingAdapters.setShimmerActive(layout, shimmering);
    }

    /** Loads the picture's URL; the default picture shows while it loads and when it fails. */
    public static void setImageUrl(ImageView view, String url, int defaultPicture) {
        Drawable placeholder = defaultPicture == 0 ? null : AppCompatResources.getDrawable(view.getContext(), defaultPicture);
        ImageBindingAdapters.loadImage(view, url, placeholder, placeholder, false, null, null, null);
    }

    /** Tells the callback when the view is attached to (true) and detached from (false) its window. */
    public static void setViewAttachedCallback(View view, Function1<Boolean, Unit> callback, Object unused) {
        ChatBindingAdapters.setViewAttachedCallback(view, callback, unused);
    }

    /**
     * A tagged view (one that carries an analytics tag) hands its event to the handler when it is
     * bound with a tag (o.insertRadioButton.setTaggedText); with no tag nothing is sent.
     */
    public static void setTaggedViewEvent(View view, String tag, TaggedViewEventHandler handler) {
        if (tag != null) {
            insertRadioButton.setTaggedText(view, tag, handler);
        }
    }

    /** Fades the view in from the given offset, or clears its animation (o.BindingAdaptersKt.setAnimation). */
    public static void setFadeInAnimation(View view, int animRes, boolean isToBeCleared, AnimationEndListener listener, Long startOffset) {
        BindingAdaptersKt.setAnimation(view, animRes, isToBeCleared, listener, startOffset);
    }

    /** The drawable at the start of the text (none for null). */
    public static void setStartDrawable(TextView view, Integer drawableRes) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes == null ? 0 : drawableRes, 0, 0, 0);
    }

    /** A message's taps, double taps and long presses go to the listener (ChatBindingAdapters'). */
    public static void setOnLongClick(View view, com.app.dream11.chat.viewmodels.IMessageViewTouchListener listener) {
        ChatBindingAdapters.setTouchListener(view, listener);
    }

    public static void setMessageTag(View view, Object messageVM, Integer tagId) {
        ChatBindingAdapters.setMessageTag(view, messageVM, tagId);
    }

    public static void setHighlightBackground(View view, int highlightColor, int normalColor, long duration, boolean highlightNeeded,
                                              android.animation.Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
        ChatBindingAdapters.setMessageHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    /** Shows the drawable resource (the chat window's empty-state icon); 0 clears it. */
    public static void setImageResource(ImageView view, int drawableRes) {
        common.BindingAdaptersKt.setDrawable(view, drawableRes);
    }

    /** Runs the click's action (o.ClickListenerAdapter); none does nothing. */
    public static void performClick(ClickDelegate delegate) {
        if (delegate != null) {
            delegate.onClick();
        }
    }
}
