/*
 * The constants carry no data, so name() is the route string. Their mixed spellings, such as
 * GROUP_LEADERBOARD_DETAIL beside GLmultiTour, must match the JavaScript names exactly, so one
 * cannot be renamed on its own.
 */
package com.garmeza.feature.react;

/**
 * The JavaScript screens that native code opens by name (the route's name is the constant's).
 */
public enum ReactRoute {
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
    MiniProfileBottomSheet,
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
    SharedTeamPreview,
    TeamShare,
    TicketDetails,
    TierDetails,
    TourPicker,
    UserPicker
}
