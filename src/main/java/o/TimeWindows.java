package o;

/**
 * Time windows, named only as types: {@code o/BaselineTopHeightListener} is made with a
 * {@link TimeWindow} and keeps nothing of it.
 */
public interface TimeWindows {
    interface TimeWindow {
    }
}
