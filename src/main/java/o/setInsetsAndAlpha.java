package o;

/** A listener of a WindowInsetsAnimationControllerCompat$Impl30 future (ResultPromise.addListener, VoidFuture.addListener). */
public interface setInsetsAndAlpha<F extends WindowInsetsAnimationControllerCompat$Impl30<?>> {
}
