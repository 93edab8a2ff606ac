/*
 * Holds the integer ids that data binding uses to name bindable variables and properties. A
 * binding's setVariable matches the id it is given against these constants, and an observable
 * model passes one to notifyPropertyChanged so that only views bound to that property refresh. The
 * constants carry no behavior, so a number changed here without the matching binding and mapper
 * tables leaves views reacting to the wrong property. The view models below notify through them,
 * for example EditChatImageVM and ChatListItemVM.
 */
package com.app.dream11;

/**
 * Ids of the bindable variables and properties of this module's layouts, as the data binding compiler
 * would write them: the numbers are those that DataBinderMapperImpl's BrIdNames table names and that the
 * binding classes compare in setVariable and pass to notifyPropertyChanged.
 */
public class BR {
    /**
     * Id 0 stands for every property at once: notifyPropertyChanged with it, or notifyChange,
     * makes each binding of the observable reread all its values.
     */
    public static final int _all = 0;
    /** The group-join sheet's page (GroupJoinBottomSheet). */
    public static final int GroupJoinVM = 94;
    public static final int adminMessage = 1;
    public static final int background = 2;
    public static final int bgTintColor = 3;
    public static final int blockUserVm = 4;
    public static final int chatListVM = 5;
    public static final int chatMessageVM = 6;
    public static final int chatToolbarVM = 7;
    /**
     * EditChatImageVM sends this id whenever connectionStatus or fileSendingStarted changes,
     * because its isFileSendingEnabled getter is derived from both; data binding drops the "is"
     * prefix to name the property.
     */
    public static final int chatWindowVM = 8;
    public static final int contactSyncBandVisibility = 9;
    public static final int coverImage = 10;
    public static final int data = 11;
    public static final int dateHeader = 12;
    public static final int deepLink = 13;
    public static final int dynamicContestCard = 14;
    public static final int emptyStateVM = 15;
    /**
     * ChatListItemVM's setters notify groupName, lastMessageText (43), lastMessageSenderName (42),
     * lastMessageTime (44) and messageDrawable (47).
     */
    public static final int errorMessage = 16;
    public static final int exitOrContinueGroupVM = 17;
    public static final int alneRenComponentVisibility = 18;
    public static final int fileExits = 19;
    public static final int fileSendingEnabled = 20;
    public static final int gifBottomSheetVM = 21;
    public static final int gifPlayerView = 22;
    public static final int glRankVm = 23;
    public static final int groupChatVM = 24;
    public static final int groupJoin = 25;
    public static final int groupLeaderboardVm = 26;
    public static final int groupMemberCount = 27;
    public static final int groupName = 28;
    public static final int h2hBandVM = 29;
    public static final int handler = 30;
    /**
     * EditChatImageVM's setters of the same names notify imagePath and typedMessage (84).
     */
    public static final int imagePath = 31;
    public static final int imageUrl = 32;
    public static final int inputbarVM = 33;
    public static final int isLoading = 34;
    public static final int isOpponentWinning = 35;
    public static final int isSelf = 36;
    public static final int isSelfWinning = 37;
    public static final int isToBeShown = 38;
    /** The chat list row's view model, which its binding (o.ChatListItemBinding) takes as variable 41. */
    public static final int item = 41;
    public static final int itemVm = 41;
    public static final int lastMessageSenderName = 42;
    public static final int lastMessageText = 43;
    public static final int lastMessageTime = 44;
    public static final int linkDisplayName = 45;
    public static final int loading = 46;
    public static final int messageDrawable = 47;
    public static final int messageHighLightNeeded = 48;
    public static final int model = 49;
    public static final int model_new = 50;
    /**
     * This is the property of ChatListItemVM's isMuted getter, and its setter notifies this id
     * rather than an isMuted one.
     */
    public static final int muted = 51;
    public static final int numberOfParticipants = 52;
    public static final int obj = 53;
    public static final int offer = 54;
    public static final int offerData = 55;
    public static final int onClick = 56;
    public static final int onCloseClickListener = 57;
    public static final int onReloadClick = 58;
    public static final int onRetryClickListener = 59;
    public static final int oneToOneChatVM = 60;
    public static final int opponentScoreFontColor = 61;
    public static final int pagerAnimationVM = 62;
    public static final int pdfViewerVM = 63;
    /** A member pill of the group-join sheet's list (GroupJoinBottomSheet). */
    /** The page view model of the reactors' list (fragment_chat_reaction_user_listing binds none). */
    public static final int pageVM = 96;
    /**
     * pill, GroupJoinVM and pageVM hold 94 to 96, above widthOfView's 93, which is the highest of
     * the rest.
     */
    public static final int pill = 95;
    public static final int position = 64;
    public static final int progressVisibilty = 65;
    public static final int reactionData = 66;
    public static final int replyToMessageVM = 67;
    public static final int selected = 68;
    public static final int selfScoreFontColor = 69;
    public static final int shareImageUrl = 70;
    public static final int shimmerViewVisibility = 71;
    public static final int shimmerVisibility = 72;
    public static final int showProfilePic = 73;
    /**
     * EditChatImageVM notifies showTitle together with title (83), because showTitle is computed
     * from title and has no setter of its own.
     */
    public static final int showTitle = 74;
    public static final int showTypingIndicator = 75;
    public static final int showUnreadCount = 76;
    public static final int showUserTeamName = 77;
    public static final int status = 78;
    public static final int statusTextColor = 79;
    public static final int subTitle = 80;
    public static final int teamShareVm = 81;
    public static final int text = 82;
    public static final int title = 83;
    public static final int typedMessage = 84;
    public static final int typedText = 85;
    public static final int typingIndicatorText = 86;
    public static final int unblockUserVm = 87;
    public static final int unreadCountString = 88;
    public static final int unsupportedMessage = 89;
    public static final int urlPreviewVM = 90;
    public static final int user = 91;
    /** The page view model variable of the layouts whose bindings name it viewModel (same id as obj). */
    public static final int viewModel = 53;
    public static final int vm = 92;
    public static final int widthOfView = 93;
}
