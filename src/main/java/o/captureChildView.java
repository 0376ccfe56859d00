package o;

/**
 * Named only as a type, with no member called (continueSettling extends it).
 */
public interface captureChildView {
}
