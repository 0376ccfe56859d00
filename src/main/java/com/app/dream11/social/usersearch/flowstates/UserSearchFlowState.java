/*
 * Packs a search source and an integer flow type as extras on a FlowState tagged USER_SEARCH_HOME.
 * The keys are public constants so other code can read the extras, but only the source has a
 * getter here, which returns "" when the extra is absent.
 */
package com.app.dream11.social.usersearch.flowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class UserSearchFlowState extends FlowState {
  public static final Companion Companion;

  public static final String FLOW_TYPE = "flowType";

  public static final String SOURCE = "source";

  static {
    Companion = new Companion((byte) 0);
  }

  public UserSearchFlowState(String source, int flowType) {
    super(FlowStates.USER_SEARCH_HOME, null, 2, null);
    putExtra(SOURCE, (Serializable)source);
    putExtra(FLOW_TYPE, (Serializable)Integer.valueOf(flowType));
  }

  // Default-argument constructor: bit 2 of the mask replaces flowType with 2.
  public UserSearchFlowState(String source, int flowType, int mask, DefaultConstructorMarker marker) {
    // For example, a mask of 2 with flowType 5 stores 2, while a mask of 0 keeps 5.
    this(source, (mask & 2) != 0 ? 2 : flowType);
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
