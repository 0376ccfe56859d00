package com.app.dream11.core.service.graphql.api.type;

import o.computeAxisDuration;
import o.getLifecycle;
import o.isOpen;

public enum Size implements getLifecycle {
  BIG("BIG"),
  SMALL("SMALL"),
  UNKNOWN__("UNKNOWN__");

  public static final Size.Companion Companion = new Size.Companion((isOpen)null);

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

        public final Size safeValueOf(final String rawValue) {
            computeAxisDuration.values(rawValue, "rawValue");
            Size[] sizes = Size.values();
            Size match = null;
            Size[] candidates = sizes;
            int length = sizes.length;

            for(int i = 0; i < length; ++i) {
                Size it = candidates[i];
                if (computeAxisDuration.Instrument(it.getRawValue(), rawValue)) {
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

        public Companion(isOpen open) {
            this();
        }
  }
}
