package o;

public interface findAccessibilityNodeInfosByViewId {
    /**
     * Boolean supplier whose evaluation may throw any checked exception.
     */
    boolean getAsBoolean() throws Exception;
}
