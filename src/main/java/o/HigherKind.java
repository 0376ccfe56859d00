package o;

/**
 * A type constructor F applied to A (Arrow's Kind): a marker that the functional types of o/
 * (Pair, the tuples, Monads) implement, with no members of its own.
 */
public interface HigherKind<F, A> {
}
