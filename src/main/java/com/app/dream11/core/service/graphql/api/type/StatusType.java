package com.app.dream11.core.service.graphql.api.type;

import o.computeAxisDuration;
import o.getLifecycle;
import o.isOpen;

public enum StatusType implements getLifecycle {
  BLOCKANDEXIT("BlockAndExit"),
  EXIT("Exit"),
  CONTINUE("Continue"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion((isOpen)null);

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

        public final StatusType safeValueOf(final String rawValue) {
            computeAxisDuration.values(rawValue, "rawValue");
            StatusType[] types = StatusType.values();
            StatusType match = null;
            StatusType[] candidates = types;
            int length = types.length;

            for(int i = 0; i < length; ++i) {
                StatusType it = candidates[i];
                if (computeAxisDuration.Instrument(it.getRawValue(), rawValue)) {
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

        public Companion(isOpen open) {
            this();
        }
  }
}
