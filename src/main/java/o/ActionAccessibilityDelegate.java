/*
 * Gives a host view an accessibility click action with a custom label read from a string resource,
 * so assistive services announce that label. The label is resolved once in the constructor and
 * added again each time the node info is initialized.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

class ActionAccessibilityDelegate extends AccessibilityDelegateCompat {

    private final AccessibilityActionCompat action;

    public ActionAccessibilityDelegate(Context context, int actionStringResId) {
        this.action = new AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                context.getString(actionStringResId));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The base call runs first so the default node info is filled in before the labelled
        // action is added.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(action);
    }
}
