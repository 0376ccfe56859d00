/*
 * Flow state for the head-to-head match picker that stores its arguments as string-keyed extras on
 * the FlowState base. The constructors write the extras from typed values, putAllExtras rebuilds
 * them from a map, and the getters read them back with fallbacks of "" or -1. The constructors
 * always write HEAD_TO_HEAD as the contest type. The creation type is stored as an enum name that
 * getContestCreationType turns back into a constant. Tour, round, match, slug and parent keys are
 * set only through putAllExtras.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import support.ValueConverter;

public final class HeadToHeadMatchPickerFlowState extends FlowState {

  public static final HeadToHeadMatchPickerFlowState.Companion Companion =
      new HeadToHeadMatchPickerFlowState.Companion(null);
  /**
   * These key names are public so code outside can put and read them; this class writes them only
   * in putAllExtras and has no getters for them.
   */
  public static final String ROUND_ID = "roundId";
  public static final String MATCH_NAME = "matchName";
  public static final String START_TIME = "startTime";
  private static final String SOURCE = "source";
  private static final String CHANNEL_URL = "channelUrl";
  private static final String TITLE = "title";
  private static final String CONTEST_SIZE = "contestSize";
  private static final String CONTEST_NAME = "contestName";
  private static final String ENTRY_FEE = "entryFee";
  private static final String ROUND_MESSAGE = "roundMessage";
  private static final String USER_GUID = "userGuid";
  private static final String CONNECTION_STATUS = "connectionStatus";
  private static final String FIRST_MESSAGE = "firstMessage";
  private static final String MY_USER_ID = "myUserId";
  private static final String OPP_USER_ID = "oppUserId";
  private static final String REQUEST_ACTION_TYPE = "requestActionType";
  private static final String CREATE_CONTEST_TYPE = "createContestType";
  private static final String CONTEST_CREATION_TYPE = "contestCreationType";
  public static final String TOUR_ID = "tourId";
  public static final String MATCH_STATUS = "matchStatus";
  public static final String SLUG = "slug";
  private static final String PARENT_CONTEST_ID = "parentContestId";
  /**
   * The stored key text is parentRoundId, not parentMatchId.
   */
  private static final String PARENT_MATCH_ID = "parentRoundId";
  private static final String PARENT_SITE = "parentSite";

  /**
   * Registers the head-to-head match picker flow state id with the base FlowState; the main
   * constructor calls this before putting any extras.
   */
  public HeadToHeadMatchPickerFlowState() {
    super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE, null, 2, null);
  }

  // Each bit set in defaultsMask replaces the matching argument with its default value.
  public HeadToHeadMatchPickerFlowState(
      String source,
      String channelURL,
      String title,
      Integer contestSize,
      String contestName,
      Double entryFee,
      String roundMessage,
      String userGuid,
      String connectionStatus,
      String firstMessage,
      Integer myUserId,
      Integer oppUserId,
      String requestActionType,
      ContestCreationType contestCreationType,
      int defaultsMask,
      DefaultConstructorMarker marker) {
    // Only bits 2, 4, 8 and 0x2000 are read. For example, mask 0x2006 gives channelURL "", title
    // "" and creation type DM_CHAT, while contestSize and all the other arguments pass through
    // unchanged.
    this(
        source,
        (defaultsMask & 2) != 0 ? "" : channelURL,
        (defaultsMask & 4) != 0 ? "" : title,
        (defaultsMask & 8) != 0 ? null : contestSize,
        contestName,
        entryFee,
        roundMessage,
        userGuid,
        connectionStatus,
        firstMessage,
        myUserId,
        oppUserId,
        requestActionType,
        (defaultsMask & 0x2000) != 0 ? ContestCreationType.DM_CHAT : contestCreationType);
  }

  public HeadToHeadMatchPickerFlowState(
      String source,
      String channelURL,
      String title,
      Integer contestSize,
      String contestName,
      Double entryFee,
      String roundMessage,
      String userGuid,
      String connectionStatus,
      String firstMessage,
      Integer myUserId,
      Integer oppUserId,
      String requestActionType,
      ContestCreationType contestCreationType) {
    // Channel URL, title, request action type and creation type must be non-null or these checks
    // throw; the remaining arguments may be null and are stored as given.
    this();
    Intrinsics.checkNotNullParameter(channelURL, "channelUrl");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(requestActionType, "requestActionType");
    Intrinsics.checkNotNullParameter(contestCreationType, "contestCreationType");
    putExtra(SOURCE, source);
    putExtra(CHANNEL_URL, channelURL);
    putExtra(TITLE, title);
    putExtra(CONTEST_SIZE, contestSize);
    putExtra(CONTEST_NAME, contestName);
    putExtra(ENTRY_FEE, entryFee);
    putExtra(ROUND_MESSAGE, roundMessage);
    putExtra(USER_GUID, userGuid);
    putExtra(CONNECTION_STATUS, connectionStatus);
    putExtra(FIRST_MESSAGE, firstMessage);
    putExtra(MY_USER_ID, myUserId);
    putExtra(OPP_USER_ID, oppUserId);
    putExtra(REQUEST_ACTION_TYPE, requestActionType);
    // Written on every call, so every state built by this constructor reports HEAD_TO_HEAD from
    // getCreateContestType.
    putExtra(CREATE_CONTEST_TYPE, "HEAD_TO_HEAD");
    // Stored by name so the extra stays a String; getContestCreationType reverses this with
    // valueOf.
    putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getChannelURL() {
    return getString(CHANNEL_URL, "");
  }

  public final String getTitle() {
    return getString(TITLE, "");
  }

  /**
   * The -1 fallback matches the value putAllExtras writes when the map's size cannot be read as an
   * int.
   */
  public final int getContestSize() {
    return getInt(CONTEST_SIZE, -1);
  }

  public final String getContestName() {
    return getString(CONTEST_NAME, "");
  }

  /**
   * Returns null both when the key is missing and when a null was stored, so callers can tell no
   * fee apart from a fee of 0.0; otherwise the value is read with getDouble.
   */
  public final Double getEntryFee() {
    return containsKey(ENTRY_FEE) && getExtra(ENTRY_FEE) != null
        ? Double.valueOf(getDouble(ENTRY_FEE))
        : null;
  }

  public final String getRoundMessage() {
    return getString(ROUND_MESSAGE, "");
  }

  public final String getUserGuid() {
    return getString(USER_GUID, "");
  }

  public final String getConnectionStatus() {
    return getString(CONNECTION_STATUS);
  }

  public final String getFirstMessage() {
    return getString(FIRST_MESSAGE, "");
  }

  public final int getMyUserId() {
    return getInt(MY_USER_ID, -1);
  }

  public final int getOppUserId() {
    return getInt(OPP_USER_ID, -1);
  }

  public final String getRequestActionType() {
    return getString(REQUEST_ACTION_TYPE);
  }

  public final String getCreateContestType() {
    return getString(CREATE_CONTEST_TYPE);
  }

  /**
   * Enum.valueOf throws if the stored text is not the name of a ContestCreationType constant.
   */
  public final ContestCreationType getContestCreationType() {
    return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Intrinsics.checkNotNullParameter(args, "args");
    putExtra(SOURCE, args.get(SOURCE));
    // A null channel URL or title becomes "", keeping the non-null rule that the typed constructor
    // enforces.
    Serializable value = args.get(CHANNEL_URL);
    if (value == null) {
      value = "";
    }
    putExtra(CHANNEL_URL, value);
    value = args.get(TITLE);
    if (value == null) {
      value = "";
    }

    putExtra(TITLE, value);
    // Int fields go through ValueConverter with -1 as the fallback, the same default their getters
    // use.
    putExtra(CONTEST_SIZE, ValueConverter.asIntOrDefault(args.get(CONTEST_SIZE), -1));
    putExtra(CONTEST_NAME, args.get(CONTEST_NAME));
    putExtra(ENTRY_FEE, args.get(ENTRY_FEE));
    putExtra(ROUND_MESSAGE, args.get(ROUND_MESSAGE));
    putExtra(USER_GUID, args.get(USER_GUID));
    putExtra(CONNECTION_STATUS, args.get(CONNECTION_STATUS));
    putExtra(FIRST_MESSAGE, args.get(FIRST_MESSAGE));
    putExtra(MY_USER_ID, ValueConverter.asIntOrDefault(args.get(MY_USER_ID), -1));
    putExtra(OPP_USER_ID, ValueConverter.asIntOrDefault(args.get(OPP_USER_ID), -1));
    putExtra(REQUEST_ACTION_TYPE, args.get(REQUEST_ACTION_TYPE));
    putExtra(CREATE_CONTEST_TYPE, args.get(CREATE_CONTEST_TYPE));
    // These keys are written only when they are present in the map; unlike in the constructor, the
    // creation type gets no value when its key is absent.
    if (args.containsKey(TOUR_ID)) putExtra(TOUR_ID, args.get(TOUR_ID));
    if (args.containsKey(ROUND_ID)) putExtra(ROUND_ID, args.get(ROUND_ID));
    if (args.containsKey(MATCH_NAME)) putExtra(MATCH_NAME, args.get(MATCH_NAME));
    if (args.containsKey(MATCH_STATUS)) putExtra(MATCH_STATUS, args.get(MATCH_STATUS));
    if (args.containsKey(START_TIME)) putExtra(START_TIME, args.get(START_TIME));
    if (args.containsKey(SLUG)) putExtra(SLUG, args.get(SLUG));
    if (args.containsKey(PARENT_CONTEST_ID)) putExtra(PARENT_CONTEST_ID, args.get(PARENT_CONTEST_ID));
    if (args.containsKey(PARENT_MATCH_ID)) putExtra(PARENT_MATCH_ID, args.get(PARENT_MATCH_ID));
    if (args.containsKey(PARENT_SITE)) putExtra(PARENT_SITE, args.get(PARENT_SITE));
    if (args.containsKey(CONTEST_CREATION_TYPE)) putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
  }

  /**
   * Holds no members; the marker constructor only delegates to the private one.
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
