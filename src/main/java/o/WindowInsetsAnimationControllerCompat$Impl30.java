package o;

/** The future that ResultPromise and VoidFuture extend; no file calls a member of it beyond theirs. */
public interface WindowInsetsAnimationControllerCompat$Impl30<V> {
}
