/*
 * Detects the soft keyboard by comparing the screen height with the bottom of the decor view's
 * visible frame, and pads the bottom of a content view by that gap. The constructor takes an
 * initial measurement and, if asked, registers a global layout listener on the decor view's tree
 * observer; start and stop add and remove that same listener object. When the frame bottom lies
 * below the screen height, the size of that overshoot is kept in keyboardHeight and added to later
 * padding. When the padding grows to a new non-zero value, the optional listener is told.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import common.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityWatcher {
    private androidx.fragment.app.FragmentActivity activity;
    private View contentView;
    private int keyboardHeight;
    private final KeyboardOpenListener listener;
    private final View decorView;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardVisibilityWatcher(androidx.fragment.app.FragmentActivity activity, View view, KeyboardOpenListener listener, boolean autoStart) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "contentView");
        this.activity = activity;
        this.contentView = view;
        this.listener = listener;
        View decorView = this.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        this.decorView = decorView;
        // One lambda is stored, so stop removes exactly the object that start added.
        this.layoutListener = () -> onGlobalLayout(KeyboardVisibilityWatcher.this);
        // Records any overshoot correction before the first layout callback arrives.
        measureKeyboard();
        if (autoStart) {
            start();
        }
    }

    /**
     * Bit 4 of the mask forces the listener to null and bit 8 forces autoStart to true; for
     * example, a mask of 12 gives a watcher with no listener that starts at once.
     */
    public KeyboardVisibilityWatcher(androidx.fragment.app.FragmentActivity activity, View view, KeyboardOpenListener keyboardOpenListener, boolean z, int i) {
        this(activity, view, (i & 4) != 0 ? null : keyboardOpenListener, (i & 8) != 0 ? true : z);
    }

    private static final void onGlobalLayout(KeyboardVisibilityWatcher keyboardVisibilityWatcher) {
        Intrinsics.checkNotNullParameter(keyboardVisibilityWatcher, "this$0");
        android.graphics.Rect rect = new android.graphics.Rect();
        keyboardVisibilityWatcher.decorView.getWindowVisibleDisplayFrame(rect);
        // Example: a screen height of 2000 and a frame bottom of 1200 give 800 pixels covered at
        // the bottom.
        int heightDiff = ScreenUtils.getScreenHeight((Context) keyboardVisibilityWatcher.activity) - rect.bottom;
        // A negative gap means the frame reaches past the reported screen height. Its size is kept
        // and is not reset later, so it is added to every later padding.
        if (heightDiff < 0) {
            keyboardVisibilityWatcher.keyboardHeight = Math.abs(heightDiff);
        }
        if (heightDiff > 0) {
            // Checking the current padding first means repeated layout passes with the same gap
            // neither reset the padding nor call the listener again. With no correction and a gap
            // of 800, the padding is set to 800 once.
            if (keyboardVisibilityWatcher.contentView.getPaddingBottom() != heightDiff + keyboardVisibilityWatcher.keyboardHeight) {
                // setPadding also zeroes the left, top and right padding.
                keyboardVisibilityWatcher.contentView.setPadding(0, 0, 0, heightDiff + keyboardVisibilityWatcher.keyboardHeight);
                KeyboardOpenListener keyboardOpenListener = keyboardVisibilityWatcher.listener;
                if (keyboardOpenListener != null) {
                    keyboardOpenListener.onKeyboardOpen();
                    return;
                }
                return;
            }
            return;
        }
        // A gap of zero or less means no keyboard, so any bottom padding is removed; the listener
        // is not told about closing.
        if (keyboardVisibilityWatcher.contentView.getPaddingBottom() != 0) {
            keyboardVisibilityWatcher.contentView.setPadding(0, 0, 0, 0);
        }
    }

    public final void start() {
        // The listener then runs on every global layout pass of the window, not only those caused
        // by the keyboard.
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    public final void stop() {
        // After this, padding stays at whatever value it last had.
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    private final void measureKeyboard() {
        android.graphics.Rect rect = new android.graphics.Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int heightDiff = ScreenUtils.getScreenHeight((Context) this.activity) - rect.bottom;
        if (heightDiff < 0) {
            this.keyboardHeight = Math.abs(heightDiff);
        }
    }

    public interface KeyboardOpenListener {
        void onKeyboardOpen();
    }
}
