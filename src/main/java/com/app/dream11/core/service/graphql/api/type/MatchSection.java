/*
 * Maps the GraphQL string values of a match section to enum constants and back, with UNKNOWN__ as
 * the fallback for any string the enum does not list. getRawValue gives the wire string, and
 * Companion.safeValueOf turns a wire string back into a constant.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
public enum MatchSection implements EnumValue {
  ONBOARDING("ONBOARDING"),
  FORYOU("FORYOU"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  private MatchSection(final String rawValue) {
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
         * Scans values() in declaration order and returns the first constant whose raw value
         * equals the argument exactly. For example, "FORYOU" gives FORYOU, while "foryou" or ""
         * gives UNKNOWN__, so the result is never null.
         */
        public static final MatchSection safeValueOf(final String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            MatchSection[] sections = MatchSection.values();
            MatchSection match = null;
            MatchSection[] candidates = sections;
            int length = sections.length;

            for(int i = 0; i < length; ++i) {
                MatchSection it = candidates[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    match = it;
                    break;
                }
            }

            MatchSection result = match;
            if (match == null) {
                result = MatchSection.UNKNOWN__;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker open) {
            this();
        }
  }
}
