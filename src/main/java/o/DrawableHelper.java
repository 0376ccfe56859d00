package o;

/**
 * Named only as a type: {@code o/BaselineTopHeightListener} is made with one and keeps nothing of it.
 */
public interface DrawableHelper {
}
