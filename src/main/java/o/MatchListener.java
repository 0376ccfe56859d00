/*
 * Extends MatchCollection and adds no members, so any implementation is also a raw Collection.
 */
package o;

public interface MatchListener extends MatchCollection {
}
