/*
 * An empty interface with no methods, constants or type parameters.
 */
package app;

public interface TouchTarget {
}
