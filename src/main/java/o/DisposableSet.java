package o;

import java.util.HashSet;

/**
 * The set of disposables that {@code o/DisposableGroup} holds until it is disposed.
 */
final class DisposableSet<T> extends HashSet<T> {
}
