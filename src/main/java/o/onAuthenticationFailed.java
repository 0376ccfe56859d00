/*
 * Constructing an instance creates a FingerprintManagerCompat$Api23Impl and discards it.
 */
package o;

public class onAuthenticationFailed {
  public onAuthenticationFailed() {
    new FingerprintManagerCompat$Api23Impl();
  }
}
