/*
 * Makes the host read as static text to accessibility services. A view with no click listener gets
 * one that does nothing, and after the default setup the node is marked as a TextView, loses its
 * click action and is set not clickable.
 */
package app;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Reports the host to accessibility services as a plain, non-clickable {@link TextView}.
 */
public final class TextViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public static final void noOp() {
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Only a view without a listener gets the no-op listener, so an existing click handler is
        // never replaced.
        if (!(view == null || view.hasOnClickListeners())) {
            view.setOnClickListener(new NoOpClickListener());
        }
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        if (accessibilityNodeInfoCompat != null) {
            accessibilityNodeInfoCompat.setClassName(TextView.class.getName());
            accessibilityNodeInfoCompat.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfoCompat.setClickable(false);
        }
    }
}
