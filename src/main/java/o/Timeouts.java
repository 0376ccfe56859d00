/*
 * Holds a shared Holder instance and a 60,000 ms (one minute) timeout.
 */
package o;

public final class Timeouts {
  public static final Holder HOLDER = new Holder();
  public static final long TIMEOUT_MS = 60 * 1000L;


  public static final class Holder {
  }

}
