/*
 * Implements onViewDetachedFromWindow without adding any members of its own.
 */
package o;

public final class ViewDetachedListener implements onViewDetachedFromWindow {
}
