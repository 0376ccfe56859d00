/*
 * Holds the arguments of a follow/followers list flow as named extras on a FlowState. The full
 * constructor checks its inputs and stores user id, guid, source, position and the friends-tab
 * flag under the public key constants. The mask constructor fills in defaults before delegating to
 * it. putAllExtras rebuilds the same extras from a string-keyed map, and the getters read two of
 * them back with fallbacks.
 */
package com.app.dream11.myprofile;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import common.DefaultsMarker;
import common.IntParser;
import common.Preconditions;

public final class FollowFollowersListFlowState extends FlowState {

  public static final String USER_ID = "userId";
  public static final String GUID = "guuid";
  public static final String SOURCE = "source";
  public static final String POSITION = "position";
  public static final String SHOW_FRIENDS_TAB = "show_friends_tab";
  public static final Companion Companion = new Companion((byte) 0);

  /**
   * source and position go to Preconditions.notNull before any extra is stored; a null guid is
   * stored as "", and the int and boolean are autoboxed to Integer and Boolean by the Serializable
   * casts.
   */
  public FollowFollowersListFlowState(int userId, String guid, String source,
                                      SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab) {
    this();
    Preconditions.notNull(source, SOURCE);
    Preconditions.notNull(position, POSITION);
    putExtra(USER_ID, (Serializable) userId);
    putExtra(GUID, (Serializable) (guid != null ? guid : ""));
    putExtra(SOURCE, (Serializable) source);
    putExtra(POSITION, (Serializable) position);
    putExtra(SHOW_FRIENDS_TAB, (Serializable) showFriendsTab);
  }

  // Bits of defaultsMask select which arguments fall back to their defaults (4: source, 0x10: showFriendsTab).
  public FollowFollowersListFlowState(int userId, String guid, String source,
                                      SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab,
                                      int defaultsMask, DefaultsMarker marker) {
    // Example: a mask of 0x14 stores source "" and showFriendsTab false. userId, guid and position
    // are always passed through unchanged.
    this(userId, guid, (defaultsMask & 4) != 0 ? "" : source, position,
        (defaultsMask & 0x10) != 0 ? false : showFriendsTab);
  }

  public FollowFollowersListFlowState() {
    super(FlowStates.FOLLOW_FOLLOWING, null, 2, null);
  }

  public final int getUserId() {
    // Falls back to 0 when no USER_ID extra is present, while putAllExtras supplies -1 as its
    // default.
    return getInt(USER_ID, 0);
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Preconditions.notNull(args, "args");
    putExtra(USER_ID, (Serializable) IntParser.intOrDefault(args.get(USER_ID), -1));
    putExtra(GUID, (Serializable) args.get(GUID));
    putExtra(SOURCE, (Serializable) args.get(SOURCE));
    // The parsed int is used as an index into FOLLOW_FOLLOWER.values(), so it must lie between 0
    // and the constant count minus one or an ArrayIndexOutOfBoundsException is thrown.
    putExtra(POSITION, (Serializable) SocialHelper.FOLLOW_FOLLOWER.values()[IntParser
        .intOrDefault(args.get(POSITION), 0)]);
    putExtra(SHOW_FRIENDS_TAB, (Serializable) args.get(SHOW_FRIENDS_TAB));
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
