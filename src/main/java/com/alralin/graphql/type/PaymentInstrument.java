package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Each raw value equals its constant's name. Unlike PaymentInstrumentTypes, this companion offers
 * no raw-value lookup.
 */
public enum PaymentInstrument {
  /**
   * Google Pay.
   */
  GPAY("GPAY"),

  /**
   * PhonePe.
   */
  PHONEPE("PHONEPE"),

  /**
   * UPI collect flow.
   */
  UPI_COLLECT("UPI_COLLECT"),

  /**
   * UPI intent flow.
   */
  UPI_INTENT("UPI_INTENT"),

  // Placeholder for values that are not part of this enum.
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  PaymentInstrument(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
