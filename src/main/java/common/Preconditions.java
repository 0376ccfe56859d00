/*
 * Static argument and null checks that throw AssertionError, not IllegalArgumentException or
 * NullPointerException, carrying the message when one is given. checkNotNull returns its argument,
 * so it can wrap an expression inline.
 */
package common;

public class Preconditions {

  public static <T> T checkNotNull(T reference, String msg) {
    if (reference == null) {
      throw new AssertionError(msg);
    }
    return reference;
  }

  public static void notNull(Object reference, String name) {
    checkNotNull(reference, name);
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new AssertionError();
    }
    return reference;
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new AssertionError();
    }
  }

  public static void checkArgument(boolean expression, String msg) {
    if (!expression) {
      throw new AssertionError(msg);
    }
  }

  public static <T> T identity(T t) {
    return t;
  }
}
