/*
 * Declares no members of its own and only extends captureChildView.
 */
package o;

public interface continueSettling extends captureChildView {
}
