/*
 * A final subclass of NestedScrollView$AccessibilityDelegate that adds no members.
 */
package o;

public final class ScrollAccessibilityDelegate extends NestedScrollView$AccessibilityDelegate {}
