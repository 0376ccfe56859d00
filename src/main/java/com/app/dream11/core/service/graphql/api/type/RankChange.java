/*
 * Represents a rank movement value sent as a GraphQL enum, pairing each constant with its wire
 * string so it can be read and written through the EnumValue interface.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
public enum RankChange implements EnumValue {
  INC("INC"),
  DEC("DEC"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  /**
   * There is a single shared instance, and the marker-taking constructor just forwards to the
   * private one.
   */
  public static final RankChange.Companion Companion = new RankChange.Companion((DefaultConstructorMarker)null);

  private final String rawValue;

  private RankChange(final String rawValue) {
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
         * Rejects a null argument, then compares it case-sensitively against each constant's raw
         * value. "INC" returns INC, and an unlisted value such as "UP" falls through the loop to
         * UNKNOWN__ instead of throwing as valueOf would.
         */
        public static final RankChange safeValueOf(final String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            RankChange[] changes = RankChange.values();
            RankChange match = null;
            RankChange[] candidates = changes;
            int length = changes.length;

            for(int i = 0; i < length; ++i) {
                RankChange it = candidates[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    match = it;
                    break;
                }
            }

            RankChange result = match;
            if (match == null) {
                result = RankChange.UNKNOWN__;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker open) {
            this();
        }
  }
}
