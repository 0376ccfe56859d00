package o;

/**
 * Named only as a type, with no member called (ViewDetachedListener implements it).
 */
public interface onViewDetachedFromWindow {
}
