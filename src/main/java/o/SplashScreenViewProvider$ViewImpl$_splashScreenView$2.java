/*
 * Builder types: the outer interface chains payload and text onto itself, while Nested returns
 * Ready, which exposes the finished value.
 */
package o;

public interface SplashScreenViewProvider$ViewImpl$_splashScreenView$2 extends SplashScreenViewProvider$ViewImpl31<SplashScreenViewProvider$ViewImpl$_splashScreenView$2> {
  public interface Nested<P> extends SplashScreenViewProvider$ViewImpl31<Nested.Ready<P>> {
    public interface Ready<P> extends Nested<P> {
      public P value();
    }
  }
}
