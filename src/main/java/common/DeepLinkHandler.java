/*
 * Turns an incoming link, given as a URL string or as a JSONObject of link data, into a flat
 * JSONObject of parameters, and maps that object plus the caller's login, onboarding and
 * pending-step flags onto the FlowState for the next screen. handleDeepLink, handleDeepLinkObject
 * and handleLinkData parse the link into the shared deeplinkData field and run side effects from
 * it: device id, referral code, offer id, push type, flag fetching and mock experiments. Later,
 * getNavigationState or getDefaultNavigationState reads that stored field and resolveFlowState
 * picks the state, mostly by the pushType value. parseDeepLink derives pushType from path segments
 * through getPushType, pulls type-specific path or query values, and then copies every query
 * parameter over them. The state returned by getDefaultNavigationState runs reset once it is
 * mapped, so a stored link is used for one navigation.
 */
package common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import o.ErrorReporter;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import o.StringChecks;

/**
 * Parsing deeplink and building the appropriate state (or next screen).
 */
public class DeepLinkHandler extends BaseAppHandler {

  /**
   * Last fallback in resolveWlsId when neither the host, the first two path segments nor the
   * active game yields a wls id; getGameIdFromHost also returns it for hosts containing "cricket"
   * or the staging host.
   */
  private static final String DEFAULT_SKY_DREAM_ID = "1";

  private static final String KEY_PUSH_TYPE = "pushType";
  private static final String KEY_GAME_ID = "gameID";

  private static final String KEY_UTM_SOURCE = "utm_source";
  private static final String KEY_DEEPLINK_URL = "deeplinkUrl";
  private static final String KEY_CLEAR_BACKSTACK = "clearBackstack";
  private static final String KEY_URL = "url";
  private static final String KEY_SOURCE = "source";
  private static final String KEY_GROUP_ID = "groupId";

  private static final String VALUE_ADD_CASH = "addcash";
  private static final String VALUE_ADD_CONTACTS_TO_GROUP = "add_contacts_to_group";
  private static final String VALUE_JIT_WINNINGS = "jit-winnings";

  private static final String VALUE_PRIVATE_CONTEST = "privatecontest";

  private static final String VALUE_START_DM = "startDM";
  private static final String VALUE_TEAM_NAME_CHANGE = "team_name_change";

  private static final String VALUE_MY_BALANCE = "accountbalance";
  private static final String VALUE_MY_CONTESTS = "myContests";
  private static final String VALUE_ACCOUNT_VERIFICATION = "verification";
  private static final String VALUE_MY_REWARDS = "rewards";
  private static final String VALUE_GAME_CHAT = "chat";
  private static final String VALUE_FRIENDS = "friends";
  private static final String VALUE_FOLLOWERS = "followers";
  private static final String VALUE_CONTACT_SYNC_INVITE = "phonebook-invite-contacts";
  private static final String VALUE_CONTACT_SYNC_FIND = "syncphonebook";
  private static final String VALUE_BLOCKED_USERS = "blockedUsers";
  private static final String VALUE_REFERRAL = "referral";
  private static final String VALUE_HELPDESK = "helpdesk";
  private static final String VALUE_GROUPS = "groups";
  private static final String VALUE_CREATE_GROUP = "createGroup";
  private static final String VALUE_SEARCH = "search";
  private static final String VALUE_AWARDS = "awards";
  private static final String VALUE_TICKET_DETAILS = "ticketDetails";
  private static final String VALUE_TRANSACTIONS = "transactions";

  private static final String VALUE_DM = "DM";
  private static final String VALUE_WEBVIEW = "WEBVIEW";
  private static final String VALUE_REGISTER = "REGISTER";

  private static final String VALUE_UPDATE_APP = "update-app";
  private static final String VALUE_REGISTRATION = "register";
  private static final String VALUE_LOGIN = "login";

  private static final String VALUE_CHAT_WITH_US = "chatWithUs";

  /**
   * Holds the same text as KEY_DEEPLINK_URL, but it is used as a value: parseDeepLink stores it
   * under "source" for rewardsShop and missions links.
   */
  private static final String VALUE_MY_REWARDS_DEEPLINK = "deeplinkUrl";

  private static final String KEY_OPEN_SUB_ROUTE = "openSubRoute";
  private static final String KEY_SITE = "site";
  private static final String KEY_SITE_ID = "siteId";
  private static final String KEY_ROUND_ID = "roundID";
  private static final String KEY_TOUR_ID = "tourID";

  /**
   * These keys share their strings with KEY_SITE and KEY_TOUR_ID ("site", "tourID"), so the
   * team-link path parsers and buildCreateTeamState or buildAddBackupsState read and write the
   * same JSON entries.
   */
  private static final String KEY_ADDBACKUPS_SITE = "site";
  private static final String KEY_ADDBACKUPS_MATCH_ID = "matchId";
  private static final String KEY_ADDBACKUPS_TEAM_ID = "teamId";
  private static final String KEY_ADDBACKUPS_TOUR_ID = "tourID";

  /**
   * Query parameter names for hall-of-fame links; parseDeepLink copies tourId and roundId into the
   * "tourID" and "roundID" keys, which use a capital D.
   */
  private static final String VALUE_KEY_HALLOFFAME_TOUR_ID = "tourId";
  private static final String VALUE_KEY_HALLOFFAME_ROUND_ID = "roundId";
  private static final String VALUE_KEY_HALLOFFAME_TYPE = "type";

  private static final String CREATE_TEAM_SITE = "site";

  private static final String REQUEST_ID = "requestId";
  private static final String VALUE_KEY_TRANSACTION_ID = "transId";
  private static final String VALUE_KEY_TRANSACTION_TYPE = "transType";

  private static final String VALUE_LEADERBOARD = "leaderboard";
  private static final String VALUE_WEEKLY_LEADER_BOARD = "weeklyleaderboard";
  private static final String GROUP_LEADERBOARD = "groupLeaderBoard";
  private static final String VALUE_GROUP_LEADERBOARD_HOME = "groupLeaderBoardHome";
  private static final String VALUE_CLAN_LEADERBOARD = "ClanLeaderboard";
  private static final String CREATE_CLAN = "clan";
  private static final String VALUE_DREAM_STREAKS = "dreamstreaks";
  private static final String VALUE_GET_HELP = "centralisedHelp";
  private static final String VALUE_CENTRALISED_HELP_RAC = "centralisedHelpRac";
  private static final String VALUE_LEAGUES = "leagues";
  private static final String VALUE_MY_TEAMS = "MY_TEAMS";
  private static final String VALUE_MY_CONTESTS_NEW_DEEPLINK = "MY_CONTEST";
  private static final String VALUE_MARKET_PLACE = "MARKET_PLACE";
  private static final String VALUE_LEAGUE_INVITE = "leagueinvite";
  private static final String VALUE_LEAGUE_BANNER = "leagues-banner";
  private static final String VALUE_POSTS = "posts";
  private static final String VALUE_USER_PROFILE = "userprofile";
  private static final String VALUE_EXT_LINK = "extlink";
  private static final String VALUE_TEAM_NAME = "teamname";
  private static final String VALUE_TEAM = "team";
  private static final String VALUE_TEAM_PREVIEW = "teamPreview";
  private static final String VALUE_ADD_BACKUPS = "addBackups";
  private static final String CREATE_TEAM = "createTeam";
  private static final String VALUE_OFFERS = "offers";

  private static final String VALUE_WLS_ID = "wlsId";
  private static final String VALUE_SEASON_LONG_ROUND_DETAIL = "slRoundDetail";
  private static final String VALUE_SEASON_LONG_CONTEST_DETAIL = "slContestDetail";
  /**
   * "tourId" and "roundId" differ from KEY_TOUR_ID "tourID" and KEY_ROUND_ID "roundID" only by
   * case; the season-long branches use these keys, while privatecontest and the league branches
   * use the capital-D ones, so pick the key to match the branch that writes it.
   */
  private static final String VALUE_TOUR_ID = "tourId";
  private static final String VALUE_ROUND_ID = "roundId";
  private static final String VALUE_CONTEST_ID = "contestId";

  private static final String VALUE_CREATE_AUTOMATIC_CONTEST = "createAutomaticContest";
  private static final String VALUE_REWARDS_SHOP = "rewardsShop";
  private static final String VALUE_MISSIONS = "missions";
  private static final String VALUE_RESPONSIBLE_PLAY = "responsible-play";

  private static final String VALUE_SEASON_LONG_DEEPLINK = "seasonLong";
  private static final String VALUE_TIER_DEEPLINK = "tiersHome";

  private static final String VALUE_SKILL_SCORE = "skillScore";

  private static final String REFERRAL_CODE = "referralCode";

  private static final String VALUE_TIMEOUT = "timeout";

  private static final String VALUE_NBA_HALL_OF_FAME = "hall-of-fame";

  private static final String VALUE_NBA_HALL_OF_FAME_WINNER_LIST = "hall-of-fame-winner-list";

  private static final String VALUE_ALNEREN_OFFERS = "alneren_offers";
  private static final String VALUE_OFFER_ID = "offerId";

  private static final String FLAG_GET_LATEST_FLAG_VALUES = "getLatestFlagValues";
  private static final String FLAG_GET_MOCK_DRS_EXPERIMENTS = "getMockDRSExperiments";
  private static final String DEVICE_ID = "deviceId";


  /**
   * Same string as KEY_PUSH_TYPE; handlePushType and the fallback paths of parseDeepLink use this
   * name for the same entry.
   */
  private static final String PUSH_TYPE = "pushType";

  /**
   * Taken from the rules engine in the constructor; fetchMatchData reads its match repository.
   */
  protected AppState appState;

  private MockExperiments mockExperiments;

  /**
   * Raw URL of the most recent link, kept for UTM tracking; handleDeepLink and
   * handleDeepLinkObject set it and reset clears it to "".
   */
  private String currentDeepLink = "";

  /**
   * Set to true only by handleDeepLink, when the caller reports pending push data and the URL is
   * non-empty. It gates handlePushType, feeds hasPushData in getDefaultNavigationState and is
   * cleared only by reset.
   */
  private boolean pushDataPending = false;

  /**
   * Passed as isFlagFetching to getNavigationState; while true, the logged-in onboarding branch of
   * resolveFlowState is skipped. reset does not clear it.
   */
  private boolean flagFetchRequested = false;

  private Device device;

  /**
   * referralCodeSubject emits each referral code found by handleReferralCode; featureUpdateSubject
   * emits a FeatureUpdate when handlePushType sees an offer push with a positive offer id.
   */
  private PublishSubject<String> referralCodeSubject;
  private EventRelay<FeatureUpdate> featureUpdateSubject;

  /**
   * Builds the handler from the data provider and rules engine, takes the app state and device
   * from them, and creates the two subjects before any link is handled.
   */
  @Injected
  public DeepLinkHandler(IAppDataProvider dataProvider, RulesEngine rulesEngine) {
    super(dataProvider, rulesEngine);
    FlagFetcher flagFetcher = FlagFetcher.INSTANCE;
    mockExperiments = MockExperiments.INSTANCE;
    appState = rulesEngine.getAppState();
    device = dataProvider.getDevice();
    referralCodeSubject = PublishSubject.create();
    featureUpdateSubject = EventRelay.create();
  }

  /**
   * Parameters of the most recent link. It stays null until a link is handled; handleDeepLink
   * always replaces it, handleDeepLinkObject replaces it only when its input has a deeplinkUrl
   * key, and reset sets it to an empty object, which resolveFlowState treats as "no link data".
   */
  private JSONObject deeplinkData = null;

  /**
   * Entry point for a raw URL. It stores the URL, optionally marks push data and flag fetching as
   * pending, parses the URL into deeplinkData and then runs the handlers in order on the parsed
   * object.
   */
  public void handleDeepLink(String deeplinkUrl, boolean pushDataPending) {
    DebugLog.log(deeplinkUrl);
    this.currentDeepLink = deeplinkUrl;

    // When the condition fails, pushDataPending keeps whatever value it already had; this method
    // only ever raises it, and reset lowers it.
    if (pushDataPending && !TextUtils.isEmpty(deeplinkUrl)) {
      this.pushDataPending = true;
      String showOnboarding = AppUtils.getQueryParam(currentDeepLink, "showOnboarding");

      // Flags are requested only when showOnboarding is present and does not parse as true. For
      // example, "showOnboarding=false" gives true, "showOnboarding=TRUE" gives false, and a
      // missing parameter gives false; Boolean.parseBoolean ignores case and treats any other
      // text, such as "yes", as false, which also requests a fetch.
      boolean shouldFetchNewFlags = !TextUtils.isEmpty(showOnboarding) && !Boolean.parseBoolean(showOnboarding);
      setFlagFetchRequested(shouldFetchNewFlags);
    }

    // A null or empty URL yields an empty object rather than null, so the handlers below see no
    // keys and resolveFlowState falls into its "no link data" branch.
    if (currentDeepLink != null && !currentDeepLink.isEmpty()) {
      this.deeplinkData = parseDeepLink(currentDeepLink);
    } else {
      this.deeplinkData = new JSONObject();
    }
    // handlePushType depends on pushDataPending having been set above, so the flag update must
    // come before this block; each handler checks for its own key and ignores objects without it.
    handleDeviceId(deeplinkData);
    handleReferralCode(deeplinkData);
    handleOfferId(deeplinkData);
    handlePushType(deeplinkData);
    handleFlagFetch(deeplinkData);
    handleMockDrs(deeplinkData);
  }

  /**
   * Runs only when the link carries getLatestFlagValues. Android's org.json getBoolean also
   * accepts the strings "true" and "false" in any case, so a query value such as
   * "getLatestFlagValues=true" fetches the latest flags and "false" switches to cached ones. Any
   * other value throws JSONException, which is logged, and nothing is changed.
   */
  private void handleFlagFetch(JSONObject deeplinkData) {
    try {
      if (deeplinkData != null && deeplinkData.has(FLAG_GET_LATEST_FLAG_VALUES)) {
        if (deeplinkData.getBoolean(FLAG_GET_LATEST_FLAG_VALUES)) {
          FlagFetcher.fetchLatest(device.getContext());
        } else {
          FlagFetcher.useCached();
        }
      }
    } catch (JSONException e) {
      DebugLog.log("Unable to get flag fetch confirmation " + e);
    }
  }

  /**
   * Same choice as handleFlagFetch, made from a Boolean supplied by the caller. Unboxing a null
   * Boolean throws, and the catch only logs it, so neither fetcher call is made.
   */
  public void handleFlagFetchResult(Boolean shouldUpdate) {
    try {
      if (shouldUpdate) {
        FlagFetcher.fetchLatest(device.getContext());
      } else {
        FlagFetcher.useCached();
      }
    } catch (Exception e) {
      DebugLog.log("Unable to get flag fetch confirmation " + e);
    }
  }

  /**
   * Acts only when the key is present and non-empty. getInt turns a string such as "1" into 1.
   * Mocks are enabled only for 1, and enableMocks must run before fetchExperiments so that the
   * fetch sees it; any other number still fetches. A non-numeric value throws, and the exception
   * is printed.
   */
  public void handleMockDrs(JSONObject deeplinkData) {
    try {
      if (deeplinkData != null && deeplinkData.has(FLAG_GET_MOCK_DRS_EXPERIMENTS) && !deeplinkData.getString(FLAG_GET_MOCK_DRS_EXPERIMENTS).isEmpty()) {
        int mockDrsValue = deeplinkData.getInt(FLAG_GET_MOCK_DRS_EXPERIMENTS);
        if (mockDrsValue == 1) {
          MockExperiments.enableMocks();
        }
        MockExperiments.fetchExperiments(device.getContext());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Caller-driven version of handleMockDrs. Mocks are enabled before the fetch when asked, and the
   * experiments are always fetched; a null Boolean throws on unboxing and is only printed.
   */
  public void handleMockDrsResult(Boolean enable) {
    try {
      if(enable) {
        MockExperiments.enableMocks();
      }
      MockExperiments.fetchExperiments(device.getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing while AppUtils.deviceIdLocked is set or when the deviceId entry is missing or
   * empty; otherwise the link's value replaces the device id.
   */
  private void handleDeviceId(JSONObject deeplinkData) {
    try {
      if (AppUtils.deviceIdLocked || deeplinkData == null || !deeplinkData.has(DEVICE_ID)
          || deeplinkData.getString(DEVICE_ID).isEmpty()) {
        return;
      }
      device.setDeviceId(deeplinkData.getString(DEVICE_ID));
    } catch (JSONException err) {
      DebugLog.log("Unable to get deviceId " + err);
    }
  }

  /**
   * The argument must not be null, because isEmpty is called on it outside any try block. An empty
   * id, or a locked device id, leaves the device unchanged.
   */
  public void setDeviceIdIfPresent(String deviceId) {
    if(!deviceId.isEmpty() && !AppUtils.deviceIdLocked) {
      device.setDeviceId(deviceId);
    }
  }

  /**
   * Entry point for link data that is already a JSON object, for example attribution payloads. If
   * the object names a deeplinkUrl, that URL is parsed and merged, with the object's own values
   * winning over parsed ones. Only the referral and offer handlers run afterwards, and they read
   * the stored field rather than the argument.
   */
  public void handleDeepLinkObject(JSONObject deeplinkData) {
    if (deeplinkData != null) {
      DebugLog.log(deeplinkData.toString());
    }
    // Without a deeplinkUrl key, neither field is touched, so the previous link's data stays
    // stored and is what the two handlers below see.
    if (deeplinkData != null && deeplinkData.has(KEY_DEEPLINK_URL)) {
      try {
        this.currentDeepLink = deeplinkData.getString(KEY_DEEPLINK_URL);
        JSONObject extraData = parseDeepLink(currentDeepLink);
        this.deeplinkData = mergeJson(deeplinkData, extraData);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // If parsing or merging threw, currentDeepLink has already been updated while deeplinkData
    // still holds its earlier value.
    handleReferralCode(this.deeplinkData);
    handleOfferId(this.deeplinkData);
  }

  /**
   * Copies the values of json1 into json2; on a conflict json1's value is kept.
   */
  private static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
    // Returns the non-null side when the other is null. Otherwise json2 is changed in place, and
    // every json1 value is stored in its getString form, so a boolean true or a number 5 arrives
    // as "true" or "5". If a key fails midway, the keys copied before it stay in json2.
    if(json1 == null && json2 == null) {
      return null;
    } else if(json1 == null && json2 != null) {
      return json2;
    } else if (json1 != null && json2 == null) {
      return json1;
    }

    try {
      Iterator<?> json1Key = json1.keys();

      while (json1Key.hasNext()) {
        String key = (String) json1Key.next();
        String value = json1.getString(key);
        json2.put(key, value);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return json2;
  }


  /**
   * Publishes the code to referralCodeSubject first and then stores it under "ref_invite_code",
   * which getReferralCode reads back.
   */
  private void handleReferralCode(JSONObject deeplinkData) {
    try {
      if (deeplinkData != null && deeplinkData.has(REFERRAL_CODE)) {
        referralCodeSubject.onNext(deeplinkData.getString(REFERRAL_CODE));
        database.getPreferences().putString("ref_invite_code", deeplinkData.getString(REFERRAL_CODE));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * getInt accepts numeric strings, so an offerId of "42" is stored as 42 under "promoId". Zero,
   * negative, missing or non-numeric values store nothing; a non-numeric value throws and the
   * exception is printed.
   */
  private void handleOfferId(JSONObject deeplinkData) {
    try {
      if (deeplinkData != null && deeplinkData.has(VALUE_OFFER_ID) && deeplinkData.getInt(VALUE_OFFER_ID) > 0) {
        database.getPreferences().putInt("promoId", deeplinkData.getInt(VALUE_OFFER_ID));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void handlePushType(JSONObject deeplinkData) {
    try {
      if (pushDataPending && deeplinkData != null) {
        // optString returns "" for a missing promoCode, so a rewards push without one still stores
        // an empty string and replaces any earlier value.
        if ("rewards".equals(deeplinkData.optString(PUSH_TYPE))) {
          String promocode = deeplinkData.optString("promoCode");
          device.getStorage().getPreferences().putString("upc_promocode_from_deeplink", promocode);
        }
        // The event is emitted only for the offers push type with a positive offerId; optInt gives
        // 0 when the key is missing or non-numeric, so neither case emits.
        if (deeplinkData.optString(PUSH_TYPE).equals(VALUE_ALNEREN_OFFERS) && deeplinkData.optInt(VALUE_OFFER_ID)>0) {
          featureUpdateSubject.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resolves the state from the stored deeplinkData. The flags are passed on in a different order,
   * because buildNavigationState takes isFlagFetching second.
   */
  public MaybeResult<FlowState> getNavigationState(boolean isLoggedIn,
                                                   boolean isOnboarding,
                                                   boolean hasPushData,
                                                   boolean isFlagFetching,
                                                   boolean isMobileVerificationPending,
                                                   boolean isAddNamePending) {
    return buildNavigationState(deeplinkData, isFlagFetching, isLoggedIn,
        isOnboarding, hasPushData, isMobileVerificationPending, isAddNamePending);
  }

  /**
   * Parses a fresh URL without touching the stored link and resolves it as a logged-in user with
   * flags fetching, no onboarding, no push data and no pending steps, so the resolveFlowState
   * switch decides the state.
   */
  public MaybeResult<FlowState> navigateToUrl(String deeplinkUrl) {
    JSONObject deeplinkData = parseDeepLink(deeplinkUrl);
    return buildNavigationState(deeplinkData, true, true, false, false, false, false);
  }

  /**
   * Routes a promotion banner by its redirection type. An in-app external type opens a web view
   * with the banner title, "" when it has none; an outside-app type hands the URL out; any other
   * type treats the URL as an in-app link.
   */
  public MaybeResult<FlowState> navigateToPromotionBanner(
          MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner) {

    String redirectUrl = promotionFeedBanner.getRedirectUrl();
    // A banner without a redirection type or URL gives an empty result and no navigation.
    if (promotionFeedBanner.getRedirectionType() == null || StringChecks.isEmpty(redirectUrl)) {
      return MaybeResult.empty();
    }

    switch (promotionFeedBanner.getRedirectionType()) {
      case EXT_INSIDEAPP:
        FlowState webViewState = new FlowState(FlowStates.WEBVIEW);
        String title = AppUtils.isNullOrEmpty((CharSequence) promotionFeedBanner.getTitle()) ? "" : promotionFeedBanner.getTitle();
        webViewState.putExtra("title", title);
        webViewState.putExtra("url", redirectUrl);
        return MaybeResult.just(webViewState);
      case EXT_OUTSIDEAPP:
        FlowState deeplinkOutSideAppState = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
        deeplinkOutSideAppState.putExtra("url", redirectUrl);
        return MaybeResult.just(deeplinkOutSideAppState);
      default:
        return navigateToUrl(redirectUrl);
    }
  }

  public MaybeResult<FlowState> buildNavigationState(JSONObject deeplinkData,
                                                     boolean isFlagFetching,
                                                     boolean isLoggedIn,
                                                     boolean isOnboarding,
                                                     boolean hasPushData,
                                                     boolean isMobileVerificationPending,
                                                     boolean isAddNamePending) {
    return resolveFlowState(deeplinkData, isFlagFetching, isLoggedIn,
        isOnboarding, hasPushData, isMobileVerificationPending, isAddNamePending);
  }

  /**
   * Chooses the next screen. Login state and the fair-play flag are checked first; then empty link
   * data falls back to a screen chosen by pending steps. Otherwise pushType selects the target:
   * through a large switch for logged-in users, and through a small login or registration mapping
   * for logged-out ones. Most targets carry the link data as extras through attachLaunchData.
   */
  private MaybeResult<FlowState> resolveFlowState(JSONObject deeplinkData,
                                                  boolean isFlagFetching,
                                                  boolean isLoggedIn,
                                                  boolean isOnboarding,
                                                  boolean hasPushData,
                                                  boolean isMobileVerificationPending,
                                                  boolean isAddNamePending) {
    // A logged-in user flagged for a fair-play violation is sent there before any link or pending
    // step is considered. Logged-out users are not checked for this flag.
    FlowState flowState = new FlowState(FlowStates.HOME);
    if (!isLoggedIn) {
      flowState = new FlowState(FlowStates.LOGIN_SELECTION);
    } else if (isUserFpv()) {
      flowState = new FlowState(FlowStates.FAIR_PLAY_VIOLATION);
      return MaybeResult.just(flowState);
    }

    // Without link data, the priority for a logged-in user is mobile verification, then adding a
    // name, then onboarding, then home.
    boolean isDeepLinkDataAvailable = deeplinkData != null && deeplinkData.length() > 0;
    if (!isDeepLinkDataAvailable) {
      if (isLoggedIn) {
        if (isMobileVerificationPending) {
          flowState = new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER);
        } else if (isAddNamePending) {
          flowState = new FlowState(FlowStates.ON_BOARDING_ADD_NAME);
        } else if (isOnboarding) {
          flowState = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
        } else {
          flowState = new FlowState(FlowStates.HOME);
        }
      } else {
        flowState = new FlowState(FlowStates.LOGIN_SELECTION);
      }
      return MaybeResult.just(flowState);
    }

    // pushType wins over utm_source. parseDeepLink writes pushType on every path, including its
    // error path, so utm_source matters only for objects passed straight to buildNavigationState.
    String pushType = null;
    if (deeplinkData.has(KEY_PUSH_TYPE)) {
      pushType = deeplinkData.optString(KEY_PUSH_TYPE);
    } else if (deeplinkData.has(KEY_UTM_SOURCE)) {
      pushType = deeplinkData.optString(KEY_UTM_SOURCE);
    }

    // null means neither key is present. An empty pushType string is not null, so it goes on to
    // the switch, where it reaches the default branch.
    if (pushType == null) {
      if (isLoggedIn) {
        return MaybeResult.just(new FlowState(FlowStates.HOME));
      } else {
        return MaybeResult.just(new FlowState(FlowStates.LOGIN_SELECTION));
      }
    }

    // For logged-in users with link data, the pending-step order is add name, then onboarding
    // (skipped while flags are fetching), then mobile verification, and only then the pushType
    // switch. This differs from the no-data branch, where mobile verification comes first.
    if (isLoggedIn) {
      if (isAddNamePending) {
        return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));
      }
      if (isOnboarding && !isFlagFetching) {
        if (VALUE_ALNEREN_OFFERS.equals(pushType)) {
          return MaybeResult.just(attachLaunchData(deeplinkData,
              new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
        }
        FlowState onboardingState = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
        // When the app was opened from push data, the onboarding screen is told to hide its
        // change-sport option.
        if (hasPushData) {
          onboardingState.putExtra("shouldShowChangeSport", false);
        }
        return MaybeResult.just(attachLaunchData(deeplinkData, onboardingState));
      }
      if (isMobileVerificationPending) {
        return MaybeResult.just(attachLaunchData(deeplinkData,
            new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));
      }
      // Cases compare exactly and are case-sensitive, unlike parseDeepLink's equalsIgnoreCase
      // checks. Values set from a pushType query parameter must therefore match a case label
      // exactly, and an unmatched value reaches the default HOME state.
      switch (pushType) {
        case VALUE_SEASON_LONG_ROUND_DETAIL: {
          // optInt turns a parsed string such as "12" into 12 and gives -1 for missing or
          // non-numeric values; one -1, an empty wls id or the paid season-long switch being off
          // sends the user home.
          int stourId = deeplinkData.optInt(VALUE_TOUR_ID, -1);
          String swlsId = deeplinkData.optString(VALUE_WLS_ID, "");
          int roundId = deeplinkData.optInt(VALUE_ROUND_ID, -1);

          if (stourId == -1 || StringChecks.isEmpty(swlsId) || roundId == -1 || !isPaidSeasonLongEnabled()) {
            return MaybeResult.just(new FlowState(FlowStates.HOME));
          }

          FlowState finalFlowState = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
          finalFlowState.putExtra(VALUE_WLS_ID, swlsId);
          finalFlowState.putExtra(VALUE_TOUR_ID, stourId);
          finalFlowState.putExtra(VALUE_ROUND_ID, roundId);
          return MaybeResult.just(attachLaunchData(deeplinkData, finalFlowState));
        }
        case VALUE_START_DM:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.START_DM_RN)));
        case VALUE_TEAM_NAME_CHANGE:
          return MaybeResult.just(attachLaunchData(deeplinkData, createChangeTeamNameState()));
        case VALUE_CHAT_WITH_US:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.CHAT_WITH_US)));
        case VALUE_ACCOUNT_VERIFICATION: {
          FlowState verificationState = new FlowState(FlowStates.VERIFICATION_RN);
          verificationState.putExtra(KEY_SOURCE, "deeplink");
          verificationState.putExtra("redirection_source", "deeplink");
          verificationState.putExtra("redirect_to_verification_flow", "true");
          verificationState.putExtra("type", getTypeParam(deeplinkData));
          return MaybeResult.just(attachLaunchData(deeplinkData, verificationState));
        }
        case "groupInfo":
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.GROUP_DETAIL)));
        // Some targets, such as this one, my balance, add cash, update app, responsible play and
        // tiers, return their state without attachLaunchData, so the link's parameters and
        // clearBackstack are not applied to them.
        case VALUE_DREAM_STREAKS:
          return MaybeResult.just(new FlowState(FlowStates.STREAKS));
        case VALUE_SEASON_LONG_CONTEST_DETAIL: {
          int stour = deeplinkData.optInt(VALUE_TOUR_ID, -1);
          String swlslug = deeplinkData.optString(VALUE_WLS_ID, "");
          int sroundId = deeplinkData.optInt(VALUE_ROUND_ID, -1);
          String contetId = deeplinkData.optString(VALUE_CONTEST_ID, "");

          if (stour == -1 || StringChecks.isEmpty(swlslug) || sroundId == -1 || StringChecks.isEmpty(contetId) || !isPaidSeasonLongEnabled()) {
            return MaybeResult.just(new FlowState(FlowStates.HOME));
          }

          FlowState finalFlowState2 = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
          finalFlowState2.putExtra(VALUE_WLS_ID, swlslug);
          finalFlowState2.putExtra(VALUE_TOUR_ID, stour);
          finalFlowState2.putExtra(VALUE_ROUND_ID, sroundId);
          finalFlowState2.putExtra(VALUE_CONTEST_ID, contetId);
          return MaybeResult.just(attachLaunchData(deeplinkData, finalFlowState2));
        }
        case VALUE_TIMEOUT:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
        case VALUE_MY_BALANCE:
          return MaybeResult.just(buildMyBalanceState());
        case VALUE_GROUPS:
          // getGroupId returns "" when the link has no groupId, so the invite state is still
          // built, with an empty id.
          return MaybeResult.just(attachLaunchData(deeplinkData, new GroupInviteFlowState(getGroupId(deeplinkData))));
        case VALUE_MISSIONS: {
          FlowStates missionState = isMissionEnabled() ? FlowStates.MISSION_LANDING : FlowStates.HOME;
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(missionState)));
        }
        // The addcash push type resolves to a bare home state.
        case VALUE_ADD_CASH:
          return MaybeResult.just(homeState());
        // Without a groupId, the user goes home instead of to the add-participants screen.
        case VALUE_ADD_CONTACTS_TO_GROUP:
          if (deeplinkData.has(KEY_GROUP_ID)) {
            return MaybeResult.just(attachLaunchData(deeplinkData,
                new AddParticipantsFlowState(getGroupId(deeplinkData), "deeplink", true, true, false)));
          }
          return MaybeResult.just(new FlowState(FlowStates.HOME));
        // Falls back to the ticket details state when the remote switch is off. That state is
        // itself home unless centralised help is enabled and the link has an integer requestId.
        case VALUE_JIT_WINNINGS:
          if (serviceProvider.getRemoteConfigProvider().getRemoteConfig().getBoolean("jit_winnings", "enabled", false)) {
            return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.JIT_WINNINGS)));
          }
          return MaybeResult.just(buildTicketDetailsState(deeplinkData));
        // tourID and matchId must both be present and numeric for getInt, otherwise the catch
        // returns home. For example "?tourId=5&matchId=9" is stored by parseDeepLink as tourID
        // "5", which reads here as 5.
        case VALUE_PRIVATE_CONTEST:
          try {
            int tourId = deeplinkData.getInt(KEY_TOUR_ID);
            int matchId = deeplinkData.getInt("matchId");
            boolean hasGroupId = deeplinkData.has(KEY_GROUP_ID);
            String groupId = deeplinkData.optString(KEY_GROUP_ID);
            // The match slug comes from the stored full URL, and extractIdFromPath returns null
            // when no known slug appears in it. The match-data lookup is asynchronous, and any
            // failure in it maps to a home state through onErrorReturn.
            String matchSlug = extractIdFromPath(deeplinkData.getString(KEY_URL));
            return fetchMatchData(tourId, matchId, matchSlug).map((Mapper<MatchData, FlowState>) matchData -> {
              String teamVsTeamName = matchData.getName();
              MatchStatus matchStatus = matchData.getStatus();

              CreatePrivateContestFlowState fs = new CreatePrivateContestFlowState(
                  tourId,
                  matchId,
                  matchSlug,
                  teamVsTeamName,
                  matchStatus,
                  matchData.getStartTime(),
                  hasGroupId,
                  "Deeplink",
                  groupId,
                  null,
                  null,
                  null,
                  false, hasGroupId, ContestCreationType.PRIVATE_CONTEST);
              return attachLaunchData(deeplinkData, fs);
            }).onErrorReturn(new FlowState(FlowStates.HOME));
          } catch (Exception ex) {
            return MaybeResult.just(new FlowState(FlowStates.HOME));
          }
        case VALUE_SEARCH:
          return MaybeResult.just(buildFindPeopleState(deeplinkData));
        // The marketplace, my-contests and my-teams path types all open the league list; the
        // openSubRoute extra, set by putLeagueDetailParams, tells them apart.
        case VALUE_MARKET_PLACE:
        case VALUE_MY_CONTESTS_NEW_DEEPLINK:
        case VALUE_MY_TEAMS:
          return MaybeResult.just(attachLaunchData(deeplinkData, buildLeagueListState(deeplinkData)));
        case VALUE_HELPDESK:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HELPDESK)));
        case VALUE_FRIENDS:
          return MaybeResult.just(attachLaunchData(deeplinkData,
              new FollowFollowersListFlowState(getUserId(), "", "deeplink",
                  SocialHelper.FOLLOW_FOLLOWER.FRIENDS, true)));
        case VALUE_CREATE_GROUP:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.CREATE_GROUP_RN)));
        case VALUE_NBA_HALL_OF_FAME_WINNER_LIST:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
        case VALUE_CREATE_AUTOMATIC_CONTEST:
          try {
            // Needs both groupId and source as strings. If either getString throws, control falls
            // through to the group leaderboard case below.
            return MaybeResult.just(new CreateAutomaticContest(
                    deeplinkData.getString(KEY_GROUP_ID),
                    deeplinkData.getString(KEY_SOURCE)
            ));
          } catch (JSONException jsonException) {
            jsonException.printStackTrace();
          }
          // falls through to the group leaderboard home state
        case VALUE_GROUP_LEADERBOARD_HOME:
          // Reads the same two keys as the case above. If it throws, the break sends control to
          // the home state with launch data after the switch.
          try {
            return MaybeResult.just(new GroupLeaderboardHomeFlowState(
                    deeplinkData.getString(KEY_GROUP_ID),
                    deeplinkData.getString(KEY_SOURCE)
            ));
          } catch (JSONException jsonException) {
            jsonException.printStackTrace();
          }
          break;
        case VALUE_UPDATE_APP:
          return MaybeResult.just(new FlowState(FlowStates.APP_UPDATE));
        case VALUE_MY_CONTESTS:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.MY_CONTESTS)));
        case VALUE_CONTACT_SYNC_FIND:
          return MaybeResult.just(buildContactSyncState(deeplinkData, ContactsType.NONE));
        case VALUE_BLOCKED_USERS: {
          FlowState blockedFlowState = new FlowState(FlowStates.BLOCKED_USERS);
          blockedFlowState.putExtra(KEY_SOURCE, "PrivacySettings");
          return MaybeResult.just(attachLaunchData(deeplinkData, blockedFlowState));
        }
        case VALUE_DM:
          return MaybeResult.just(attachLaunchData(deeplinkData,
              new OneToOneChatFlowState(getGroupId(deeplinkData), false, "deeplink", null,
                  false, true, "none", "", null)));
        case VALUE_GAME_CHAT:
          return MaybeResult.just(attachLaunchData(deeplinkData,
              new GroupChatFlowState(getGroupId(deeplinkData), "deeplink",
                  null, false, false, true, true, "none", "", null)));
        // The anonymous FlowState subclass fills in its extra in an instance initializer. A
        // missing source is only printed, and the state is still returned without that extra.
        case CREATE_CLAN:
          return MaybeResult.just(new FlowState(FlowStates.CLAN_HOME) {
            {
              try {
                putExtra(KEY_SOURCE, deeplinkData.getString(KEY_SOURCE));
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          });
        // "home" breaks out of the switch to the home state with launch data attached, unlike the
        // default branch, which returns home without it.
        case "home":
          break;
        case VALUE_TEAM:
          return MaybeResult.just(attachLaunchData(deeplinkData, buildSharedTeamPreviewState(deeplinkData)));
        case "rules": {
          FlowState rulesState = new FlowState(FlowStates.RULES);
          rulesState.putExtra("shouldShowCrossIconOnWebview", true);
          return MaybeResult.just(attachLaunchData(deeplinkData, rulesState));
        }
        case VALUE_NBA_HALL_OF_FAME:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
        case GROUP_LEADERBOARD:
          return MaybeResult.just(attachLaunchData(deeplinkData,
              new GroupChatFlowState(getGroupId(deeplinkData), "deeplink",
                  null, true, false, true, true, "none", "", null)));
        // Sharing needs a groupId in the link; without one, the user goes home.
        case "shareGroupLink":
          if (deeplinkData.has(KEY_GROUP_ID)) {
            return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.GROUP_SHARE_RN)));
          }
          return MaybeResult.just(new FlowState(FlowStates.HOME));
        case VALUE_SEASON_LONG_DEEPLINK: {
          int tourId = deeplinkData.optInt(VALUE_TOUR_ID, -1);
          String wlsId = deeplinkData.optString(VALUE_WLS_ID, "");

          if (tourId == -1 || StringChecks.isEmpty(wlsId) || !isPaidSeasonLongEnabled()) {
            return MaybeResult.just(new FlowState(FlowStates.HOME));
          }

          FlowState seasonLongState = new FlowState(FlowStates.SEASON_LONG_HOME);
          seasonLongState.putExtra(VALUE_WLS_ID, wlsId);
          seasonLongState.putExtra(VALUE_TOUR_ID, tourId);
          return MaybeResult.just(attachLaunchData(deeplinkData, seasonLongState));
        }
        case VALUE_CENTRALISED_HELP_RAC:
          return MaybeResult.just(buildCentralisedHelpState(true));
        case VALUE_FOLLOWERS:
          return MaybeResult.just(attachLaunchData(deeplinkData,
              new FollowFollowersListFlowState(getUserId(), "", "deeplink",
                  SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
        case VALUE_REWARDS_SHOP: {
          FlowStates rewardsState = isNewLoyaltyEnabled() ? FlowStates.REWARDS : FlowStates.HOME;
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(rewardsState)));
        }
        case VALUE_TICKET_DETAILS:
          return MaybeResult.just(buildTicketDetailsState(deeplinkData));
        // With push data present, this returns a bare home state. Otherwise flowState is still the
        // HOME set at the top for a logged-in user, so it stays home when the new loyalty program
        // is on or when the RN rewards and coupons switches are not both enabled.
        case VALUE_MY_REWARDS:
          if (hasPushData) {
            return MaybeResult.just(new FlowState(FlowStates.HOME));
          }
          if (isNewLoyaltyEnabled()) {
            flowState = new FlowState(FlowStates.HOME);
          } else if (isRnRewardsEnabled()
              && isMyCouponsEnabled()) {
            flowState = new FlowState(FlowStates.MY_REWARDS_RN);
          }
          return MaybeResult.just(attachLaunchData(deeplinkData, flowState));
        case VALUE_GET_HELP:
          return MaybeResult.just(buildCentralisedHelpState(false));
        case CREATE_TEAM:
          return MaybeResult.just(attachLaunchData(deeplinkData, buildCreateTeamState(deeplinkData)));
        case VALUE_RESPONSIBLE_PLAY:
          return MaybeResult.just(new FlowState(FlowStates.RESPONSIBLE_PLAY));
        case VALUE_ADD_BACKUPS:
          return MaybeResult.just(attachLaunchData(deeplinkData, buildAddBackupsState(deeplinkData)));
        case "responsiblePlay":
          return MaybeResult.just(buildResponsiblePlayState(deeplinkData));
        case VALUE_SKILL_SCORE:
          return MaybeResult.just(attachLaunchData(deeplinkData, new SkillScoreFlowState()));
        case VALUE_CONTACT_SYNC_INVITE:
          return MaybeResult.just(buildContactSyncState(deeplinkData, ContactsType.NON_DREAM11_CONTACTS));
        case "requestcenter":
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.REQUEST_CENTER_RN)));
        case VALUE_TIER_DEEPLINK:
          if (isTierEnabled()) {
            FlowState tierState = new FlowState(FlowStates.TIER_HOME);
            tierState.putExtra("route", ReactRoute.TierDetails.toString());
            tierState.putExtra(KEY_SOURCE, "deeplink");
            return MaybeResult.just(tierState);
          }
          return MaybeResult.just(new FlowState(FlowStates.HOME));
        // The web view opens only for URLs that isTrustedUrl accepts. attachLaunchData copies the
        // url entry, and the check below ensures the extra exists even when no url value was
        // copied.
        case VALUE_WEBVIEW:
          if (isTrustedUrl(deeplinkData)) {
            FlowState webViewState = new FlowState(FlowStates.WEBVIEW);
            attachLaunchData(deeplinkData, webViewState);
            if (!webViewState.containsKey(KEY_URL)) {
              webViewState.putExtra(KEY_URL, "");
            }
            return MaybeResult.just(webViewState);
          }
          return MaybeResult.just(new FlowState(FlowStates.HOME));
        case VALUE_TRANSACTIONS:
          return MaybeResult.just(buildTransactionDetailState(deeplinkData));
        case VALUE_ALNEREN_OFFERS:
          return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
        // All three values are read before any extra is set, so if any is missing, or roundId is
        // not numeric, the state carries none of these extras. The groupId entry is passed on as
        // channelUrl.
        case VALUE_CLAN_LEADERBOARD:
          return MaybeResult.just(new FlowState(FlowStates.CLAN_LEADERBOARD) {
            {
              try {
                String channelUrl = deeplinkData.getString(KEY_GROUP_ID);
                String contestId = deeplinkData.getString(VALUE_CONTEST_ID);
                int roundId = deeplinkData.getInt(VALUE_ROUND_ID);
                putExtra("channelUrl", channelUrl);
                putExtra(VALUE_CONTEST_ID, contestId);
                putExtra(VALUE_ROUND_ID, roundId);
                putExtra(KEY_SOURCE, "deeplink");
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          });
        // Any pushType without a case, including one derived from a path but not handled here,
        // lands on a plain home state without launch data.
        default:
          return MaybeResult.just(new FlowState(FlowStates.HOME));
      }
      // Reached only through a break, from "home" or a failed group leaderboard home case.
      return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.HOME)));
    }

    // A logged-out user opening a leagues or league-invite push is sent to onboarding match center
    // rather than to a login screen.
    if (hasPushData && (VALUE_LEAGUES.equals(pushType) || VALUE_LEAGUE_INVITE.equals(pushType))) {
      return MaybeResult.just(attachLaunchData(deeplinkData, new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)));
    }
    // For logged-out users, only referral, registration, login and the offers type get their own
    // entry screen; every other pushType lands on the login selection screen.
    switch (pushType) {
      case VALUE_REFERRAL:
        flowState = new FlowState(FlowStates.REFERRAL_REGISTRATION)
            .putExtra(KEY_SOURCE, "deeplink");
        break;
      case VALUE_REGISTER:
        flowState = new FlowState(FlowStates.REGISTRATION)
            .putExtra(KEY_SOURCE, "deeplink");
        break;
      case VALUE_LOGIN:
        flowState = new FlowState(FlowStates.LOGIN)
            .putExtra(KEY_SOURCE, "login_deeplink");
        break;
      case VALUE_ALNEREN_OFFERS:
        flowState = new FlowState(FlowStates.FC_LOGIN_LOADER);
        break;
      default:
        flowState = new FlowState(FlowStates.LOGIN_SELECTION);
        break;
    }

    return MaybeResult.just(attachLaunchData(deeplinkData, flowState));
  }

  /**
   * Returns "" when the key is missing or its value cannot be read as a string, so callers never
   * receive null.
   */
  private static String getGroupId(JSONObject deeplinkData) {
    try {
      return deeplinkData.getString(KEY_GROUP_ID);
    } catch (Exception err) {
      return "";
    }
  }

  /**
   * An empty id, or one with no matching game config, gives "". The argument must not be null,
   * because isEmpty is called on it.
   */
  public String getWlsSlugById(String gameId) {
    String slug = "";
    if (!gameId.isEmpty()) {
      GameConfig gameConfig = getGameByWlsId(gameId);
      if (gameConfig != null) {
        slug = gameConfig.getWLSSlug();
      }
    }
    return slug;
  }

  private static FlowState createChangeTeamNameState() {
    return new ChangeTeamNameFlowState("deeplink");
  }

  /**
   * Checks whether the host is from a trusted website or not
   *
   * @param deeplinkData the deeplink json
   * @return true if host belongs to trusted site, else false
   */
  private static boolean isTrustedUrl(JSONObject deeplinkData) {
    try {
      Object url_ = deeplinkData.get(KEY_URL);
      URI url = new URI(url_ instanceof String ? (String) url_ : "");
      String host = url.getHost().replace("www.", "");
      if (!AppUtils.isNullOrEmpty((CharSequence) host)) {
        String[] splitHost = host.split("\\.");
        if (host.equals("fantasy.example")
            || host.equals("sportsstream.example")
            || host.equals("invest.example")) {
          return true;
        }
        if (splitHost.length == 3) {
          if (splitHost[1].equals("fantasy") && splitHost[2].equals("example")) {
            return true;
          }
          if (splitHost[1].equals("iplt20")) {
            if (splitHost[2].equals("com")) {
              return true;
            }
          }
        }
      }
    } catch (Exception e) {
      ErrorReporter.report(e);
    }
    return false;
  }

  /**
   * Returns "" when the link has no type entry, so the verification state always gets a string.
   */
  private static String getTypeParam(JSONObject deeplinkData) {
    try {
      return deeplinkData.getString("type");
    } catch (JSONException e) {
      return "";
    }
  }

  /**
   * Reads match data without forcing a refresh and maps the response down to the MatchData
   * fragment. A null anywhere in that chain raises inside the mapper, which the privatecontest
   * caller turns into a home state.
   */
  public MaybeResult<MatchData> fetchMatchData(int tourId, int matchId, String matchSlug) {
    return appState.getMatchRepository().getMatchData(matchSlug, tourId, matchId, false)
        .map((Mapper<QueryResponse<MatchDataQuery.Data>, MatchData>) response ->
            response.getData().getTour().getMatch().getFragments().getMatchData());
  }

  /**
   * Changes flowState in place and returns it. The whole link is stored once as a JSON string
   * under launchData, and a true clearBackstack clears the task.
   */
  private FlowState attachLaunchData(JSONObject deeplinkData, FlowState flowState) {
    flowState.putExtra("launchData", deeplinkData.toString());
    if (deeplinkData.has(KEY_CLEAR_BACKSTACK)) {
      try {
        if (deeplinkData.getBoolean(KEY_CLEAR_BACKSTACK)) {
          flowState.clearTask();
        }
      } catch (Exception ex) {
        logger.log(ex);
      }
    }
    // Copies each entry whose value is Serializable (strings, numbers, booleans) unless the key
    // already exists, so extras set by the state's builder win. Nested JSON objects are not
    // Serializable and appear only inside launchData. A failing key is logged and the loop moves
    // on to the next key.
    Iterator<String> keys = deeplinkData.keys();
    while (keys.hasNext()) {
      try {
        String key = keys.next();
        Object value = deeplinkData.get(key);
        if (value instanceof Serializable
            && !flowState.containsKey(key)) {
          flowState.putExtra(key, (Serializable) value);
        }
      } catch (Exception ex) {
        logger.log(ex);
      }
    }

    return flowState;
  }

  /**
   * Builds the parameter object for a URL. It always sets pushType and gameID first, then adds
   * branch-specific values, and finally overlays all query parameters. Any exception leaves the
   * keys written so far and forces pushType to "home".
   */
  private JSONObject parseDeepLink(String deeplinkUrl) {
    JSONObject finalJsonObject = new JSONObject();
    try {
      // A null URL stays null, URI.create then throws, and the catch produces a pushType of
      // "home".
      final String trimmedUrl = deeplinkUrl != null ? deeplinkUrl.trim() : deeplinkUrl;
      final URI dl = URI.create(trimmedUrl);
      // A path like "/a/b" splits into ["", "a", "b"], so the first real segment is at index 1 and
      // the fixed indices in the put*Params helpers count from there. An opaque URI has no path
      // and throws here.
      List<String> pathChunks = Arrays.asList(dl.getPath().split("/"));
      String pushType = getPushType(pathChunks);
      finalJsonObject.put(KEY_PUSH_TYPE, pushType);
      // gameID comes from the host or slug through resolveWlsId, so it is present for every parsed
      // link.
      finalJsonObject.put(KEY_GAME_ID, resolveWlsId(dl));

      if (VALUE_REFERRAL.equalsIgnoreCase(pushType)) {
        String referralCode = AppUtils.getQueryParam(trimmedUrl, "referralCode");
        finalJsonObject.put(REFERRAL_CODE, referralCode);

      } else if (VALUE_ALNEREN_OFFERS.equalsIgnoreCase(pushType)) {
        // Opening this link type sets a static launch flag on the application class as a side
        // effect. A non-blank offerId is stored as a string together with clearBackstack.
        DreamApplication.alnerenOfferLaunched = true;
        Map<String, String> queryParameters = parseQueryMap(dl);
        String offerId = queryParameters.get(VALUE_OFFER_ID);
        if(!AppUtils.isBlank(offerId)) {
          finalJsonObject.put(VALUE_OFFER_ID, offerId);
          finalJsonObject.put(KEY_CLEAR_BACKSTACK, true);
        }
      } else if (VALUE_LEADERBOARD.equalsIgnoreCase(pushType)) {
        // Example: "/leaderboard/77/u1" gives chunks ["", "leaderboard", "77", "u1"], the segment
        // index 1, tourID "77" and userId "u1". Missing trailing segments become "".
        int leaderboardIndex = indexOfSegment(pathChunks, VALUE_LEADERBOARD);
        String tourID = pathChunks.size() > leaderboardIndex + 1 ? pathChunks.get(leaderboardIndex + 1) : "";
        String userId = pathChunks.size() > leaderboardIndex + 2 ? pathChunks.get(leaderboardIndex + 2) : "";
        finalJsonObject.put(KEY_TOUR_ID, tourID);
        finalJsonObject.put("userId", userId);
      }  else if (VALUE_WEEKLY_LEADER_BOARD.equalsIgnoreCase(pushType)) {
        int leaderboardIndex = indexOfSegment(pathChunks, VALUE_WEEKLY_LEADER_BOARD);
        // parseInt throws on a non-numeric segment, which sends the whole parse to the catch, so
        // the link resolves as "home" with the keys already written.
        if (pathChunks.size() > leaderboardIndex + 1) {
          finalJsonObject.put(KEY_TOUR_ID, Integer.parseInt(pathChunks.get(leaderboardIndex + 1)));
        }
        if (pathChunks.size() > leaderboardIndex + 2) {
          finalJsonObject.put("week_id", Integer.parseInt(pathChunks.get(leaderboardIndex + 2)));
        }
      } else if (VALUE_NBA_HALL_OF_FAME.equalsIgnoreCase(pushType) || VALUE_NBA_HALL_OF_FAME_WINNER_LIST.equalsIgnoreCase(pushType)) {
        // Blank query values are skipped, so only present hall-of-fame parameters are written.
        Map<String, String> dataMap = parseQueryMap(dl);

        final String tourId = dataMap.get(VALUE_KEY_HALLOFFAME_TOUR_ID);
        final String roundId = dataMap.get(VALUE_KEY_HALLOFFAME_ROUND_ID);
        final String type = dataMap.get(VALUE_KEY_HALLOFFAME_TYPE);


        if (!AppUtils.isBlank(type)) {
          finalJsonObject.put(VALUE_KEY_HALLOFFAME_TYPE, type);
        }
        if (!AppUtils.isBlank(tourId)) {
          finalJsonObject.put(KEY_TOUR_ID, tourId);
        }
        if (!AppUtils.isBlank(roundId)) {
          finalJsonObject.put(KEY_ROUND_ID, roundId);
        }

      } else if (VALUE_GROUPS.equalsIgnoreCase(pushType)) {
        // The channel id arrives in the "id" query parameter and is stored as groupId.
        Map<String, String> queryParameters = parseQueryMap(dl);
        String channelId = queryParameters.get("id");

        if(!AppUtils.isBlank(channelId)) {
          finalJsonObject.put(KEY_GROUP_ID, channelId);
        }
      } else if (VALUE_WEBVIEW.equalsIgnoreCase(pushType)) {
        // Returns early, so the generic putQueryParams step is skipped. The safe variant also
        // keeps parameters that have no value, storing "" for them.
        return putQueryParamsSafe(trimmedUrl, finalJsonObject);
      } else if (VALUE_TEAM_NAME_CHANGE.equalsIgnoreCase(pushType)) {
        finalJsonObject.put(VALUE_TEAM_NAME_CHANGE, pushType);
      } else if (VALUE_TICKET_DETAILS.equalsIgnoreCase(pushType)) {
        Map<String, String> queryParameters = parseQueryMap(dl);
        String ticketId = queryParameters.get("ticketId");
        // Android's JSONObject.put with a null value removes the key, so a link without ticketId
        // leaves requestId absent and buildTicketDetailsState falls back to home.
        finalJsonObject.put(REQUEST_ID, ticketId);
      } else if (VALUE_TRANSACTIONS.equalsIgnoreCase(pushType)) {
        Map<String, String> queryParameters = parseQueryMap(dl);
        String transactionId = queryParameters.get(VALUE_KEY_TRANSACTION_ID);
        String transactionType = queryParameters.get(VALUE_KEY_TRANSACTION_TYPE);
        // The same null rule applies: missing transId or transType leaves the key absent, and the
        // transaction detail state then falls back to home.
        finalJsonObject.put(VALUE_KEY_TRANSACTION_ID, transactionId);
        finalJsonObject.put(VALUE_KEY_TRANSACTION_TYPE, transactionType);
      } else if (VALUE_ADD_CONTACTS_TO_GROUP.equalsIgnoreCase(pushType)) {
        Map<String, String> queryParameters = parseQueryMap(dl);
        String groupId = queryParameters.get(KEY_GROUP_ID);
        if(!AppUtils.isBlank(groupId)) {
          finalJsonObject.put(KEY_GROUP_ID, groupId);
        }
      } else if (VALUE_CREATE_AUTOMATIC_CONTEST.equalsIgnoreCase(pushType)) {
        Map<String, String> queryParameters = parseQueryMap(dl);
        String groupId = queryParameters.get(KEY_GROUP_ID);
        String source = queryParameters.get(KEY_SOURCE);
        if (!AppUtils.isBlank(groupId)) {
          finalJsonObject.put(KEY_GROUP_ID, groupId);
        }
        if (!AppUtils.isBlank(source)) {
          finalJsonObject.put(KEY_SOURCE, source);
        }

        // The full URL is kept under url for this type, and for group leaderboard home and private
        // contest; privatecontest later derives the match slug from it.
        finalJsonObject.put(KEY_URL, trimmedUrl);
      } else if (VALUE_TEAM.equalsIgnoreCase(pushType)) {
        // The team-link helpers read fixed path positions and stop silently at the first missing
        // or non-numeric segment, keeping the keys written before it.
        putSharedTeamParams(finalJsonObject, pathChunks);
      } else if (VALUE_TEAM_PREVIEW.equalsIgnoreCase(pushType)) {
        putTeamParams(finalJsonObject, pathChunks);
      } else if (VALUE_ADD_BACKUPS.equalsIgnoreCase(pushType)) {
        putAddBackupsParams(finalJsonObject, pathChunks);
      } else if (CREATE_TEAM.equalsIgnoreCase(pushType)) {
        putCreateTeamParams(finalJsonObject, pathChunks);
      } else if (VALUE_MY_TEAMS.equalsIgnoreCase(pushType) || VALUE_MY_CONTESTS_NEW_DEEPLINK.equalsIgnoreCase(pushType) ||
              VALUE_MARKET_PLACE.equalsIgnoreCase(pushType)) {
        putLeagueDetailParams(finalJsonObject, pathChunks, pushType);
      } else if(VALUE_GROUP_LEADERBOARD_HOME.equalsIgnoreCase(pushType)){
        Map<String, String> queryParameters = parseQueryMap(dl);
        String groupId = queryParameters.get(KEY_GROUP_ID);
        String source = queryParameters.get(KEY_SOURCE);
        if (!AppUtils.isBlank(groupId)) {
          finalJsonObject.put(KEY_GROUP_ID, groupId);
        }
        if(!AppUtils.isBlank(source)) {
          finalJsonObject.put(KEY_SOURCE, source);
        }
        finalJsonObject.put(KEY_URL, trimmedUrl);
      } else if (VALUE_PRIVATE_CONTEST.equalsIgnoreCase(pushType)) {
        Map<String, String> queryParameters = parseQueryMap(dl);
        String tourId = queryParameters.get("tourId");
        String matchId = queryParameters.get("matchId");
        String groupId = queryParameters.get(KEY_GROUP_ID);

        if (!AppUtils.isBlank(tourId)) {
          finalJsonObject.put(KEY_TOUR_ID, tourId);
        }
        if (!AppUtils.isBlank(matchId)) {
          finalJsonObject.put("matchId", matchId);
        }
        if (!AppUtils.isBlank(groupId)) {
          finalJsonObject.put(KEY_GROUP_ID, groupId);
        }
        finalJsonObject.put(KEY_URL, trimmedUrl);
      } else if (VALUE_MY_REWARDS.equalsIgnoreCase(pushType)) {
        // Takes the segment after "offers" as the promo code. indexOfSegment returns 0 when
        // "offers" is absent, so chunk 1 is used then.
        int offerTagIndex = indexOfSegment(pathChunks, VALUE_OFFERS);
        String promoCode = pathChunks.size() > offerTagIndex + 1 ? pathChunks.get(offerTagIndex + 1) : "";
        finalJsonObject.put("promoCode", promoCode == null ? "" : promoCode);
      }  else if (VALUE_REWARDS_SHOP.equalsIgnoreCase(pushType)) {
        // The rewardsShop and missions types both get source set to "deeplinkUrl".
        finalJsonObject.put(KEY_SOURCE, VALUE_MY_REWARDS_DEEPLINK);
      } else if (VALUE_MISSIONS.equalsIgnoreCase(pushType)) {
        finalJsonObject.put(KEY_SOURCE, VALUE_MY_REWARDS_DEEPLINK);
      } else if (VALUE_SEASON_LONG_DEEPLINK.equalsIgnoreCase(pushType)) {
        // Expected layout: seasonLong, then wls slug, then tour id, for example "/seasonLong/s/5".
        // Missing parts become "", which resolveFlowState reads as -1 or empty and answers with
        // home.
        int seasonLongIndex = indexOfSegment(pathChunks, VALUE_SEASON_LONG_DEEPLINK);
        String wlsSlug = pathChunks.size() > seasonLongIndex + 1 ? pathChunks.get(seasonLongIndex + 1) : "";
        String tourID = pathChunks.size() > seasonLongIndex + 2 ? pathChunks.get(seasonLongIndex + 2) : "";

        finalJsonObject.put(VALUE_TOUR_ID, tourID);
        finalJsonObject.put(VALUE_WLS_ID, wlsSlug);
      } else if (VALUE_SEASON_LONG_CONTEST_DETAIL.equalsIgnoreCase(pushType)) {
        int seasonLongIndex = indexOfSegment(pathChunks, VALUE_SEASON_LONG_CONTEST_DETAIL);
        String wlsSlug = pathChunks.size() > seasonLongIndex + 1 ? pathChunks.get(seasonLongIndex + 1) : "";
        String tourID = pathChunks.size() > seasonLongIndex + 2 ? pathChunks.get(seasonLongIndex + 2) : "";
        String roundID = pathChunks.size() > seasonLongIndex + 3 ? pathChunks.get(seasonLongIndex + 3) : "";
        String contestID = pathChunks.size() > seasonLongIndex + 4 ? pathChunks.get(seasonLongIndex + 4) : "";

        finalJsonObject.put(VALUE_TOUR_ID, tourID);
        finalJsonObject.put(VALUE_WLS_ID, wlsSlug);
        finalJsonObject.put(VALUE_ROUND_ID, roundID);
        finalJsonObject.put(VALUE_CONTEST_ID, contestID);
      } else if (VALUE_SEASON_LONG_ROUND_DETAIL.equalsIgnoreCase(pushType)) {
          int seasonLongIndex = indexOfSegment(pathChunks, VALUE_SEASON_LONG_ROUND_DETAIL);
          String wlsSlug = "";
          String tourID = "";
          String roundID = "";
          // All three values are taken only when the path has at least three segments after the
          // marker; otherwise all three stay "" and the link resolves to home.
          if (pathChunks.size() > seasonLongIndex + 3) {
            wlsSlug = pathChunks.get(seasonLongIndex + 1);
            tourID = pathChunks.get(seasonLongIndex + 2);
            roundID = pathChunks.get(seasonLongIndex + 3);
          }
          finalJsonObject.put(VALUE_TOUR_ID, tourID);
          finalJsonObject.put(VALUE_WLS_ID, wlsSlug);
          finalJsonObject.put(VALUE_ROUND_ID, roundID);

      } else {
        // Handle league round detail deeplink.
        int roundDetailIndex = indexOfSegment(pathChunks, "league");
        // A leagues push type with fewer than six chunks is rewritten to "home".
        if (VALUE_LEAGUES.equalsIgnoreCase(pushType) && pathChunks.size() < 6) {
          finalJsonObject.put(PUSH_TYPE, "home");
        } else if (pathChunks.size() > roundDetailIndex + 3) {
          String roundID = pathChunks.get(roundDetailIndex + 3);
          String tourID = pathChunks.get(roundDetailIndex + 2);
          String tourName = pathChunks.get(roundDetailIndex + 1);

          finalJsonObject.put(KEY_ROUND_ID, roundID);
          finalJsonObject.put(KEY_TOUR_ID, tourID);
          finalJsonObject.put("tourName", tourName);
          if (indexOfSegment(pathChunks, "chat") > 0) {
            finalJsonObject.put("shouldOpenChat", true);
            finalJsonObject.put(KEY_CLEAR_BACKSTACK, true);
          }
        }
      }
      //Parsing query params.
      putQueryParams(trimmedUrl, finalJsonObject);
    } catch (Exception err) {
      err.printStackTrace();
      try {
        // Only pushType is replaced; gameID and any keys written before the failure stay in the
        // returned object.
        finalJsonObject.put(PUSH_TYPE, "home");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return finalJsonObject;
  }

  /**
   * Checks run in a fixed order and the first matching segment wins, so a path holding both
   * "my-teams" and "leaderboard" gives MY_TEAMS. Several segments map to a different type name,
   * for example "register" to "REGISTER", "extlink" to "WEBVIEW" and "teamname" to
   * "team_name_change"; a path with no match gives "home".
   */
  private static String getPushType(List<String> pathSegments) {
    String pushType;
    if (AppUtils.containsSegment(pathSegments, "my-teams")) {
      pushType = VALUE_MY_TEAMS;
    } else if (AppUtils.containsSegment(pathSegments, "marketplace")) {
      pushType = VALUE_MARKET_PLACE;
    } else if (AppUtils.containsSegment(pathSegments, "my-contests")) {
      pushType = VALUE_MY_CONTESTS_NEW_DEEPLINK;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_LEADERBOARD)) {
      pushType = VALUE_LEADERBOARD;
    } else if (AppUtils.containsSegment(pathSegments, "mycontests")) {
      pushType = VALUE_MY_CONTESTS;
    } else if (AppUtils.containsSegment(pathSegments, "alneren") && AppUtils.containsSegment(pathSegments, VALUE_OFFERS)) {
      pushType = VALUE_ALNEREN_OFFERS;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_WEEKLY_LEADER_BOARD)) {
      pushType = VALUE_WEEKLY_LEADER_BOARD;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_POSTS)) {
      pushType = VALUE_POSTS;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_GROUPS)) {
      pushType = VALUE_GROUPS;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_GAME_CHAT)) {
      pushType = VALUE_GAME_CHAT;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_TEAM_PREVIEW) && FeatureToggles.teamLinksEnabled) {
      pushType = VALUE_TEAM_PREVIEW;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_ADD_BACKUPS) && FeatureToggles.teamLinksEnabled) {
      pushType = VALUE_ADD_BACKUPS;
    } else if (AppUtils.containsSegment(pathSegments, CREATE_TEAM) && FeatureToggles.teamLinksEnabled) {
      pushType = CREATE_TEAM;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_DM)) {
      pushType = VALUE_DM;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_LEAGUE_BANNER)) {
      pushType = VALUE_LEAGUE_BANNER;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_USER_PROFILE)) {
      pushType = VALUE_USER_PROFILE;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_REGISTRATION)) {
      pushType = VALUE_REGISTER;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_EXT_LINK)) {
      pushType = VALUE_WEBVIEW;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_TEAM_NAME)) {
      pushType = VALUE_TEAM_NAME_CHANGE;
    } else if (AppUtils.containsSegment(pathSegments, "add-contacts-to-group")) {
      pushType = VALUE_ADD_CONTACTS_TO_GROUP;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_BLOCKED_USERS)) {
      pushType = VALUE_BLOCKED_USERS;
    } else if(AppUtils.containsSegment(pathSegments, VALUE_UPDATE_APP)) {
      pushType = VALUE_UPDATE_APP;
    } else if(AppUtils.containsSegment(pathSegments, GROUP_LEADERBOARD)) {
      pushType = GROUP_LEADERBOARD;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_PRIVATE_CONTEST)) {
      pushType = VALUE_PRIVATE_CONTEST;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_CLAN_LEADERBOARD)) {
      pushType = VALUE_CLAN_LEADERBOARD;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_RESPONSIBLE_PLAY)) {
      pushType = VALUE_RESPONSIBLE_PLAY;
    } else if (AppUtils.containsSegment(pathSegments, CREATE_CLAN)) {
      pushType = CREATE_CLAN;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_DREAM_STREAKS)) {
      pushType = VALUE_DREAM_STREAKS;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_CREATE_AUTOMATIC_CONTEST)) {
      pushType = VALUE_CREATE_AUTOMATIC_CONTEST;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_GROUP_LEADERBOARD_HOME)){
      pushType = VALUE_GROUP_LEADERBOARD_HOME;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_LOGIN)){
      pushType = VALUE_LOGIN;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_AWARDS)){
      pushType = VALUE_AWARDS;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_REWARDS_SHOP)){
      pushType = VALUE_REWARDS_SHOP;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_SEASON_LONG_CONTEST_DETAIL)) {
      pushType = VALUE_SEASON_LONG_CONTEST_DETAIL;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_SEASON_LONG_ROUND_DETAIL)) {
      pushType = VALUE_SEASON_LONG_ROUND_DETAIL;
    } else if (AppUtils.containsSegment(pathSegments, VALUE_JIT_WINNINGS)){
      pushType = VALUE_JIT_WINNINGS;
    } else {
      pushType = "home";
    }
    return pushType;
  }

  /**
   * Matches by substring, not equality, and returns 0 when nothing matches. For an absolute path,
   * chunk 0 is the empty string and never contains a non-empty segment, so 0 means "not found";
   * callers then read from index 1.
   */
  private static int indexOfSegment(List<String> pathChunks, String segment) {
    int retVal = 0;
    for (int i = 0; i < pathChunks.size(); i++) {
      if (pathChunks.get(i).contains(segment)) {
        retVal = i;
        break;
      }
    }
    return retVal;
  }

  /**
   * Splits the raw query on "&" and each pair at its first "=", then decodes both sides. Pairs
   * without "=" are skipped, and a repeated key keeps its last value. The returned raw query is
   * not used by parseDeepLink.
   */
  private static String putQueryParams(String deepUrl, JSONObject object) throws JSONException {
    String query = URI.create(deepUrl).getRawQuery();
    if (query == null) {
        return "";
    }
    String[] pairs = query.split("&");
    for (String pair : pairs) {
      String[] singlePair = pair.split("=", 2);
      if (singlePair.length > 1) {
        object.put(Uri.decode(singlePair[0]), Uri.decode(singlePair[1]));
      }
    }
    return query;
  }

  private static JSONObject putQueryParamsSafe(String deepUrl, JSONObject object) throws JSONException {
    String query = URI.create(deepUrl).getRawQuery();
    if (query == null) {
      return object;
    }
    String[] pairs = query.split("&");
    for (String pair : pairs) {
      int idx = pair.indexOf("=");
      if (idx < 0) {
        object.put(Uri.decode(pair), "");
        continue;
      }
      object.put(Uri.decode(pair.substring(0, idx)), Uri.decode(pair.substring(idx + 1)));
    }
    return object;
  }

  private String extractIdFromPath(String deepUrl) {
    List<String> pathChunks = Arrays.asList(deepUrl.split("/"));
    String id = null;
    if (pathChunks.size() > 1 && getWlsIdFromSlug(pathChunks.get(1)) != null) {
      id = pathChunks.get(1);
    }
    if (id == null && pathChunks.size() > 2 && getWlsIdFromSlug(pathChunks.get(2)) != null) {
      id = pathChunks.get(2);
    }
    if (id == null && pathChunks.size() > 3 && getWlsIdFromSlug(pathChunks.get(3)) != null) {
      id = pathChunks.get(3);
    }
    return id;
  }

  /**
   * Returns the wls id for the deeplink url
   *
   * @param deeplinkUrl url to be parsed for respective wls id token
   * @return wlsId
   */
  public String resolveWlsId(URI deeplinkUrl) {
    String wlsId = null;
    if (deeplinkUrl == null || deeplinkUrl.getHost() == null) {
      return DEFAULT_SKY_DREAM_ID;
    }

    String host = deeplinkUrl.getHost();
    // Tries the host first, then path segments 1 and 2 as game slugs, then the active game, and
    // finally DEFAULT_SKY_DREAM_ID, so the result is never null or empty.
    wlsId = getGameIdFromHost(host);
    if (wlsId == null || wlsId.isEmpty()) {
      List<String> pathChunks = Arrays.asList(deeplinkUrl.getPath().split("/"));
      if (pathChunks.size() > 1) {
        wlsId = getWlsIdFromSlug(pathChunks.get(1));
      }
      if ((wlsId == null || wlsId.isEmpty())
          && pathChunks.size() > 2) {
        wlsId = getWlsIdFromSlug(pathChunks.get(2));
      }
    }
    if (wlsId == null || wlsId.isEmpty()) {
      wlsId = getActiveWlsId();
    }
    if (wlsId == null || wlsId.isEmpty()) {
      wlsId = DEFAULT_SKY_DREAM_ID;
    }

    return wlsId;
  }

  /**
   * Returns null when no game config has this slug, which is how callers tell a slug segment from
   * an ordinary one.
   */
  public String getWlsIdFromSlug(String slug) {
    GameConfig gameConfig = serviceProvider.getGameConfigs().getBySlug(slug);
    String wlsid = null;
    if (gameConfig != null) {
      wlsid = gameConfig.getWlsId();
    }
    return wlsid;
  }

  /**
   * Returns null when no game is active or the active config has no wls id, letting resolveWlsId
   * move on to its default.
   */
  public String getActiveWlsId() {
    if (getActiveGameConfig() == null
        || getActiveGameConfig().getWlsId() == null) {
      return null;
    }
    return getActiveGameConfig().getWlsId();
  }

  /**
   * Substring checks in order, so a host containing both "cricket" and "football" gives the
   * cricket id. An unmatched host gives "" rather than null, which resolveWlsId treats as "no id".
   */
  private static String getGameIdFromHost(String host) {
    String gameId = "";
    if (host.contains("cricket")
        || host.contains("staging.fantasy.example")) {
      gameId = DEFAULT_SKY_DREAM_ID;
    } else if (host.contains("football")) {
      gameId = "10";
    } else if (host.contains("kabaddi")) {
      gameId = "34";
    } else if (host.contains("nba")) {
      gameId = "39";
    }
    return gameId;
  }

  public boolean isPushDataPending() {
    return pushDataPending;
  }

  public boolean isFlagFetchRequested() {
    return flagFetchRequested;
  }

  public void setFlagFetchRequested(boolean flagFetchRequested) {
    this.flagFetchRequested = flagFetchRequested;
  }

  /**
   * Clears the stored link and the push-pending flag so a link leads to one navigation;
   * flagFetchRequested is kept.
   */
  public void reset() {
    DebugLog.trace("resetDeepLinkUrl");
    currentDeepLink = "";
    deeplinkData = new JSONObject();
    pushDataPending = false;
  }

  /**
   * Tracks the UTM data first, while the link is still stored, because addUtmRef resets it once
   * the state is mapped.
   */
  public MaybeResult<FlowState> getDefaultNavigationState(boolean enableVerification) {
    trackUtmNavigation();
    // Mobile verification is requested only when the caller enables it and the number is not yet
    // verified; the add-name step is always passed as false.
    boolean enableVerification_ = enableVerification && !isMobileNumberVerified();
    return addUtmRef(getNavigationState(isUserLoggedIn(),
        isOnBoarding(), isPushDataPending(), isFlagFetchRequested(), enableVerification_, false));
  }

  /**
   * Reads the code that handleReferralCode saved; it is "" when no referral link has been seen.
   */
  public String getReferralCode() {
    return device.getStorage().getPreferences().getString("ref_invite_code", "");
  }

  private static SharedTeamPreviewFlowState buildSharedTeamPreviewState(JSONObject deeplinkData) {
    String sharedTime = deeplinkData.optString("sharedTime");

    // sharedTime is Base64 text (flags 0) for a time in "ddMMHHmm" form in the default time zone.
    // For example "25121830" is shown as "25 December, 06:30 PM"; the format carries no year.
    final String decodedString = new String(Base64.decode(sharedTime, 0));
    final String convertedTime = DateFormatter.format(
        DateFormatter.parse(decodedString, "ddMMHHmm", TimeZone.getDefault()),
        "dd MMMM, hh:mm aaa", TimeZone.getDefault());

    // optString and optInt give "" and 0 for values that putSharedTeamParams could not write.
    String siteId = deeplinkData.optString(KEY_SITE_ID);
    int tourId = deeplinkData.optInt(KEY_TOUR_ID);
    int matchId = deeplinkData.optInt(KEY_ADDBACKUPS_MATCH_ID);

    // since this is going to come via deeplink, setting default source to be deeplink
    SharedTeamPreviewFlowState sharedTeamPreviewFlowState = new SharedTeamPreviewFlowState(siteId, tourId, matchId, "deeplink",
        deeplinkData.optString("snapshotId"), convertedTime, null, null, "deeplink", true);
    return sharedTeamPreviewFlowState;
  }

  private static CreateTeamFlowState buildCreateTeamState(JSONObject deeplinkData) {
    String site = deeplinkData.optString(CREATE_TEAM_SITE);
    // KEY_TOUR_ID and KEY_ADDBACKUPS_TOUR_ID are both "tourID", so this reads what
    // putCreateTeamParams wrote. Missing values default to 0 or "".
    int tourId =  deeplinkData.optInt(KEY_TOUR_ID);
    int matchId = deeplinkData.optInt(KEY_ADDBACKUPS_MATCH_ID);
    int teamId = deeplinkData.optInt(KEY_ADDBACKUPS_TEAM_ID);

    return new CreateTeamFlowState(site, tourId, matchId, teamId, -1,
  "deeplink", "create", false, null, "", "deeplink", null);
  }

  /**
   * Site, sub-route and ids come from putLeagueDetailParams; missing numeric ids default to 0.
   */
  private static FlowState buildLeagueListState(JSONObject deeplinkData) {
    FlowState flowState = new FlowState(FlowStates.LEAGUE_LIST, null, deeplinkData.optString(KEY_SITE));
    flowState.putExtra(KEY_OPEN_SUB_ROUTE, deeplinkData.optString(KEY_OPEN_SUB_ROUTE));
    flowState.putExtra(KEY_SITE_ID, deeplinkData.optInt(KEY_SITE_ID));
    flowState.putExtra(KEY_ROUND_ID, deeplinkData.optInt(KEY_ROUND_ID));
    flowState.putExtra(KEY_TOUR_ID, deeplinkData.optInt(KEY_TOUR_ID));
    return flowState;
  }

  /**
   * Expected layout after the type segment: site id, match id, tour id, snapshot id and shared
   * time, at chunks 2 to 6.
   */
  private static void putSharedTeamParams(JSONObject finalJsonObject, List<String> pathChunks) {
    try {
      finalJsonObject.put(KEY_SITE_ID, pathChunks.get(2));
      finalJsonObject.put(KEY_ADDBACKUPS_MATCH_ID, Integer.parseInt(pathChunks.get(3)));
      finalJsonObject.put(KEY_TOUR_ID, Integer.parseInt(pathChunks.get(4)));
      finalJsonObject.put("snapshotId", pathChunks.get(5));
      finalJsonObject.put("sharedTime", pathChunks.get(6));
      // clearBackstack is written only when every earlier segment was read, so a shortened or
      // malformed link keeps the back stack.
      finalJsonObject.put(KEY_CLEAR_BACKSTACK, true);
    } catch (Exception ignore) {}
  }

  /**
   * Layout: site, match id, team id and tour id at chunks 2 to 5; a missing or non-numeric segment
   * stops the copy there.
   */
  private static void putTeamParams(JSONObject finalJsonObject, List<String> pathChunks) {
    try {
      finalJsonObject.put(CREATE_TEAM_SITE , pathChunks.get(2));
      finalJsonObject.put(KEY_ADDBACKUPS_MATCH_ID, Integer.parseInt(pathChunks.get(3)));
      finalJsonObject.put(KEY_ADDBACKUPS_TEAM_ID, Integer.parseInt(pathChunks.get(4)));
      finalJsonObject.put(KEY_TOUR_ID, Integer.parseInt(pathChunks.get(5)));
    } catch (Exception ignore) {}
  }

  /**
   * Same layout and stopping rule as putTeamParams.
   */
  private static void putAddBackupsParams(JSONObject finalJsonObject, List<String> pathChunks) {
    try {
      finalJsonObject.put(KEY_ADDBACKUPS_SITE , pathChunks.get(2));
      finalJsonObject.put(KEY_ADDBACKUPS_MATCH_ID, Integer.parseInt(pathChunks.get(3)));
      finalJsonObject.put(KEY_ADDBACKUPS_TEAM_ID, Integer.parseInt(pathChunks.get(4)));
      finalJsonObject.put(KEY_ADDBACKUPS_TOUR_ID, Integer.parseInt(pathChunks.get(5)));
    } catch (Exception ignore) {}
  }

  /**
   * Same layout and stopping rule as putTeamParams.
   */
  private static void putCreateTeamParams(JSONObject finalJsonObject, List<String> pathChunks) {
    try {
      finalJsonObject.put(CREATE_TEAM_SITE , pathChunks.get(2));
      finalJsonObject.put(KEY_ADDBACKUPS_MATCH_ID, Integer.parseInt(pathChunks.get(3)));
      finalJsonObject.put(KEY_ADDBACKUPS_TEAM_ID, Integer.parseInt(pathChunks.get(4)));
      finalJsonObject.put(KEY_ADDBACKUPS_TOUR_ID, Integer.parseInt(pathChunks.get(5)));
    } catch (Exception ignore) {}
  }

  /**
   * openSubRoute is written before any path read, so the league list still learns which tab to
   * open even when the ids are missing.
   */
  private static void putLeagueDetailParams(JSONObject finalJsonObject, List<String> pathChunks, String subRoute) {
    try {
      finalJsonObject.put(KEY_OPEN_SUB_ROUTE , subRoute);
      finalJsonObject.put(KEY_SITE, pathChunks.get(2));
      finalJsonObject.put(KEY_SITE_ID, Integer.parseInt(pathChunks.get(3)));
      finalJsonObject.put(KEY_ROUND_ID, Integer.parseInt(pathChunks.get(4)));
      finalJsonObject.put(KEY_TOUR_ID, Integer.parseInt(pathChunks.get(5)));
    } catch (Exception ignore) {}
  }

  private FlowState buildContactSyncState(JSONObject deeplinkData, ContactsType contactsType) {
    try {
      FlowState flowState = new FlowState(FlowStates.CONTACT_SYNC);
      flowState.putExtra("route", ReactRoute.ContactSync.name());
      flowState.putExtra("contactSyncSelectionFlow", "none");
      flowState.putExtra("source", "deeplink");
      // Only the invite variant passes a type, so the NONE variant opens the screen without one.
      if (contactsType != ContactsType.NONE) {
        flowState.putExtra("type", contactsType.toString());
        }
      return attachLaunchData(deeplinkData, flowState);
      } catch (Exception ex) {
      return new FlowState(FlowStates.HOME);
    }

  }

  /**
   * Stays on home unless the centralised help switch is on; shouldOpenRac distinguishes the
   * help-with-callback link from the plain help link.
   */
  private FlowState buildCentralisedHelpState(boolean shouldOpenRac) {
    FlowState flowState = new FlowState(FlowStates.HOME);
    try {
    if (serviceProvider.getRemoteConfigProvider().getRemoteConfig().isEnabled("enable_centralised_help")) {
      flowState = new FlowState(FlowStates.CENTRALISED_HELP);
    flowState.putExtra("route", ReactRoute.CentralisedHelp.name());
    flowState.putExtra("source", "deeplink");
    flowState.putExtra("teamName", device.getStorage().getPreferences().getTeamName());
    flowState.putExtra("shouldOpenRac", shouldOpenRac);
    }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return  flowState;
  }

  private FlowState buildTicketDetailsState(JSONObject deeplinkData) {
    try {
      if (serviceProvider.getRemoteConfigProvider().getRemoteConfig().isEnabled("enable_centralised_help")) {
        FlowState flowState = new FlowState(FlowStates.TICKET_DETAILS);
        flowState.putExtra("route", ReactRoute.TicketDetails.name());
        // getInt fails when requestId is missing or non-numeric, and the exception falls through
        // to the home state below.
        flowState.putExtra("requestId", deeplinkData.getInt(REQUEST_ID));
        flowState.putExtra("source", "deeplink");
        return flowState;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return  new FlowState(FlowStates.HOME);
  }

  private FlowState buildTransactionDetailState(JSONObject deeplinkData) {
    try {
      // Needs both the feature flag and the remote config switch. A missing transType or transId
      // throws and gives the home state.
      if (serviceProvider.getFeatureFlags().isEnabled("rac_enable")
      && serviceProvider.getRemoteConfigProvider().getRemoteConfig().getBoolean("request_a_callback_experiment", "should_show_rac", false)) {
        FlowState flowState = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
        flowState.putExtra("route", ReactRoute.MyTransactionDetail.name());
        flowState.putExtra("id", null);
        flowState.putExtra("transType", deeplinkData.getString(VALUE_KEY_TRANSACTION_TYPE));
        flowState.putExtra("transactionId", deeplinkData.getString(VALUE_KEY_TRANSACTION_ID));
        flowState.putExtra("shouldOpenRac", true);
        flowState.putExtra("sourceTransactionId", "");
        flowState.putExtra("site", "");
        flowState.putExtra("tourId", 0);
        flowState.putExtra("matchId", 0);
        flowState.putExtra("contestId", "");
        flowState.putExtra("source", "deeplink");
        return flowState;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return  new FlowState(FlowStates.HOME);
  }

  private FlowState buildFindPeopleState(JSONObject deeplinkData) {
    try {
      FlowState flowState = new FlowState(FlowStates.FIND_PEOPLE);
      flowState.putExtra("route", ReactRoute.FindPeople.toString());
      flowState.putExtra("source", "deeplink");
      flowState.putExtra("flowType", 2);
      return attachLaunchData(deeplinkData, flowState);
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  private static FlowState homeState() {
    return new FlowState(FlowStates.HOME);
  }

  /**
   * Collects app version, site id and signing key into the managePaymentsParams map; any failure
   * getting them gives the home state.
   */
  private static FlowState buildMyBalanceState() {
    try {
      HashMap<String, String> siteDetailsMap = new HashMap<>();
      SiteUtils siteUtils = AppComponents.getInstance().getSiteUtils();
      String appVersion = siteUtils.getAppVersion();
      siteDetailsMap.put("version", appVersion);
      String siteId = siteUtils.getSiteId();
      siteDetailsMap.put("siteId", siteId);
      String shaKey = siteUtils.getAppSHA1();
      siteDetailsMap.put("SHA1Key", shaKey);
      FlowState flowState = new FlowState(FlowStates.MY_BALANCE);
      flowState.putExtra("route", ReactRoute.MyBalance.toString());
      flowState.putExtra("source", "deep_link");
      flowState.putExtra("managePaymentsParams", siteDetailsMap);
      return flowState;
    } catch (Exception e) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Opens the responsible-play URL from feature flags in a web view only while that flag is on;
   * otherwise, or on any error, it returns home.
   */
  private FlowState buildResponsiblePlayState(JSONObject deepLinkData) {
    try {
      if (serviceProvider.getFeatureFlags().isEnabled("should_show_rp_in_more_tabs")) {
        String responsiblePlayUrl = serviceProvider.getFeatureFlags().getString("url_for_rp_in_more_tabs");
        FlowState state = AppUtils.webViewState(responsiblePlayUrl, "Responsible Play");
        return attachLaunchData(deepLinkData, state);
      }
    } catch (Exception throwable) {
      logger.log(throwable);
    }
    return new FlowState(FlowStates.HOME);
  }

  private static FlowState buildAddBackupsState(JSONObject deeplinkData) {
    try {
      FlowState flowState = new FlowState(FlowStates.ADD_BACKUPS);
      flowState.putExtra(CREATE_TEAM_SITE, deeplinkData.optString(CREATE_TEAM_SITE));
      // The tour id is read from "tourID" but stored under "tourId", the name the add-backups
      // state receives.
      flowState.putExtra(VALUE_TOUR_ID, deeplinkData.optInt(KEY_TOUR_ID));
      flowState.putExtra(KEY_ADDBACKUPS_MATCH_ID, deeplinkData.optInt(KEY_ADDBACKUPS_MATCH_ID));
      flowState.putExtra(KEY_ADDBACKUPS_TEAM_ID, deeplinkData.optInt(KEY_ADDBACKUPS_TEAM_ID));
      return flowState;
    } catch (Exception ignored) {
      return new FlowState(FlowStates.HOME);
    }
  }

  /**
   * Same as sendUtmNavigation; both report the stored link, its data and the saved utm_ref, so
   * they must run before reset clears them.
   */
  private void trackUtmNavigation() {
    String utmRef = device.getStorage().getPreferences().getString("utm_ref", "");
    device.getUtmTracker()
        .track(buildUtmParams(currentDeepLink, deeplinkData, utmRef));
  }

  public void sendUtmNavigation() {
    String utmRef = device.getStorage().getPreferences().getString("utm_ref", "");
    device.getUtmTracker()
        .track(buildUtmParams(currentDeepLink, deeplinkData, utmRef));
  }


  /**
   * Runs inside the mapping step, so utm_ref is added and reset happens only when a state is
   * actually produced.
   */
  private MaybeResult<FlowState> addUtmRef(MaybeResult<FlowState> flowState) {
    return flowState.map((Mapper<FlowState, FlowState>) state -> {
      state.putExtra("utm_ref", device.getStorage().getPreferences().getString("utm_ref", ""));
      reset();
      return state;
    });
  }

  /**
   * Direct form of the mapper above; it also resets the stored link each time it is called.
   */
  FlowState addUtmRef(FlowState state) throws Exception {
    state.putExtra("utm_ref", device.getStorage().getPreferences().getString("utm_ref", ""));
    reset();
    return state;
  }

  /**
   * A blank URL routes the object form through handleDeepLinkObject; otherwise the URL is handled,
   * with the deferred flag used as pushDataPending. UTM tracking runs after either path.
   */
  public void handleLinkData(LinkData linkData) {
    if (AppUtils.isBlank(linkData.getUrl())) {
      handleDeepLinkObject(linkData.getData());
    } else {
      handleDeepLink(linkData.getUrl(), linkData.isDeferred());
    }
    trackUtmNavigation();
  }

  private UTMParams buildUtmParams(String deeplink, JSONObject deeplinkData, String utmRef) {
    IAppDataProvider dataProvider = this.dataProvider;
    return new UTMParams(deeplink, deeplinkData, utmRef, dataProvider.getEventData().getAppsFlyerData());
  }

  /**
   * Decodes keys and values, stores "" for valueless parameters and keeps the last value of a
   * repeated key. A null URI or blank query gives an empty map; the blank check uses the decoded
   * query, while the split uses the raw one.
   */
  public Map<String, String> parseQueryMap(URI deepUrl) {
    Map<String, String> map = new HashMap<>();
    if (deepUrl != null) {
      if(AppUtils.isBlank(deepUrl.getQuery())) {
        return map;
      }
      String[] pairs = deepUrl.getRawQuery().split("&");
      for (String pair : pairs) {
        String[] singlePair = pair.split("=", 2);
        map.put(Uri.decode(singlePair[0]), singlePair.length > 1 ? Uri.decode(singlePair[1]) : "");
      }
    }
    return map;
  }

  private boolean isRnRewardsEnabled(){
    return serviceProvider.getFeatureFlags().isEnabled("is_rn_rewards_enabled");
  }

  public boolean isMyCouponsEnabled(){
    return serviceProvider.getRemoteConfigProvider().getRemoteConfig().getBoolean("MyCouponsRN", "show_mycouponsrn", false);
  }

  private boolean isPaidSeasonLongEnabled() {
    return serviceProvider.getRemoteConfigProvider().getRemoteConfig().isEnabled("should_show_paid_seasonlong");
  }

  /**
   * Both the remote config entry and the feature flag must be on.
   */
  public boolean isNewLoyaltyEnabled() {
    return serviceProvider.getRemoteConfigProvider().getRemoteConfig().getBoolean("loyalty_revamp", "new_loyalty_program", false)
    && serviceProvider.getFeatureFlags().isEnabled("is_new_loyalty_program_enabled");
  }

  /**
   * Stored fair-play flag, defaulting to false; resolveFlowState checks it before any link
   * routing.
   */
  public boolean isUserFpv() {
    return database.getPreferences().getBoolean("is_user_fpv", false);
  }

  /**
   * Missions need both the feature flag and the experiment switch; otherwise the missions link
   * resolves to home.
   */
  public boolean isMissionEnabled() {
    return serviceProvider.getFeatureFlags().isEnabled("is_mission_enabled") &&
            serviceProvider.getRemoteConfigProvider().getRemoteConfig().isEnabled("is_mission_experiment_enabled");
  }

  /**
   * Both the feature flag and the remote config entry named "is_tier_enabled" must be on for the
   * tiers link to open.
   */
  public boolean isTierEnabled() {
    return serviceProvider.getFeatureFlags().isEnabled("is_tier_enabled") &&
           serviceProvider.getRemoteConfigProvider().getRemoteConfig().isEnabled("is_tier_enabled");
  }
}
