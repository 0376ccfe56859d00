package o;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The binding adapters of the chat screens' layouts (messages, reactions, contest and team cards,
 * the chat list and the gif sheet): message touches, the highlight of a message that a reply or a
 * long press points at, the message tag that the chat window finds a message's view by, and the
 * small view setters that the bindings call under their own names.
 */
public class ChatBindingAdapters {
    /** Marks a message view that had no background of its own. */
    private static final Object NO_BACKGROUND = new Object();

    protected ChatBindingAdapters() {
    }

    /** Shows the view for true and hides it (GONE) for false and null. */
    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    /** The sender's team name above a message shows only when the view model asks for it. */
    public static void setShowTeamName(TextView view, Boolean show) {
        setVisible(view, show);
    }

    public static void setShowUserTeamName(TextView view, Boolean show) {
        setVisible(view, show);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view.getText() == null || !view.getText().toString().equals(text == null ? "" : text.toString())) {
            view.setText(text);
        }
    }

    /** A resource id of 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** A resource id of 0 clears the background. */
    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /** A click runs the view model's lambda; null removes the click. */
    public static void setOnClick(View view, Function0<Unit> onClick) {
        ClickBindingAdapters.setOnClick(view, onClick);
    }

    public static void setOnClickListener(View view, Function0<Unit> onClick) {
        setOnClick(view, onClick);
    }

    /** The grid of the gif sheet tells the sheet's view model what it shows and which gif was picked. */
    public static void setGiphyCallback(GiphyGridView view, GPHGridCallback callback) {
        common.BindingAdaptersKt.setGiphyCallback(view, callback);
    }

    /**
     * The view model is kept on the message's view under the tag id, so that the chat window finds
     * the view of a message (to scroll to it or to open the reaction popup over it).
     */
    public static void setMessageTag(View view, Object messageVM, Integer tagId) {
        if (tagId != null && tagId != 0) {
            view.setTag(tagId, messageVM);
        }
    }

    /**
     * Single taps, double taps and long presses on a message go to the listener (a double tap
     * reacts, a long press opens the message's actions). With no listener the view takes no touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchListener(View view, IMessageViewTouchListener listener) {
        if (listener == null) {
            view.setOnTouchListener(null);
            return;
        }
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                listener.onMessageSingleClicked(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                listener.onMessageDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                listener.onMessageLongPressed(e);
            }
        });
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        setTouchListener(view, listener);
    }

    public static void setOnLongPressListener(View view, IMessageViewTouchListener listener) {
        setTouchListener(view, listener);
    }

    public static void setViewLongPressListener(View view, IMessageViewTouchListener listener) {
        setTouchListener(view, listener);
    }

    /**
     * Tells the view model when the message's view is attached to the window (true) or detached
     * (false); a contest card fetches its live data while attached. The previous callback is
     * replaced.
     */
    public static void setViewAttachedCallback(View view, Function1<Boolean, Unit> callback, Object unused) {
        Object old = view.getTag(com.app.dream11Pro.R.id.chat_view_attached_listener);
        if (old instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) old);
        }
        if (callback == null) {
            return;
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                callback.invoke(true);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                callback.invoke(false);
            }
        };
        view.setTag(com.app.dream11Pro.R.id.chat_view_attached_listener, listener);
        view.addOnAttachStateChangeListener(listener);
        if (view.isAttachedToWindow()) {
            callback.invoke(true);
        }
    }

    /**
     * The highlight of a message: while it is long pressed (highlighted) its background is the
     * highlight drawable; when the chat window jumps to it (highlightNeeded) its background fades
     * from the highlight colour to the normal colour over the duration, the animator going to the
     * view model's listener. Otherwise, and after the fade, the view has its own background again.
     */
    public static void setMessageHighlight(View view, int highlightColor, int normalColor, long duration,
                                           boolean highlightNeeded, Animator.AnimatorListener listener,
                                           boolean highlighted, Integer highlightDrawable) {
        Object saved = view.getTag(com.app.dream11Pro.R.id.chat_view_background);
        if (saved == null) {
            saved = view.getBackground() != null ? view.getBackground() : NO_BACKGROUND;
            view.setTag(com.app.dream11Pro.R.id.chat_view_background, saved);
        }
        final Drawable original = saved instanceof Drawable ? (Drawable) saved : null;
        if (highlighted && highlightDrawable != null && highlightDrawable != 0) {
            view.setBackgroundResource(highlightDrawable);
            return;
        }
        if (highlightNeeded && duration > 0) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), highlightColor, normalColor);
            animator.setDuration(duration);
            animator.addUpdateListener(a -> view.setBackgroundColor((Integer) a.getAnimatedValue()));
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setBackground(original);
                }
            });
            animator.start();
        } else {
            view.setBackground(original);
        }
    }

    public static void setHighlight(View view, int highlightColor, int normalColor, long duration,
                                    boolean highlightNeeded, Animator.AnimatorListener listener,
                                    boolean highlighted, Integer highlightDrawable) {
        setMessageHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    public static void highlightMessage(View view, int highlightColor, int normalColor, long duration,
                                        boolean highlightNeeded, Animator.AnimatorListener listener,
                                        boolean highlighted, Integer highlightDrawable) {
        setMessageHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    public static void animateHighlight(View view, int highlightColor, int normalColor, long duration,
                                        boolean highlightNeeded, Animator.AnimatorListener listener,
                                        boolean highlighted, Integer highlightDrawable) {
        setMessageHighlight(view, highlightColor, normalColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    /**
     * The tag image of a celebrity or a page (its official tick, a URL) at the end of the name, at
     * the given size; other users and a missing tag show none.
     */
    public static void setUserTag(TextView view, @Nullable UserType userType, @Nullable String userTag, Float size) {
        if (userTag == null || userTag.isEmpty()) {
            view.setCompoundDrawablesRelative(null, null, null, null);
            return;
        }
        final int px = size != null ? Math.round(size) : view.getLineHeight();
        Glide.with(view).load(userTag).into(new CustomTarget<Drawable>(px, px) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, px, px);
                view.setCompoundDrawablesRelative(null, null, resource, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                view.setCompoundDrawablesRelative(null, null, null, null);
            }
        });
    }
}
