/*
 * Tour-picker flow state that keeps its group id and source in plain fields with getters and
 * setters, both starting as empty strings. The constructor also writes empty-string extras under
 * the same keys, but the setters change only the fields, and the getters read the fields, not the
 * extras.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TourPickerFlowState extends FlowState {

  private static final String SOURCE = "source";
  private static final String GROUP_ID = "groupId";
  public static final Companion Companion = new Companion(null);
  private String groupId = "";
  private String source = "";

  public TourPickerFlowState() {
    super(FlowStates.TOUR_PICKER, null, 2, null);
    putExtra(SOURCE, (Serializable) "");
    putExtra(GROUP_ID, (Serializable) groupId);
  }

  public final String getGroupId() {
    return this.groupId;
  }

  /**
   * Rejects null, and the new value is not written to the GROUP_ID extra.
   */
  public final void setGroupId(String groupId) {
    Intrinsics.checkNotNullParameter(groupId, "<set-?>");
    this.groupId = groupId;
  }

  public final String getSource() {
    return this.source;
  }

  public final void setSource(String source) {
    Intrinsics.checkNotNullParameter(source, "<set-?>");
    this.source = source;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
