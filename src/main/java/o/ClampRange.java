/*
 * Describes a window of allowed deviation below and above an origin position, and picks whichever
 * of two candidates falls inside it, preferring the nearer one. Both offsets must be non-negative.
 * The window ends saturate at the long limits instead of overflowing. With both offsets zero, as
 * in NONE, the origin is returned unchanged.
 */
package o;

/**
 * Allowed deviation before and after a position, used to pick the closest acceptable value.
 */
public final class ClampRange {

  public static final ClampRange NONE = new ClampRange(0, 0);

  static {
    new ClampRange(Long.MAX_VALUE, Long.MAX_VALUE);
    new ClampRange(Long.MAX_VALUE, 0);
    new ClampRange(0, Long.MAX_VALUE);
  }

  public final long maxOffset;
  public final long minOffset;

  public ClampRange(long minOffset, long maxOffset) {
    // Negative offsets are rejected here, so the window always contains the origin.
    common.Preconditions.checkArgument(minOffset >= 0);
    common.Preconditions.checkArgument(maxOffset >= 0);
    this.minOffset = minOffset;
    this.maxOffset = maxOffset;
  }

  /**
   * Example: origin 100, minOffset 10 and maxOffset 20 give the window 90 to 120. For candidates
   * 95 and 118, both are inside and their distances are 5 and 18, so 95 is returned. A tie goes to
   * first. If neither candidate is inside, the lower bound 90 is returned.
   */
  public long coerce(long origin, long first, long second) {
    if (minOffset == 0 && maxOffset == 0) return origin;

    // Subtraction saturates at Long.MIN_VALUE, so a minOffset of Long.MAX_VALUE leaves the window
    // unbounded below instead of wrapping around.
    long minRange = androidx.media3.common.util.Util.subtractWithOverflowDefault(origin, minOffset, Long.MIN_VALUE);
    long maxRange = androidx.media3.common.util.Util.addWithOverflowDefault(origin, maxOffset, Long.MAX_VALUE);

    boolean firstInRange = (minRange <= first && first <= maxRange);
    boolean secondInRange = (minRange <= second && second <= maxRange);

    if (firstInRange && secondInRange) {
      return Math.abs(first - origin) <= Math.abs(second - origin) ? first : second;
    } else if (firstInRange) {
      return first;
    } else if (secondInRange) {
      return second;
    } else {
      return minRange;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ClampRange that = (ClampRange) o;

    return minOffset == that.minOffset
        && maxOffset == that.maxOffset;
  }

  @Override
  public int hashCode() {
    // Both fields are truncated to int and combined, so equal instances always hash alike.
    int result = (int) (minOffset * 31);
    result += (int) maxOffset;
    return result;
  }
}
