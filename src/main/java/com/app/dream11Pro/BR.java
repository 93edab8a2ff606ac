/*
 * Every constant except _all and playerInfo is copied from com.app.dream11.BR, so a binding that
 * looks up a variable through either class gets the same id. reactionViewAllBottomSheetVM and vm
 * are one id under two names.
 */
package com.app.dream11Pro;

/**
 * The app package's bindable ids for the variables of layouts that the app's own mapper
 * (com.app.dream11.BR, ids 0-93) does not list (the special player row of the team card), and the chat window's ids under the
 * names its view model uses.
 */
public class BR {
    public static final int _all = 0;
    public static final int numberOfParticipants = com.app.dream11.BR.numberOfParticipants;
    public static final int playerInfo = 94;
    /** The who-reacted sheet's page view model (layout_reaction_view_all_bottomsheet's vm). */
    public static final int reactionViewAllBottomSheetVM = com.app.dream11.BR.vm;
    public static final int showTypingIndicator = com.app.dream11.BR.showTypingIndicator;
    public static final int showUnreadCount = com.app.dream11.BR.showUnreadCount;
    public static final int typingIndicatorText = com.app.dream11.BR.typingIndicatorText;
    public static final int unreadCountString = com.app.dream11.BR.unreadCountString;
}
