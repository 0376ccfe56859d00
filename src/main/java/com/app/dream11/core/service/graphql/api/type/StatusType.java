/*
 * Maps status strings from a GraphQL API to constants whose names are upper-case but whose raw
 * values are mixed-case, such as BLOCKANDEXIT for "BlockAndExit". Lookup goes through raw values,
 * not constant names.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
public enum StatusType implements EnumValue {
  /**
   * Since safeValueOf compares raw values exactly, only "BlockAndExit" matches this constant, and
   * "BLOCKANDEXIT" maps to UNKNOWN__.
   */
  BLOCKANDEXIT("BlockAndExit"),
  EXIT("Exit"),
  CONTINUE("Continue"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

  private final String rawValue;

  private StatusType(final String rawValue) {
        this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
        return this.rawValue;
  }

  public static final class Companion {
        private Companion() {
        }

        /**
         * Fails on null; otherwise it walks the four constants in order and returns the first
         * whose raw value equals the input, defaulting to UNKNOWN__ so an unexpected status like
         * "Pause" never yields null.
         */
        public static final StatusType safeValueOf(final String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            StatusType[] types = StatusType.values();
            StatusType match = null;
            StatusType[] candidates = types;
            int length = types.length;

            for(int i = 0; i < length; ++i) {
                StatusType it = candidates[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    match = it;
                    break;
                }
            }

            StatusType result = match;
            if (match == null) {
                result = StatusType.UNKNOWN__;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker open) {
            this();
        }
  }
}
