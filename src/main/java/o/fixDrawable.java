package o;

/** The url that {@code dispatchFitSystemWindows} is made with; it calls no member of it. */
public interface fixDrawable {
}
