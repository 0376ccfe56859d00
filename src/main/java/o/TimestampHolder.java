/*
 * Mutable holder for a single long timestamp, read and written directly.
 */
package o;

public final class TimestampHolder {
  public long timestamp;
}
