package o;

/** A listener of a WindowInsetsAnimationControllerCompat$Impl30 future (ResultPromise.addListener, VoidFuture.addListener); no file calls a member of it. */
public interface setInsetsAndAlpha<F extends WindowInsetsAnimationControllerCompat$Impl30<?>> {
}
