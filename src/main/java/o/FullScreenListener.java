/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package o;

public interface FullScreenListener {
}
