/*
 * Makes a view report itself to accessibility services as a clickable Button, and turns their
 * click action into a performClick on hostView.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final View hostView;

    public ButtonAccessibilityDelegate(View hostView) {
        this.hostView = hostView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // give the view a click listener so it is announced as clickable
        if (view != null && !view.hasOnClickListeners()) {
            view.setOnClickListener(new app.NoOpClickListener());
        }
        super.onInitializeAccessibilityNodeInfo(view, info);
        if (info == null) {
            return;
        }
        // Runs after the super call so it replaces whatever class name the default handling set; a
        // null info returns before reaching here.
        info.setClassName(Button.class.getName());
    }

    public static final void init() {

    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // 16 is the click action
        if (action == 16) {
            // The click goes to the stored hostView, not the host argument, and the result of
            // performClick is returned; a null hostView falls back to the default handling.
            View view = this.hostView;
            if (view == null) {
                return super.performAccessibilityAction(host, action, args);
            }
            return view.performClick();
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
