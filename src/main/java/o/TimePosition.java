/*
 * Pairs a time in microseconds with a position as an immutable value, with equality on both fields
 * and a readable toString.
 */
package o;

/** Holds a time with the corresponding position. */
public final class TimePosition {

  public static final TimePosition ZERO = new TimePosition(0, 0);

  /** Time, in microseconds. */
  public final long timeUs;

  public final long position;

  public TimePosition(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }

  @Override
  public String toString() {
    return "[timeUs=" + timeUs + ", position=" + position + "]";
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Exact class match, so a subclass instance never equals a TimePosition.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    TimePosition that = (TimePosition) other;
    return timeUs == that.timeUs && position == that.position;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of each field are used; timeUs 1 and position 2 give 1 * 31 + 2 = 33.
    return (int) timeUs * 31 + (int) position;
  }
}
