/*
 * Error callback that discards every reported exception and does nothing else.
 */
package o;

public final class NoOpErrorHandler implements ErrorCallback {
   @Override
   public final void onError(Exception e) {
   }
}
