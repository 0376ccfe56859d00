package com.garmeza.feature.react

/**
 * The React Native screens that native code opens; each is sent to React under its name.
 */
enum class ReactRoute {
    AddParticipants,
    AppUpdate,
    BottomTabs,
    CentralisedHelp,
    ContactSync,
    ContestDetailPreRl,
    ContestDetailsPostRL,
    DMChatWindow,
    FindPeople,
    FullScreenImage,
    GLmultiTour,
    GROUP_LEADERBOARD_DETAIL,
    GroupChatWindow,
    GroupDetails,
    Head2HeadBottomSheet,
    KnowMoreBottomSheet,
    MatchSelection,
    MessageRequestForm,
    MiniProfile,
    MyBalance,
    MyTransactionDetail,
    NewRecommendedProfile,
    PreLogin,
    PrivateContest,
    RNWebView,
    RecommendedProfile,
    ReportAbuse,
    RequestCenter,
    ShareGroupInvite,
    TeamPreview,
    TicketDetails,
    TierDetails,
    TourPicker,
    UserPicker
}
