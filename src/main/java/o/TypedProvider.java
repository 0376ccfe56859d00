/*
 * Provider<T> under a local type name; it adds no members.
 */
package o;

import javax.inject.Provider;

public interface TypedProvider<T> extends Provider<T> {
}
