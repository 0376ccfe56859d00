/*
 * Models a size choice, BIG or SMALL, for GraphQL enum fields, mapping strings from the server to
 * constants and falling back to UNKNOWN__ for values the enum does not list.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
public enum Size implements EnumValue {
  BIG("BIG"),
  SMALL("SMALL"),
  UNKNOWN__("UNKNOWN__");

  public static final Size.Companion Companion = new Size.Companion((DefaultConstructorMarker)null);

  private final String rawValue;

  private Size(final String rawValue) {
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
         * The break stops at the first match, so with distinct raw values the scan returns the one
         * constant whose string equals the input. "SMALL" yields SMALL and "MEDIUM" yields
         * UNKNOWN__.
         */
        public static final Size safeValueOf(final String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Size[] sizes = Size.values();
            Size match = null;
            Size[] candidates = sizes;
            int length = sizes.length;

            for(int i = 0; i < length; ++i) {
                Size it = candidates[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    match = it;
                    break;
                }
            }

            Size result = match;
            if (match == null) {
                result = Size.UNKNOWN__;
            }

            return result;
        }

        /**
         * Takes an ignored marker argument and delegates to the private constructor; the static
         * Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker open) {
            this();
        }
  }
}
