/*
 * Shows a floating, non-focusable dialog built from two image elements that the user can drag,
 * that snaps to the left or right screen edge, and that slides partly or fully past that edge. The
 * constructor converts the layout margins and the first element's size to pixels and works out the
 * window offsets. It then calls initialize, which builds the window and views (setupWindow) and
 * then the tap detector and scroll listener (setupListeners). Scrolling the host activity hides
 * the dialog, and a delayed runnable brings it back 500 ms after the last scroll event.
 * updateLayout turns visibilityState and isRightAligned into child gravities, mirroring and an
 * animated container translation.
 */
package so.plotline.insights.FlowViews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import core.CloseClickListener;
import core.ElementAction;
import core.ElementViewFactory;
import core.FlowData;
import core.FlowEvents;
import core.LayoutConfig;
import core.R;
import core.SecondViewClickListener;
import o.ViewUtils;

/**
 * Acts as its own touch listener for the first content view, so dragging, snapping and tap
 * detection all start in onTouch.
 */
public class FlowDialog extends Dialog implements View.OnTouchListener {

    public FlowEvents.EventListener2 listener;
    public Activity activity;
    public GestureDetector gestureDetector;

    public int rightMargin;
    public int screenHeight;
    public int screenWidth;
    public int topMargin;
    public int bottomMargin;
    public int leftMargin;
    public int dialogHeight;
    public int leftWidth;
    public int expandedWidth;
    public int leftX;
    public int shownX;

    public FrameLayout container;
    public LayoutConfig content;
    public View secondView;

    /**
     * True only while updateLayout's container translation runs; restoreVisibility does nothing
     * while it is set.
     */
    public Boolean isAnimating = false;
    public int lastTouchX;
    public int lastTouchY;
    public FlowData factory;

    /**
     * Each hidden state remembers which visible state it came from, so restoreVisibility can
     * return to it.
     */
    public VisibilityState visibilityState = VisibilityState.FULLY_VISIBLE;
    public boolean isRightAligned = true;

    private Handler scrollHandler;
    private Runnable scrollRestoreRunnable;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public enum VisibilityState {
        FULLY_VISIBLE,
        PARTIALLY_VISIBLE,
        FULLY_HIDDEN,
        PARTIALLY_VISIBLE_HIDDEN
    }

    public FlowDialog(Activity context, FlowData data, FlowEvents.EventListener2 listener) {
        super(context, R.style.plotline_pip_transparent);

        // Initialize dialog window with transparent background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A non-focusable window does not take input focus, so key input keeps going to the
        // activity behind the dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        this.activity = context;
        this.content = data.layout;
        this.factory = data;
        this.screenHeight = ViewUtils.getScreenHeight();
        this.screenWidth = ViewUtils.getScreenWidth();
        // The margins array is read as top, right, bottom, left in indices 0 to 3, each converted
        // from dp to pixels.
        this.topMargin = (int) ViewUtils.dpToPx(data.layout.margins[0]);
        this.rightMargin = (int) ViewUtils.dpToPx(data.layout.margins[1]);
        this.bottomMargin = (int) ViewUtils.dpToPx(data.layout.margins[2]);
        this.leftMargin = (int) ViewUtils.dpToPx(data.layout.margins[3]);

        int internalRightMargin = (int) ViewUtils.dpToPx(content.elements.get(0).margins[1]);
        int internalLeftMargin = (int) ViewUtils.dpToPx(content.elements.get(0).margins[3]);
        this.dialogHeight = (int) ViewUtils.dpToPx(content.elements.get(0).height);
        // Both widths add the first element's own left and right margins, but the START-side width
        // adds the layout's left margin and the END-side width adds its right margin.
        this.leftWidth = (int) ViewUtils.dpToPx(content.elements.get(0).width) + this.leftMargin + internalRightMargin + internalLeftMargin;
        this.expandedWidth = (int) ViewUtils.dpToPx(content.elements.get(0).width) + this.rightMargin + internalRightMargin + internalLeftMargin;

        // The offsets are half the free width, one per side, so the window sits against an edge
        // when placed relative to the screen centre; for example, a 1080 px screen and 300 px
        // widths give shownX 390 and leftX -390.
        this.leftX = -(screenWidth - leftWidth) / 2;
        this.shownX = (screenWidth - expandedWidth) / 2;

        this.listener = listener;
        initialize();
    }

    /**
     * Sizes and positions the window from the precomputed fields, then builds the container with
     * the two element views and an optional close button.
     */
    public final void setupWindow() {
        // Initialize dialog window attributes
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(gd);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);

        // Initialize frame contents and layout params
        container = new FrameLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Set initial gravity and margins
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.NO_GRAVITY;

        int expandedWidth = this.expandedWidth;
        // Only the exact value "START" selects the left side; any other alignment value falls to
        // the right-side branch.
        if (this.factory.layout.horizontalAlignment.equals("START")) {
            expandedWidth = leftWidth;
            params.x = leftX;
            isRightAligned = false;
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right; // Set animation for left alignment
        } else {
            params.x = shownX;
            isRightAligned = true;
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left; // Set animation for right alignment
        }
        if (this.factory.layout.verticalAlignment.equals("BOTTOM")) {
            // For example, with a 2000 px screen and a 200 px dialog, BOTTOM gives y = 900 minus
            // the bottom margin, and any other value gives -900 plus the top margin.
            params.y = (screenHeight - this.dialogHeight) / 2 - this.bottomMargin;
        } else {
            params.y = -(screenHeight - this.dialogHeight) / 2 + this.topMargin;
        }
        // Apply layout params to window and dialog contents
        getWindow().setAttributes(params);
        // The window takes the width chosen for the side (leftWidth or expandedWidth) and the
        // first element's height.
        getWindow().setLayout(expandedWidth, this.dialogHeight);

        // Check if there are enough content views
        if (this.content.elements.size() < 2) {
            // With fewer than two elements, the method returns before setContentView, so
            // secondView stays null and updateLayout returns early.
            return;
        }

        // Create first content view and add to frame view
        View firstContentView = ElementViewFactory.createView(getContext(), this.content.elements.get(0), factory, listener, false);
        if (firstContentView == null) {
            return;
        }
        // Only the first view gets this listener, so dragging and taps on the dialog body come
        // from it and not from the second view.
        firstContentView.setOnTouchListener(this);
        container.addView(firstContentView);

        // Create second content view and add to frame view
        secondView = ElementViewFactory.createView(getContext(), this.content.elements.get(1), factory, listener, false);
        container.addView(secondView);

        // Create image view for close button
        if (this.content.options.showCloseButton) {
            ImageView closeImageView = new ImageView(getContext());

            ViewUtils.loadImageInto(content.options.closeButtonUrl, getContext(), closeImageView);
            FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams((int) ViewUtils.dpToPx(content.options.closeButtonWidth), (int) ViewUtils.dpToPx(content.options.closeButtonHeight));
            // The close button is pinned to the top end corner of the container, above the two
            // content views.
            imageLayoutParams.gravity = Gravity.END | Gravity.TOP;
            closeImageView.setLayoutParams(imageLayoutParams);

            container.addView(closeImageView);

            closeImageView.setOnClickListener(new CloseClickListener(this));
        }

        // Set content view and apply the initial layout
        setContentView(container);
        // The second view gets a click listener of its own, apart from the gesture detector on the
        // first view.
        secondView.setOnClickListener(new SecondViewClickListener(this));
        // Applies the starting FULLY_VISIBLE state so the children get their gravities and
        // mirroring before the dialog is shown.
        updateLayout();
    }

    // Handle touch events on the dialog
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Feeding the detector first lets single taps reach the listener even when the dialog is
        // fixed in place.
        gestureDetector.onTouchEvent(event);
        // If the dialog is not movable, ignore touch events
        if (content.options.isFixed) {
            return true;
        }
        // Handle touch events to move the dialog
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                WindowManager.LayoutParams wmlp = getWindow().getAttributes();
                // Snaps on release using the raw screen X of the finger, not the window position;
                // animateDialogX decides the side from it.
                animateDialogX(wmlp.x, Math.abs(((int) event.getRawX())));
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) event.getRawX() - lastTouchX;
                int deltaY = (int) event.getRawY() - lastTouchY;
                if (Math.abs(deltaX) > 0 || Math.abs(deltaY) > 0) {
                    WindowManager.LayoutParams dialogWmlp = getWindow().getAttributes();
                    dialogWmlp.x += deltaX;
                    dialogWmlp.y += deltaY;
                    getWindow().setAttributes(dialogWmlp);
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                }
                break;
        }
        return true;
    }

    /**
     * Builds the tap detector used by onTouch and hooks the activity's scroll events to the
     * hide-and-restore cycle.
     */
    public final void setupListeners() {
        FlowDialog dialog = this;
        // Set gesture detector for the dialog
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // Handle click events on the dialog
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With no elements, the tap is consumed and no event is sent.
                if (dialog.content.elements.size() == 0) {
                    return true;
                }
                // A confirmed single tap reports the first element's action type, value, target
                // and data under the flow id.
                ElementAction view = dialog.content.elements.get(0).action;
                if (dialog.listener != null) {
                    dialog.listener.onEvent(
                            dialog.factory.id, view.type,
                            view.value,
                            view.target, view.data, true, true);
                }
                return true;
            }
        });


        // Hide the dialog while the activity scrolls and restore it afterwards
        Handler handler = new Handler();
        Runnable hideRunnable = () -> {
            // Scrolling has stopped for a while, so bring the dialog back
            restoreVisibility();
        };

        // Every scroll event hides the dialog and pushes the restore back again, so the dialog
        // comes back only once scrolling has paused.
        ViewTreeObserver.OnScrollChangedListener onScrollListener = () -> {
            hideAfterDelay(handler, hideRunnable);
        };

        // Kept in fields so onStart and onStop can detach, reattach and cancel them.
        scrollHandler = handler;
        scrollRestoreRunnable = hideRunnable;
        scrollListener = onScrollListener;

        // Add onScrollChangedListener to activity's window
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(onScrollListener);
    }

    @Override
    protected void onStart() {
        // Removing before adding keeps the listener registered only once when the dialog is
        // started again.
        super.onStart();
        if (scrollListener != null) {
            ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollListener);
                observer.addOnScrollChangedListener(scrollListener);
            }
            // Runs again the restore that onStop removed.
            scrollHandler.post(scrollRestoreRunnable);
        }
    }

    /**
     * Detaches scrolling and drops any pending restore while the dialog is stopped, so no layout
     * changes run then.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (scrollListener != null) {
            ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollListener);
            }
        }
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRestoreRunnable);
        }
    }

    /**
     * Maps FULLY_HIDDEN back to FULLY_VISIBLE and PARTIALLY_VISIBLE_HIDDEN back to
     * PARTIALLY_VISIBLE; the visible states are left as they are.
     */
    private void restoreVisibility() {
        if (!isAnimating) {
            if (visibilityState == VisibilityState.FULLY_HIDDEN) {
                visibilityState = VisibilityState.FULLY_VISIBLE;
                updateLayout();
            } else if (visibilityState == VisibilityState.PARTIALLY_VISIBLE_HIDDEN) {
                visibilityState = VisibilityState.PARTIALLY_VISIBLE;
                updateLayout();
            }
        }
    }


    public void initialize() {
        setupWindow();
        setupListeners();
    }

    /**
     * Returns null when canShow rejects the data, so callers must check the result before showing
     * it.
     */
    public static FlowDialog create(Activity context, FlowData data, FlowEvents.EventListener2 listener) {

        if (canShow(context, data)) {
            return new FlowDialog(context, data, listener);
        }
        return null;
    }

    /**
     * Switches between the fully visible and the partially visible state
     */
    private void togglePartialVisibility() {
        if (visibilityState == VisibilityState.PARTIALLY_VISIBLE) {
            visibilityState = VisibilityState.FULLY_VISIBLE;
            updateLayout();
        } else if (visibilityState == VisibilityState.FULLY_VISIBLE) {
            visibilityState = VisibilityState.PARTIALLY_VISIBLE;
            updateLayout();
        }
    }


    /**
     * Requires enabled flow and layout, at least two elements, both of type "IMAGE", and a first
     * element whose width and height are not both zero; for example, width 0 with height 50 still
     * passes.
     */
    public static boolean canShow(Activity context, FlowData data) {
        if (data == null || context == null) {
            return false;
        }
        if (!data.enabled) {
            return false;
        }
        if (!data.layout.enabled) {
            return false;
        }
        if (data.layout.elements.size() < 2) {
            return false;
        }
        if (!data.layout.elements.get(0).type.equals("IMAGE")) {
            return false;
        }
        if (!data.layout.elements.get(1).type.equals("IMAGE")) {
            return false;
        }
        if (data.layout.elements.get(0).width == 0 && data.layout.elements.get(0).height == 0) {
            return false;
        }
        return true;
    }

    /**
     * Hides at once, then cancels any pending restore and posts it again after 500 ms, so the
     * delay always counts from the latest scroll.
     */
    private void hideAfterDelay(Handler handler, Runnable hideRunnable) {
        if (visibilityState == VisibilityState.FULLY_VISIBLE) {
            visibilityState = VisibilityState.FULLY_HIDDEN;
            updateLayout();
        } else if (visibilityState == VisibilityState.PARTIALLY_VISIBLE) {
            visibilityState = VisibilityState.PARTIALLY_VISIBLE_HIDDEN;
            updateLayout();
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 500);
    }

    /**
     * Sends only the flow id, with every action field null.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onEvent(factory.id, null, null, null, null, true, true);
        }
    }

    /**
     * The defaults apply to the left-aligned case: children gravitate to END and the second view
     * is mirrored; the switch replaces them per state and side.
     */
    public void updateLayout() {
        if (secondView == null) {
            return;
        }
        float containerPosX = 0;

        // Default
        int a = Gravity.END | Gravity.CENTER_VERTICAL;
        int b = Gravity.END;
        // A scale of -1 mirrors the second view horizontally; it is left unmirrored (1) for a
        // right-aligned dialog only when fully visible.
        float scaleX = -1;

        // Alter as per visibility state
        switch (visibilityState) {
            case FULLY_VISIBLE:
                if (isRightAligned) {
                    a = Gravity.START | Gravity.CENTER_VERTICAL;
                    b = Gravity.START;
                    scaleX = 1;
                }
                break;
            case PARTIALLY_VISIBLE:
                if (isRightAligned) {
                    // Shifts by two thirds of the container width; for a 300 px container that is
                    // 200 px, leaving 100 px showing at the right edge.
                    containerPosX = container.getWidth() / 1.5f;
                    a = Gravity.START | Gravity.CENTER_VERTICAL;
                    b = Gravity.START;
                } else {
                    containerPosX = -container.getWidth() / 1.5f;
                    scaleX = 1;
                }
                break;
            case FULLY_HIDDEN:
            case PARTIALLY_VISIBLE_HIDDEN:
                if (isRightAligned) {
                    // Shifting by the full width moves the content entirely past the window edge,
                    // right for a right-aligned dialog and left otherwise.
                    containerPosX = container.getWidth();
                    a = Gravity.START | Gravity.CENTER_VERTICAL;
                    b = Gravity.START;
                } else {
                    containerPosX = container.getWidth() * -1;
                    scaleX = 1;
                }
                break;
        }

        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) secondView.getLayoutParams();
        secondView.setScaleX(scaleX);
        // Setting the same params again asks the view to lay out again with its new scale.
        secondView.setLayoutParams(lp2);

        // This check returns only after the second view has already been scaled.
        if (container.getChildCount() == 0) {
            return;
        }
        View firstView = container.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) firstView.getLayoutParams();
        lp.gravity = b;

        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) secondView.getLayoutParams();
        lp1.gravity = a;
        firstView.setLayoutParams(lp);
        secondView.setLayoutParams(lp1);
        // With a single target value, the animation starts from the container's current
        // translationX, so repeated calls carry on from wherever it is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", containerPosX);
        animator.setDuration(150);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * Animate the dialog's X-position when the user releases his finger.
     * Snaps to the right-aligned or left-aligned position depending on which half of the screen the touch ended in
     *
     * @param startX Current X-position of the dialog
     * @param endX   X-coordinate where the touch was released
     */
    public void animateDialogX(int startX, int endX) {
        int targetX;
        // The halfway point counts as the right side; on a 1080 px screen, a release at x = 540
        // snaps right.
        if (endX >= screenWidth / 2) {
            isRightAligned = true;
            targetX = shownX;
        } else {
            isRightAligned = false;
            targetX = leftX;
        }

        // Each animated value reaches the window through the update listener below, which calls
        // moveToX.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "dialogX", startX, targetX);
        FlowDialog dialog = this;
        animator.addUpdateListener(animation -> {
            dialog.applyAnimatedX((ValueAnimator) animation);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the snap, the layout is applied again so gravities, mirroring and
                // translation match the new side.
                dialog.updateLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(250);
        animator.start();
    }


    private void applyAnimatedX(ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        moveToX(x);
    }

    /**
     * Moves the window horizontally by rewriting its x offset; the y offset is not changed.
     */
    public void moveToX(int x) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = x;
        getWindow().setAttributes(lp);
    }

    // Static access points used from outside the dialog
    public static LayoutConfig getContent(FlowDialog dialog) {
        return dialog.content;
    }

    public static FlowData getFactory(FlowDialog dialog) {
        return dialog.factory;
    }

    public static FlowEvents.EventListener2 getListener(FlowDialog dialog) {
        return dialog.listener;
    }

    /**
     * Returns the value it stored, so callers can use it inline.
     */
    public static Boolean setAnimating(FlowDialog dialog, Boolean animating) {
        dialog.isAnimating = animating;
        return animating;
    }

    public static void toggleVisibility(FlowDialog dialog) {
        // Lets outside click handlers switch between the full and partial states without reaching
        // the private method.
        dialog.togglePartialVisibility();
    }

    public static void dispatchEvent(FlowDialog dialog) {
        // Lets outside code send the action-less event through the dialog's listener.
        dialog.notifyListener();
    }

}
