package o;

/** The future that ResultPromise and VoidFuture extend. */
public interface WindowInsetsAnimationControllerCompat$Impl30<V> {
}
