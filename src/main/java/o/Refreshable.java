/*
 * Declares a single no-argument refresh method for implementers to run when they are asked.
 */
package o;

public interface Refreshable {
	public void refresh();
}
