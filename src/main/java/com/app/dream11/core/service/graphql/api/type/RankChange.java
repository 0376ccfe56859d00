package com.app.dream11.core.service.graphql.api.type;

import o.computeAxisDuration;
import o.getLifecycle;
import o.isOpen;

public enum RankChange implements getLifecycle {
  INC("INC"),
  DEC("DEC"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  public static final RankChange.Companion Companion = new RankChange.Companion((isOpen)null);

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

        public final RankChange safeValueOf(final String rawValue) {
            computeAxisDuration.values(rawValue, "rawValue");
            RankChange[] changes = RankChange.values();
            RankChange match = null;
            RankChange[] candidates = changes;
            int length = changes.length;

            for(int i = 0; i < length; ++i) {
                RankChange it = candidates[i];
                if (computeAxisDuration.Instrument(it.getRawValue(), rawValue)) {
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

        public Companion(isOpen open) {
            this();
        }
  }
}
