package o;

public interface VoidFuture extends WindowInsetsAnimationControllerCompat$Impl30<Void> {
  /**
   * Returns VoidFuture so that calls can be chained.
   */
  VoidFuture addListener(setInsetsAndAlpha<? extends WindowInsetsAnimationControllerCompat$Impl30<? super Void>> listener);

  VoidFuture awaitUninterruptibly();

  NettyChannel channel();

  boolean isVoid();
}
