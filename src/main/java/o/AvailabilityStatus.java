/*
 * Immutable holder pairing an on/off flag with an availability code, set once in the constructor
 * and read through two getters.
 */
package o;

import com.alralin.commons.AvailabilityCode;
import kotlin.jvm.internal.Intrinsics;

public final class AvailabilityStatus {
  private final AvailabilityCode availability;
  private final boolean enabled;

  public AvailabilityStatus(boolean paramBoolean, AvailabilityCode paramAvailabilityCode) {
    // A null code throws here, so getAvailability never returns null.
    Intrinsics.checkNotNullParameter(paramAvailabilityCode, "availability");
    this.enabled = paramBoolean;
    this.availability = paramAvailabilityCode;
  }

  public final AvailabilityCode getAvailability() {
    return this.availability;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }
}
