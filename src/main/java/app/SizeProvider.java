/*
 * Declares a single query that returns an integer size.
 */
package app;

public interface SizeProvider {
    int size();
}
