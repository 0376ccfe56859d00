package com.app.dream11.core.service.graphql.api.type;

import o.computeAxisDuration;
import o.getLifecycle;
import o.isOpen;

public enum ScreenEnum implements getLifecycle {
  FEED("FEED"),
  UNKNOWN__("UNKNOWN__");

  public static final ScreenEnum.Companion Companion = new ScreenEnum.Companion((isOpen)null);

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

        public final ScreenEnum safeValueOf(final String rawValue) {
            computeAxisDuration.values(rawValue, "rawValue");
            ScreenEnum[] screens = ScreenEnum.values();
            ScreenEnum match = null;
            ScreenEnum[] candidates = screens;
            int length = screens.length;

            for(int i = 0; i < length; ++i) {
                ScreenEnum it = candidates[i];
                if (computeAxisDuration.Instrument(it.getRawValue(), rawValue)) {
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

        public Companion(isOpen open) {
            this();
        }
  }
}
