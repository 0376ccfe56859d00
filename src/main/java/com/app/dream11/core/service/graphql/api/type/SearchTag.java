/*
 * Lists the search tags a GraphQL response may carry, GIF and the UNKNOWN__ catch-all, with each
 * constant storing the exact string used on the wire.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
public enum SearchTag implements EnumValue {
  GIF("GIF"),
  UNKNOWN__("UNKNOWN__");

  public static final SearchTag.Companion Companion = new SearchTag.Companion((DefaultConstructorMarker)null);

  /**
   * Set once in the constructor and returned by getRawValue; for these constants it equals the
   * constant name.
   */
  private final String rawValue;

  private SearchTag(final String rawValue) {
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
         * Returns the first constant whose raw value equals the argument, checked with Kotlin's
         * null-safe equality. With no match, for example "STICKER", the loop ends with match still
         * null and UNKNOWN__ is returned.
         */
        public static final SearchTag safeValueOf(final String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            SearchTag[] tags = SearchTag.values();
            SearchTag match = null;
            SearchTag[] candidates = tags;
            int length = tags.length;

            for(int i = 0; i < length; ++i) {
                SearchTag it = candidates[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    match = it;
                    break;
                }
            }

            SearchTag result = match;
            if (match == null) {
                result = SearchTag.UNKNOWN__;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker open) {
            this();
        }
  }
}
