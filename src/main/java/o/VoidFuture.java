/*
 * Future of Void whose addListener and awaitUninterruptibly return this type; it also exposes its
 * channel.
 */
package o;

public interface VoidFuture extends NettyFuture<Void> {
  VoidFuture addListener(GenericFutureListener<? extends NettyFuture<? super Void>> listener);

  VoidFuture awaitUninterruptibly();

  NettyChannel channel();

  boolean isVoid();
}
