/*
 * Self-bounded builder contract whose payload and text setters each return C for chaining.
 */
package o;

public interface SplashScreenViewProvider$ViewImpl31<C extends SplashScreenViewProvider$ViewImpl31<C>> {
  public C payload(byte[] payload);

  public C text(String text);
}
