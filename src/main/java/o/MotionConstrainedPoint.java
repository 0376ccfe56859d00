package o;

/**
 * Named only as a type, with no member called (the result that findEmptySlot.execute resumes with).
 */
public interface MotionConstrainedPoint<T> {
}
