/*
 * Stores a group id and a source string as extras of the group-leaderboard home flow state and
 * reads them back. Each one falls back to an empty string when absent.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLeaderboardHomeFlowState extends FlowState{
  private final String GROUP_ID = "groupId";
  private final String SOURCE = "source";

  // Uses the default value for each argument whose bit is set in defaultsMask.
  public GroupLeaderboardHomeFlowState(String groupId, String source, int defaultsMask,
      DefaultConstructorMarker marker) {
    // Bit 1 replaces groupId with "" and bit 2 replaces source with "". The no-argument
    // constructor passes 3, so both nulls become "" before the null checks run.
    this((defaultsMask & 1) != 0 ? "" : groupId, (defaultsMask & 2) != 0 ? "" : source);
  }

  public GroupLeaderboardHomeFlowState(String groupId, String source) {
    super(FlowStates.GROUP_LEADERBOARD_HOME, null, 2, null);
    Intrinsics.checkNotNullParameter(groupId, "groupId");
    Intrinsics.checkNotNullParameter(source, "source");
    putExtra(GROUP_ID, (Serializable) groupId);
    putExtra(SOURCE, (Serializable) source);
  }

  public final String getGroupId() {
    return getString(GROUP_ID, "");
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public GroupLeaderboardHomeFlowState() {
    this(null, null,3, null);
  }
}
