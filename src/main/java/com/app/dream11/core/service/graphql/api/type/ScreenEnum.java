/*
 * Holds the screen values this GraphQL enum allows, here only FEED plus the UNKNOWN__ fallback,
 * and converts between constants and their raw strings.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
public enum ScreenEnum implements EnumValue {
  FEED("FEED"),
  /**
   * UNKNOWN__ is itself a listed constant, so passing the string "UNKNOWN__" to safeValueOf
   * matches it in the loop rather than through the fallback.
   */
  UNKNOWN__("UNKNOWN__");

  public static final ScreenEnum.Companion Companion = new ScreenEnum.Companion((DefaultConstructorMarker)null);

  private final String rawValue;

  private ScreenEnum(final String rawValue) {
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
         * Does a linear search over the two constants: "FEED" returns FEED and anything else,
         * including "Feed", returns UNKNOWN__, so callers can switch on the result without a null
         * check.
         */
        public static final ScreenEnum safeValueOf(final String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            ScreenEnum[] screens = ScreenEnum.values();
            ScreenEnum match = null;
            ScreenEnum[] candidates = screens;
            int length = screens.length;

            for(int i = 0; i < length; ++i) {
                ScreenEnum it = candidates[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    match = it;
                    break;
                }
            }

            ScreenEnum result = match;
            if (match == null) {
                result = ScreenEnum.UNKNOWN__;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker open) {
            this();
        }
  }
}
