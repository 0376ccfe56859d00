package com.alralin.graphql.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Enum for all the payment instruments options.
 */
public enum PaymentInstrumentTypes {
  /**
   * Credit or Debit card.
   */
  CARD("CARD"),

  /**
   * Netbanking.
   */
  NETBANKING("NETBANKING"),

  /**
   * UPI.
   */
  UPI("UPI"),

  /**
   * Wallet.
   */
  WALLET("WALLET"),

  /**
   * BNPL providers
   */
  BNPL("BNPL"),

  // Placeholder for values that are not part of this enum.
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  PaymentInstrumentTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  public static final class Companion {
    // Returns UNKNOWN__ when no constant has the given raw value.
    public static final PaymentInstrumentTypes safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      // A linear scan in declaration order that compares raw values exactly, so the first matching
      // constant wins. Passing "UNKNOWN__" matches UNKNOWN__ itself.
      PaymentInstrumentTypes[] types = PaymentInstrumentTypes.values();
      int length = types.length;
      int index = 0;

      PaymentInstrumentTypes match;
      while (true) {
        if (index < length) {
          PaymentInstrumentTypes it = types[index];
          if (!Intrinsics.areEqual(it.getRawValue(), rawValue)) {
            ++index;
            continue;
          }

          match = it;
          break;
        }

        // The scan reached the end without a match.
        match = null;
        break;
      }

      // Never returns null, so callers must check for UNKNOWN__ rather than for null.
      return match != null ? match : PaymentInstrumentTypes.UNKNOWN__;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
