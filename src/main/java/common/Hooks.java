/*
 * Singleton with a private constructor; init does nothing when called.
 */
package common;

public final class Hooks {
  public static final Hooks INSTANCE = new Hooks();

  private Hooks() {
  }

  public static final void init() {
  }
}
