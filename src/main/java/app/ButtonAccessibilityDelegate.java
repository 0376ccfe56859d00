/*
 * Changes how the host view is described to accessibility services: after the default node setup,
 * it renames the node's class to Button, clears its collection item info and sets its content
 * description by calling the stored function with the view.
 */
package app;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.functions.Function1;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Reports the host to accessibility services as a {@link Button} without collection item info,
 * using the text from the describer as its content description.
 */
public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final Function1<View, String> describer;

    @SuppressWarnings("unchecked")
    public ButtonAccessibilityDelegate(Function1<? super View, String> onAccessibility) {
        // The unchecked cast only narrows the wildcard, because a function that accepts any
        // supertype of View can be called with a View.
        this.describer = (Function1<View, String>) onAccessibility;
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Runs first so that the changes below overwrite the default values instead of being
        // overwritten by them.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        if (accessibilityNodeInfoCompat != null) {
            accessibilityNodeInfoCompat.setClassName(Button.class.getName());
        }
        if (accessibilityNodeInfoCompat != null) {
            accessibilityNodeInfoCompat.setCollectionItemInfo(null);
        }
        if (!(view == null || accessibilityNodeInfoCompat == null)) {
            accessibilityNodeInfoCompat.setContentDescription(this.describer.invoke(view));
        }
    }
}
