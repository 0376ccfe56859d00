/*
 * Carries the arguments for the unblock-user bottom sheet as extras on a FlowState tagged
 * UNBLOCK_USER_BOTTOM_SHEET, and reads them back through getters. The constructor writes each
 * value under a static key constant, and each getter reads that same key, returning "" for a
 * missing string or -1 for a missing user id.
 */
package com.app.dream11.social.unblockuser.ui;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class UnBlockUserBottomSheetFlowState extends FlowState {
  private static final String GUID;

  private static final String SOURCE;

  private static final String TEAM_NAME;

  private static final String USER_ID;

  public static final Companion Companion;

  static {
    Companion = new Companion((byte) 0);
    USER_ID = "userId";
    // Writers and readers both go through this constant, so they agree on the key whatever its
    // spelling.
    GUID = "guUId";
    SOURCE = "source";
    TEAM_NAME = "teamName";
  }

  // Default-argument constructor: bit 4 of the mask replaces teamName with "".
  public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source, int mask, DefaultConstructorMarker marker) {
    this(userId, userGuid, (mask & 4) != 0 ? "" : teamName, source);
  }

  public UnBlockUserBottomSheetFlowState(int userId, String userGuid, String teamName, String source) {
    super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
    // The id is boxed to Integer so it can be stored as a Serializable extra, and getUserId reads
    // it back with getInt.
    putExtra(USER_ID, (Serializable)Integer.valueOf(userId));
    putExtra(GUID, (Serializable)userGuid);
    putExtra(TEAM_NAME, (Serializable)teamName);
    putExtra(SOURCE, (Serializable)source);
  }

  public final String getGUid() {
    return getString(GUID, "");
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getTeamName() {
    return getString(TEAM_NAME, "");
  }

  public final int getUserId() {
    return getInt(USER_ID, -1);
  }

  public static final class Companion {
    private Companion() {}

    public Companion(byte marker) {
      this();
    }
  }
}
