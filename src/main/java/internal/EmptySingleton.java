/*
 * A stateless class whose only instance is the shared INSTANCE.
 */
package internal;

public final class EmptySingleton {

  public static final EmptySingleton INSTANCE = new EmptySingleton();

  private EmptySingleton() {
  }
}
