package o;

import androidx.core.view.AccessibilityDelegateCompat;

/** NestedScrollView's accessibility delegate (package-private in AndroidX) as o/ScrollAccessibilityDelegate extends it. */
public class NestedScrollView$AccessibilityDelegate extends AccessibilityDelegateCompat {
}
