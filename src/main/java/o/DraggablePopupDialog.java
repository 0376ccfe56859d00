/*
 * Shows a flow step as a small floating window over an activity that the user can drag, grow to
 * full screen and shrink back. The constructor reads sizes, margins and corner radius from the
 * step's layout tree. It then builds a FrameLayout holding the content view and optional image
 * buttons, and places the window with applyCollapsedLayout. Taps, flings and the buttons drive
 * animateSize, which animates window size and position and ends in applyFullscreenLayout or
 * applyCollapsedLayout according to the expanded flag. Drags move the window only while it is
 * collapsed, and events go out through the step's event listener.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * Acts as the touch listener for its own decor view, so touches on the window reach onTouch.
 */
public class DraggablePopupDialog extends Dialog implements View.OnTouchListener {

    public View contentView;
    public ImageView closeButton;
    public ImageView expandButton;
    public ImageView soundButton;
    public FrameLayout container;
    public GradientDrawable background;
    public GestureDetector gestureDetector;
    public FlowEvents.EventListener2 eventListener;
    public FlowStep factory;
    /**
     * Collapsed window size in pixels; stays 300 unless applyMediaSize finds a VIDEO node with
     * both aspect values set.
     */
    public float dialogWidth = 300;
    public float dialogHeight = 300;
    /**
     * Raw screen coordinates of the previous touch, used to turn each move into a delta.
     */
    public int lastRawX, lastRawY;
    public int screenWidth;
    public int screenHeight;
    /**
     * Corner radius in dp, copied from the layout style before the style value is zeroed; the
     * window background uses it only while collapsed.
     */
    public int cornerRadius;
    /**
     * True while full screen; animateSize flips it as soon as its animation starts.
     */
    public Boolean expanded = false;
    /**
     * The layout margins in pixels, taken off the layout so that they offset the window position
     * instead of the content.
     */
    public int topOffset;
    public int rightOffset;
    public int bottomOffset;
    public int leftOffset;
    /**
     * Distance in pixels from the screen top to a full-width video of the configured aspect ratio
     * centred vertically; in full screen it pushes buttons down onto the video.
     */
    public int verticalOffset = 0;
    public VideoOverlayLayout videoOverlay;
    public float scaleFactor = 1f;
    /**
     * Button sizes, margins and image URLs; each qualifying VIDEO node found by applyMediaSize
     * replaces it, so the last one visited wins.
     */
    public MediaConfig mediaConfig = new MediaConfig();
    public int closeButtonSize;
    public int expandButtonSize;
    public int buttonMargin;
    /**
     * False when the layout's first child has a tap action whose action and value are both
     * non-empty; the close and expand buttons are then not added, and a tap dispatches that action
     * instead.
     */
    public boolean buttonsEnabled = true;
    /**
     * Tap action of the layout's first child; stays null when the layout has no children.
     */
    public TapAction pendingResult = null;
    public DraggablePopupDialog(Activity activity, FlowEvents.EventListener2 eventListener, FlowStep factory)  {
        super(activity, R.style.plotline_pip_transparent);
        // The window never takes key input focus, so the activity behind keeps it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.eventListener = eventListener;
        this.factory = factory;
        screenHeight = ViewUtils.getScreenHeight();
        screenWidth = ViewUtils.getScreenWidth();

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A tap action on the first child replaces the expand/collapse buttons
        if (factory.layout.children.size() > 0) {
            pendingResult = factory.layout.children.get(0).tapAction;
            if (!pendingResult.action.isEmpty() && !pendingResult.value.isEmpty()) {
                buttonsEnabled = false;
            }
        }

        // Corner radius and margins are zeroed on the shared layout object so the content view
        // built from it later draws flush; the dialog keeps the values as window corner radius and
        // window offsets. Anything else reading factory.layout afterwards sees the zeros.
        cornerRadius = factory.layout.style.cornerRadius;
        factory.layout.style.cornerRadius = 0;
        topOffset = (int) ViewUtils.dpToPx(factory.layout.margins[0]);
        rightOffset = (int) ViewUtils.dpToPx(factory.layout.margins[1]);
        bottomOffset = (int) ViewUtils.dpToPx(factory.layout.margins[2]);
        leftOffset = (int) ViewUtils.dpToPx(factory.layout.margins[3]);
        factory.layout.margins[0] = 0;
        factory.layout.margins[1] = 0;
        factory.layout.margins[2] = 0;
        factory.layout.margins[3] = 0;

        setOnCancelListener(new PopupCancelListener(eventListener, factory));
        // Must run before the window size, button sizes and button margins below, which read
        // dialogWidth, dialogHeight, mediaConfig and verticalOffset set here.
        applyMediaSize(factory.layout);

        container = new FrameLayout(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);

        getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

        // Create rounded corner background
        background = new GradientDrawable();
        // Colour 0 is fully transparent.
        background.setColor(0);
        closeButtonSize = (int) ViewUtils.dpToPx(mediaConfig.closeButtonSizeDp);
        expandButtonSize = (int) ViewUtils.dpToPx(mediaConfig.expandButtonSizeDp);
        buttonMargin = (int) ViewUtils.dpToPx(mediaConfig.buttonMarginDp);
        // Each button is null when its URL is empty, which the null checks below rely on. The
        // close and sound buttons share closeButtonSize; the expand button sits verticalOffset
        // lower so it lands on the video in full screen.
        closeButton = ViewUtils.createImageButton(activity, mediaConfig.expandUrl, closeButtonSize, Gravity.TOP | Gravity.RIGHT, buttonMargin, buttonMargin, 0, 0);
        expandButton = ViewUtils.createImageButton(activity, mediaConfig.collapseUrl, expandButtonSize, Gravity.TOP | Gravity.RIGHT, buttonMargin + verticalOffset, buttonMargin, 0, 0);
        soundButton = ViewUtils.createImageButton(activity, mediaConfig.soundUrl,closeButtonSize, Gravity.TOP | Gravity.LEFT, buttonMargin, 0, 0, buttonMargin);

        // Create the content view
        contentView = FlowViewFactory.createView(activity, factory, eventListener);
        videoOverlay = FlowViewFactory.findVideoOverlay(contentView);
        // Check if contentView is null
        if (contentView == null) {
            // Construction stops here, before any view is added, the dialog content is set or the
            // gesture detector is created.
            return;
        }
        container.addView(contentView);
        if (closeButton != null && buttonsEnabled) {
            container.addView(closeButton);
            // Close and expand buttons both toggle size; only one is visible at a time, chosen by
            // applyCollapsedLayout and applyFullscreenLayout.
            closeButton.setOnClickListener(v -> animateSize());
        }

        if (expandButton != null && buttonsEnabled) {
            container.addView(expandButton);
            expandButton.setOnClickListener(v -> animateSize());
        }
        if (soundButton != null) {
            container.addView(soundButton);
            soundButton.setOnClickListener(new PopupCloseClickListener(eventListener, factory));
        }

        // Set elevation for Android 5.1 and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setElevation(10);
        }

        // Set the content view of the dialog
        setContentView(container);

        // Starts collapsed, with expanded still false.
        applyCollapsedLayout();

        // Picks the window animation style by horizontal alignment; any value other than START
        // gets the right-to-left style.
        if (factory.layout.horizontalAlignment.equals("START")) {
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
        } else {
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
        }

        // Initialize GestureDetector
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Collapsed with buttons: a tap expands. Collapsed without buttons: the first
                // child's tap action is dispatched. Expanded: taps do nothing here.
                if (!expanded && buttonsEnabled) {
                    animateSize();
                } else if (!expanded && pendingResult != null) {
                    eventListener.dispatchEvent(factory.id, pendingResult.action, pendingResult.value,
                            pendingResult.extra, pendingResult.data, true, false);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling in any direction collapses the expanded window; on a collapsed window it
                // has no effect.
                if (expanded) {
                    animateSize();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * Sends an event for the step with no action data and both flags true.
     */
    public static void dispatchTap(FlowEvents.EventListener2 eventListener, FlowStep factory) {
        eventListener.dispatchEvent(factory.id, null,
                null, null, null, true, true);
    }

    @Override
    public void onBackPressed() {
        // Dialog.onBackPressed cancels a cancelable dialog, which also runs the
        // PopupCancelListener set in the constructor; dispatchBack then sends a separate event.
        super.onBackPressed();
        if(eventListener != null) {
            dispatchBack(eventListener, factory);
        }
    }
    public static void dispatchBack(FlowEvents.EventListener2 eventListener, FlowStep factory) {
        if (eventListener != null) {
            // Same shape as dispatchTap but with the first flag false.
            eventListener.dispatchEvent(factory.id, null, null, null, null, false, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setOnTouchListener(this);
        // Not touch modal: touches outside the small window pass to the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up clicks the video overlay's volume button when one exists; the key is still
        // passed to super either way.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume up presses the video overlay's volume button
            if (videoOverlay != null && videoOverlay.volumeButton != null) {
                videoOverlay.volumeButton.callOnClick();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Animates between the collapsed size and full screen, starting from the current window
     * attributes. Targets depend on expanded before it flips: expanding aims at the screen size at
     * offset 0,0; collapsing aims at dialogWidth by dialogHeight 40 px in from a corner, e.g.
     * screen 1080x2340 and popup 400x225 give x = -340+40 = -300 and y = 1057-40 = 1017. The end
     * listener then snaps to the final layout.
     */
    public final void animateSize() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int startWidth = params.width;
        int startHeight = params.height;
        int startX = params.x;
        int startY = params.y;

        int endWidth = expanded ? (int) dialogWidth : screenWidth;
        int endHeight = expanded ? (int) dialogHeight : screenHeight;
        int endX = expanded ? (int) (-(screenWidth - dialogWidth) / 2) + 40 : 0;
        int endY = expanded ? (int) ((screenHeight - dialogHeight) / 2) - 40 : 0;
        // Animate dialog width
        ObjectAnimator animatorWidth = ObjectAnimator.ofInt(this, "dialogWidth", startWidth, endWidth);
        animatorWidth.addUpdateListener(this::onDialogWidthAnimated);

        // Animate dialog height
        ObjectAnimator animatorHeight = ObjectAnimator.ofInt(this, "dialogHeight", startHeight, endHeight);
        animatorHeight.addUpdateListener(this::onDialogHeightAnimated);

        // Animate dialog X position
        ObjectAnimator animatorX = ObjectAnimator.ofInt(this, "dialogX", startX, endX);
        animatorX.addUpdateListener(this::onDialogXAnimated);

        // Animate dialog Y position
        ObjectAnimator animatorY = ObjectAnimator.ofInt(this, "dialogY", startY, endY);
        animatorY.addUpdateListener(this::onDialogYAnimated);

        // Set up the AnimatorSet to play all animations together
        AnimatorSet animatorSet = new AnimatorSet();
        // One 50 ms duration shared by all four animators.
        animatorSet.setDuration(50); // Duration in milliseconds
        animatorSet.playTogether(animatorWidth, animatorHeight, animatorX, animatorY);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // expanded has already flipped when this runs, so it names the target state.
                if (expanded) {
                    applyFullscreenLayout();
                } else {
                    applyCollapsedLayout();
                }
                invalidateLayouts();
            }
        });

        animatorSet.start();

        // Flipped right after start, so a second call within the 50 ms reads the new state and
        // animates back from the current attributes.
        expanded = !expanded;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event reaches the gesture detector first, so taps and flings are detected even
        // while dragging.
        gestureDetector.onTouchEvent(event); // Pass event to gesture detector
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!expanded) {
                    scaleFactor = 1.05f; // Scale up by 5%
                    v.setScaleX(scaleFactor);
                    v.setScaleY(scaleFactor);
                }
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                if (!expanded) {
                    // Each press while collapsed writes the collapsed size back to the window, so
                    // a drag always starts from that size.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.width = (int) dialogWidth;
                    params.height = (int) dialogHeight;
                    getWindow().setAttributes(params);
                } else {
                    // Drag is off while expanded; these zeros are overwritten on the next press.
                    lastRawX = 0;
                    lastRawY = 0;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!expanded) {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int dx = rawX - lastRawX;
                    int dy = rawY - lastRawY;

                    if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        // x and y are offsets, so adding the raw finger delta moves the window by
                        // the same number of pixels, e.g. a move from 500 to 530 shifts x by 30.
                        params.x += dx;
                        params.y += dy;
                        getWindow().setAttributes(params);
                    }

                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!expanded) {
                    // Reset the scaleFactor
                    scaleFactor = 1.0f;
                    v.setScaleX(scaleFactor);
                    v.setScaleY(scaleFactor);
                }
                break;
        }
        // Consumes every event, so the decor view gets no further touch handling.
        return true;
    }

    /**
     * Animator callbacks unbox the animated Integer and forward it to the matching setter.
     */
    private void onDialogXAnimated(ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        setDialogX(x);
    }

    private void onDialogHeightAnimated(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        setDialogHeight(height);
    }

    private void onDialogYAnimated(ValueAnimator animation) {
        int y = (int) animation.getAnimatedValue();
        setDialogY(y);
    }

    private void onDialogWidthAnimated(ValueAnimator animation) {
        int width = (int) animation.getAnimatedValue();
        setDialogWidth(width);
    }

    public void setDialogX(int x) {
        // Reads, changes and writes back the window attributes; the change takes effect only
        // through setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        getWindow().setAttributes(params);
    }

    public void setDialogY(int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = y;
        getWindow().setAttributes(params);
    }

    /**
     * Also gives contentView the new width and the window's current height so the content follows
     * the window during animation; contentView must be non-null.
     */
    public void setDialogWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams paramsContent = contentView.getLayoutParams();
        paramsContent.width = width;
        paramsContent.height = params.height;
        contentView.setLayoutParams(paramsContent);
    }

    public void setDialogHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams paramsContent = contentView.getLayoutParams();
        paramsContent.width = params.width;
        paramsContent.height = height;
        contentView.setLayoutParams(paramsContent);
    }

    /**
     * Redraw and remeasure both views after their layout params change.
     */
    public final void invalidateLayouts() {
        contentView.invalidate();
        container.invalidate();
        contentView.requestLayout();
        container.requestLayout();
    }

    /**
     * Walks the tree depth-first. A VIDEO node with both aspect values non-zero sets the collapsed
     * size and stops the walk below it; any other node recurses into its children. Example at
     * density 2 with widthDp 200 and aspect 16:9 on a 1080x2340 screen: width 400, height 400*9/16
     * = 225, full-width video height 607, verticalOffset (2340-607)/2 = 866.
     */
    public final void applyMediaSize(LayoutNode layout) {
        if (layout == null) {
            return;
        }
        int expandedWidth = (int) ViewUtils.dpToPx(layout.media.widthDp);
        if (layout.type.equals("VIDEO") && layout.media.aspectHeight != 0 && layout.media.aspectWidth != 0) {
            dialogWidth = expandedWidth;
            // Integer arithmetic, multiplying before dividing so the ratio is not truncated to
            // zero.
            dialogHeight = expandedWidth * layout.media.aspectHeight / layout.media.aspectWidth;
            int height = layout.media.aspectHeight * screenWidth / layout.media.aspectWidth;
            verticalOffset = (screenHeight - height) / 2;
            mediaConfig = layout.media;
        } else {
            for (LayoutNode inner : layout.children) {
                applyMediaSize(inner);
            }
        }
    }

    /**
     * Expand Dialog to full screen.
     */
    public final void applyFullscreenLayout() {
        // Gravity is cleared and x, y set to 0, so the screen-sized window covers the whole
        // screen.
        getWindow().setLayout(screenWidth, screenHeight);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.NO_GRAVITY;
        getWindow().setAttributes(params);
        background.setCornerRadius(0);
        background.setColor(Color.BLACK);
        // Black unless the style's background colour parses as a colour with a non-zero value.
        if (ColorStrings.isColor(factory.layout.style.backgroundColor)
                && ColorStrings.colorValue(factory.layout.style.backgroundColor) != 0) {
            background.setColor(Color.parseColor(factory.layout.style.backgroundColor));
        }
        getWindow().setBackgroundDrawable(background);

        ViewGroup.LayoutParams paramsContent = contentView.getLayoutParams();
        paramsContent.width = screenWidth;
        paramsContent.height = screenHeight;
        if (closeButton != null && buttonsEnabled) {
            closeButton.setVisibility(View.GONE);
        }
        if (expandButton != null && buttonsEnabled) {
            expandButton.setVisibility(View.VISIBLE);
        }
        if (soundButton != null) {
            // In full screen the sound button takes the expand button size and moves down by
            // verticalOffset onto the video.
            ViewUtils.layoutImageButton(soundButton, expandButtonSize, buttonMargin + verticalOffset, 0, 0, buttonMargin);
        }
        contentView.setLayoutParams(paramsContent);

        if(videoOverlay != null) {
            // Passes the current expanded flag, true when reached through animateSize.
            videoOverlay.setState(expanded);
        }
    }

    /**
     * Collapse Dialog to use preferred width and height.
     */
    public final void applyCollapsedLayout() {
        // Positions the window by offsets from the screen centre, e.g. screen width 1080,
        // dialogWidth 400 and leftOffset 32 with START give x = -340+32 = -308, leaving the left
        // edge 32 px from the screen edge.
        getWindow().setLayout((int) dialogWidth, (int) dialogHeight);
        background.setCornerRadius(ViewUtils.dpToPx(cornerRadius));
        background.setColor(Color.TRANSPARENT);

        getWindow().setBackgroundDrawable(background);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.NO_GRAVITY;

        if (factory.layout.horizontalAlignment.equals("START")) {
            params.x = (int) (-(screenWidth - dialogWidth) / 2) + leftOffset;
        } else {
            params.x = (int) ((screenWidth - dialogWidth) / 2) - rightOffset;
        }

        // Any vertical alignment other than BOTTOM is placed from the top.
        if (factory.layout.verticalAlignment.equals("BOTTOM")) {
            params.y = (int) ((screenHeight - dialogHeight) / 2) - bottomOffset;
        } else {
            params.y = (int) (-(screenHeight - dialogHeight) / 2 ) + topOffset;
        }

        getWindow().setAttributes(params);

        // Adjust contentView layout params for collapsed layout
        ViewGroup.LayoutParams paramsContent = contentView.getLayoutParams();
        paramsContent.width = (int) dialogWidth;
        paramsContent.height = (int) dialogHeight;
        contentView.setLayoutParams(paramsContent);
        if (closeButton != null && buttonsEnabled) {
            closeButton.setVisibility(View.VISIBLE);
        }
        if (expandButton != null && buttonsEnabled) {
            expandButton.setVisibility(View.GONE);
        }
        if (soundButton != null) {
            ViewUtils.layoutImageButton(soundButton, closeButtonSize, buttonMargin, 0, 0, buttonMargin);
        }
        if(videoOverlay != null) {
            videoOverlay.setState(expanded);
        }
    }

    /**
     * Returns null when the layout disables the popup, so callers must handle a null dialog.
     */
    public static DraggablePopupDialog create(Activity activity, FlowEvents.EventListener2 eventListener, FlowStep layoutData) {
        if (hasVideo(layoutData.layout)) {
            return null;
        } else {
            return new DraggablePopupDialog(activity, eventListener, layoutData);
        }
    }

    /**
     * True when any node, searched depth-first, is a VIDEO node whose media sets disablePopup;
     * returns at the first match.
     */
    public static Boolean hasVideo(LayoutNode layout) {
        if (layout.type.equals("VIDEO") && layout.media.disablePopup) {
            return true;
        }
        for (LayoutNode inner : layout.children) {
            if (hasVideo(inner)) {
                return true;
            }
        }
        return false;
    }
}
