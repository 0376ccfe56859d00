package o;

/**
 * The monad operations of a type constructor F (Arrow's Monad<F>); o.Monads is the one of Box.
 */
public interface MonadContract<F> {
}
