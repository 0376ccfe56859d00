/*
 * Notification event of type UPDATE_FOLLOW_STATUS that carries one FollowStatusData. getData and
 * userConnection both return it, and equality and hashing depend on it alone.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;
import kotlin.jvm.internal.Intrinsics;

public final class FollowUnfollowStatus extends NotifyEvent {
  private final FollowStatusData data;
  
  public FollowUnfollowStatus(FollowStatusData data) {
    super(NotifyType.UPDATE_FOLLOW_STATUS);
    Checks.checkNotNull(data, "data");
    this.data = data;
  }
  
  public final FollowStatusData getData() {
    return this.data;
  }

  /** The user and status the message tells of, as the message pool's listeners read it. */
  public final FollowStatusData userConnection() {
    return this.data;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof FollowUnfollowStatus))
      return false; 
    // Intrinsics.areEqual treats two nulls as equal and otherwise defers to data.equals.
    return (Intrinsics.areEqual(this.data, ((FollowUnfollowStatus)other).data));
  }
  
  @Override
  public int hashCode() {
    return this.data.hashCode();
  }
  
  @Override
  public String toString() {
    FollowStatusData statusData = this.data;
    // Yields FollowUnFollowStatus(data=...) with the data's own toString; the label's
    // capitalization differs from the class name.
    return "FollowUnFollowStatus(data=" + statusData + ")";
  }
}
