/*
 * Maps each navigable state to a tag, the fully qualified class name of the activity that hosts
 * it, and whether it opens as its own activity or as an overlay on the current screen. Host names
 * are kept as plain strings and become classes only when getParentActivity is called, so a missing
 * class shows up there as an IllegalStateException rather than when the enum loads. Lookups by
 * text go through findFlowStateFromString, which accepts either a constant's name or its tag.
 */
package com.app.dream11.utils;

/**
 * The screens and overlays that a {@link com.app.dream11.model.FlowState} can lead to. Each one
 * names the tag its fragment is added under, the activity that hosts it and how it is shown.
 */
public enum FlowStates {
    /**
     * Arguments are the tag, the host class name and the display type. The tag is the constant's
     * name in CamelCase (CREATE_TEAM gives "CreateTeam"), and keeping that form for new entries
     * lets both spellings resolve in findFlowStateFromString.
     */
    ACTION_VERIFY_MOBILE_NUMBER("ActionVerifyMobileNumber", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    ADD_BACKUPS("AddBackups", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    ADD_PARTICIPANTS_LANDING_SCREEN("AddParticipantsLandingScreen", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    APP_UPDATE("AppUpdate", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    BLOCKED_USERS("BlockedUsers", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    /**
     * OVERLAY_STATE entries are the bottom sheets, popups and success or error messages; they
     * still name the React host, which shows them over the current screen.
     */
    BLOCK_USER_BOTTOM_SHEET("BlockUserBottomSheet", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    CENTRALISED_HELP("CentralisedHelp", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CHANGE_TEAM_NAME("ChangeTeamName", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CHAT_GROUP_LIST("ChatGroupList", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    /**
     * The entries hosted by WebViewerActivity are CHAT_WITH_US, HELPDESK, RESPONSIBLE_PLAY, RULES
     * and WEBVIEW; every other entry that uses Hosts is hosted by ReactHomeActivity.
     */
    CHAT_WITH_US("ChatWithUs", Hosts.WEB_VIEW, FlowStateType.ACTIVITY_STATE),
    CLAN_HOME("ClanHome", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CLAN_LEADERBOARD("ClanLeaderboard", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CONTACT_SYNC("ContactSync", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CREATE_AUTOMATIC_CONTEST("CreateAutomaticContest", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CREATE_TEAM("CreateTeam", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CREATE_GROUP_RN("CreateGroupRn", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CREATE_PRIVATE_CONTEST("CreatePrivateContest", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    /**
     * This entry and the five like it below spell out their own activity class name. The compiler
     * never checks these strings, so renaming or moving one of those classes fails only when
     * getParentActivity is called for that state.
     */
    CROP_IMAGE("CropImage", "com.app.dream11.crop.CropImageActivity", FlowStateType.ACTIVITY_STATE),
    PDF_VIEWER("PdfViewer", "com.app.dream11.pdfviewer.PDFViewerActivity", FlowStateType.ACTIVITY_STATE),
    CHAT_SHARE_CROP_IMAGE("ChatShareCropImage", "com.app.dream11.chat.EditImageActivity", FlowStateType.ACTIVITY_STATE),
    DEEPLINK_OUTSIDE_APP("DeeplinkOutsideApp", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    DISCOUNT_BOTTOMSHEET("DiscountBottomsheet", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    DISCOUNT_BOTTOMSHEET_ONBOARDING("DiscountBottomsheetOnboarding", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    FAIR_PLAY_VIOLATION("FairPlayViolation", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    FC_LOGIN_LOADER("FcLoginLoader", "com.app.dream11.fclogin.FCLoginLoaderActivity", FlowStateType.ACTIVITY_STATE),
    FIND_PEOPLE("FindPeople", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    FOLLOW_FOLLOWING("FollowFollowing", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    FULL_SCREEN_IMAGE("FullScreenImage", "com.app.dream11.social.ui.FullScreenImageActivity", FlowStateType.ACTIVITY_STATE),
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS("FullScreenImageWithBlockSs", "com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity", FlowStateType.ACTIVITY_STATE),
    GROUP_CHAT("GroupChat", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MATCH_PICKER("MatchPicker", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    PROFILE_HOLDER("ProfileHolder", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    CHAT_REACTION_VIEW_ALL("ChatReactionViewAll", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    CHAT_REACTION_USER_LISTING("ChatReactionUserListing", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    GROUP_CHAT_BOTTOMSHEET("GroupChatBottomsheet", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    GROUP_DETAIL("GroupDetail", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    GROUP_INVITE("GroupInvite", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    GROUP_INVITE_POPUP("GroupInvitePopup", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    GROUP_LEADERBOARD_HOME("GroupLeaderboardHome", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    GROUP_SHARE("GroupShare", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    GROUP_SHARE_RN("GroupShareRn", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    HALL_OF_FAME_MATCHES("HallOfFameMatches", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    HALL_OF_FAME_WINNER_LIST("HallOfFameWinnerList", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE("HeadToHeadMatchPickerFlowState", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    INVITE_SUCCESS("InviteSuccess", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    ERROR_MSG("ErrorMsg", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    HELPDESK("Helpdesk", Hosts.WEB_VIEW, FlowStateType.ACTIVITY_STATE),
    HOME("Home", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    INVITE("Invite", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    JIT_WINNINGS("JitWinnings", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    LEAGUE_DETAILS("LeagueDetails", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    LEAGUE_LIST("LeagueList", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    LOGIN("Login", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    LOGIN_SELECTION("LoginSelection", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MESSAGE_REQUEST_FORM("MessageRequestForm", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MISSION_LANDING("MissionLanding", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MY_BALANCE("MyBalance", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MY_CONTESTS("MyContests", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MY_REWARDS_RN("MyRewardsRn", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    MY_TRANSACTION_DETAIL("MyTransactionDetail", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    ONE_TO_ONE_CHAT("OneToOneChat", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    ON_BOARDING_ADD_NAME("OnBoardingAddName", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    ON_BOARDING_MATCH_CENTER("OnBoardingMatchCenter", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    OPEN_APP("OpenApp", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    REFERRAL_REGISTRATION("ReferralRegistration", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    REGISTRATION("Registration", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    REQUEST_CENTER_RN("RequestCenterRn", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    RESPONSIBLE_PLAY("ResponsiblePlay", Hosts.WEB_VIEW, FlowStateType.ACTIVITY_STATE),
    REWARDS("Rewards", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    RN_CONTEST_JOIN_HELPER("RnContestJoinHelper", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    RN_HOME("RnHome", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    RULES("Rules", Hosts.WEB_VIEW, FlowStateType.ACTIVITY_STATE),
    SEASON_LONG_HOME("SeasonLongHome", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    SEASON_LONG_LEAGUE_DETAIL("SeasonLongLeagueDetail", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    SEASON_LONG_ROUND_DETAIL("SeasonLongRoundDetail", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    SKILL_SCORE("SkillScore", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    START_DM_RN("StartDmRn", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    STRATEGIC_TIMEOUT_INFO("StrategicTimeoutInfo", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    STREAKS("Streaks", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    SUCCESS_MSG("SuccessMsg", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    TEAM_PREVIEW_SHARED_TEAM("TeamPreviewSharedTeam", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    TICKET_DETAILS("TicketDetails", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    TIER_HOME("TierHome", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    TOUR_PICKER("TourPicker", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    UNBLOCK_USER_BOTTOM_SHEET("UnblockUserBottomSheet", Hosts.REACT_HOME, FlowStateType.OVERLAY_STATE),
    USER_SEARCH_HOME("UserSearchHome", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    VERIFICATION_RN("VerificationRn", Hosts.REACT_HOME, FlowStateType.ACTIVITY_STATE),
    WEBVIEW("Webview", Hosts.WEB_VIEW, FlowStateType.ACTIVITY_STATE);

    /**
     * Holds the two host names that most entries share, so each entry refers to one definition
     * instead of repeating the string.
     */
    private static final class Hosts {
        static final String REACT_HOME = "com.app.dream11.dream11.ReactHomeActivity";
        static final String WEB_VIEW = "com.app.dream11.dream11.WebViewerActivity";
    }

    /**
     * The tag that findFlowStateFromString also matches; parentActivity is a class name, resolved
     * on each getParentActivity call.
     */
    private final String string;
    private final String parentActivity;
    private final FlowStateType stateType;

    FlowStates(String string, String parentActivity, FlowStateType stateType) {
        this.string = string;
        this.parentActivity = parentActivity;
        this.stateType = stateType;
    }

    /**
     * Returns the tag, for example "GroupChat" for GROUP_CHAT, not the constant's name.
     */
    public String getString() {
        return string;
    }

    /**
     * Tells callers whether to start the parent activity or draw over what is already shown.
     */
    public FlowStateType getStateType() {
        return stateType;
    }

    /**
     * The FlowState subclass that stands for this state, or null when a plain FlowState does.
     */
    public Class<?> getFlowStateClazz() {
        // No constant has a body that overrides this, so every state gets null here.
        return null;
    }

    public Class<?> getParentActivity() {
        try {
            // Class.forName loads the named class, and initializes it if it has not been already;
            // HELPDESK, for example, resolves to WebViewerActivity.
            return Class.forName(parentActivity);
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers need no catch. The message carries the
            // constant's name, as in "No activity for CROP_IMAGE", and the cause keeps the
            // original lookup failure.
            throw new IllegalStateException("No activity for " + name(), e);
        }
    }

    /**
     * Matches a state's name or its tag, as React Native names them; null when none matches.
     */
    public static FlowStates findFlowStateFromString(String name) {
        // Linear scan over values(), which returns a fresh copy of the constants on each call. The
        // comparison is case-sensitive: "CreateTeam" and "CREATE_TEAM" both give CREATE_TEAM,
        // while "createTeam" gives null.
        for (FlowStates state : values()) {
            // The constant's own strings are the receivers of equals, so a null argument fails
            // both tests and falls through to null instead of throwing. Names are upper case with
            // underscores and tags are CamelCase, so at most one constant can match.
            if (state.name().equals(name) || state.string.equals(name)) {
                return state;
            }
        }
        // Reached when nothing matches, including for null or empty input; callers must handle the
        // null.
        return null;
    }
}
