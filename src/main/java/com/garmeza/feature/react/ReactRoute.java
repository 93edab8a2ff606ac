package com.garmeza.feature.react;

/**
 * The JavaScript screens that native code opens by name (the route's name is the constant's).
 */
public enum ReactRoute {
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
    Head2HeadBottomSheet,
    KnowMoreBottomSheet,
    MatchSelection,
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
    TicketDetails,
    TierDetails,
    TourPicker,
    UserPicker
}
