/*
 * Packs a round id, contest id, opening screen and match status into the extras of a group-chat
 * bottom-sheet flow state and reads them back with fallbacks. The constructor writes all four
 * extras, and Companion.from builds a new instance from any FlowState that stores the same keys.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupBottomSheetFlowState extends FlowState {

  /**
   * These extra keys are shared by the constructor, the getters and Companion.from, so renaming
   * one stops states written under the old key from being read.
   */
  private static final String contestIdKey = "contestId";
  private static final String roundIdKey = "roundId";
  private static final String screenKey = "screen";
  private static final String status = "matchStatus";
  public static final Companion Companion = new Companion(null);

  // Uses the default value for each argument whose bit is set in defaultsMask.
  public GroupBottomSheetFlowState(int mRoundId, String mContestId, String screenOpenedFrom,
      MatchStatus matchStatus, int defaultsMask, DefaultConstructorMarker marker) {
    // Bit 1 sets the round id to -1, bit 2 sets the contest id to "-1" and bit 4 sets the screen
    // to "". For example, mask 3 keeps only the given screen. Match status has no bit, so a null
    // status still fails the check below.
    this((defaultsMask & 1) != 0 ? -1 : mRoundId, (defaultsMask & 2) != 0 ? "-1" : mContestId,
        (defaultsMask & 4) != 0 ? "" : screenOpenedFrom, matchStatus);
  }

  public GroupBottomSheetFlowState(int mRoundId, String mContestId, String screenOpenedFrom,
      MatchStatus matchStatus) {
    super(FlowStates.GROUP_CHAT_BOTTOMSHEET, null, 2, null);
    // A null contest id, screen or status throws here, before any extra is written.
    Intrinsics.checkNotNullParameter(mContestId, "mContestId");
    Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
    Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
    putExtra(roundIdKey, (Serializable) Integer.valueOf(mRoundId));
    putExtra(contestIdKey, (Serializable) mContestId);
    putExtra(screenKey, (Serializable) screenOpenedFrom);
    // The status is stored as its raw string, and getMatchStatus turns it back with safeValueOf.
    putExtra(status, (Serializable) matchStatus.getRawValue());
  }

  public final int getRoundId() {
    Serializable extra = getExtra(roundIdKey);
    // An absent round id reads as -1, the same default that from uses.
    if (extra == null) {
      extra = (Serializable) Integer.valueOf(-1);
    }
    return ((Integer) extra).intValue();
  }

  public final String getContestId() {
    Serializable extra = getExtra(contestIdKey);
    if (extra == null) {
      extra = (Serializable) "-1";
    }
    return (String) extra;
  }

  public final String getScreen() {
    Serializable extra = getExtra(screenKey);
    if (extra == null) {
      extra = (Serializable) "";
    }
    return (String) extra;
  }

  public final MatchStatus getMatchStatus() {
    MatchStatus.Companion matchStatusCompanion = MatchStatus.Companion;
    Serializable extra = getExtra(status);
    if (extra == null) {
      extra = (Serializable) "";
    }
    return matchStatusCompanion.safeValueOf((String) extra);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final FlowState from(FlowState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // Each value falls back to the default the getters use when the source state lacks it.
      int roundId = state.getInt(roundIdKey, -1);
      String rawContestId = state.getString(contestIdKey, "-1");
      // A blank contest id such as "  " becomes "-1".
      String contestId =
          !StringsKt.isBlank(rawContestId) ? rawContestId : "-1";
      String screen = state.getString(screenKey, "");
      MatchStatus matchStatus =
          MatchStatus.Companion.safeValueOf(state.getString(status, ""));
      return new GroupBottomSheetFlowState(roundId, contestId, screen, matchStatus);
    }
  }
}
