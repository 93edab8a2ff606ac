/*
 * Holds fifteen distinct integer codes, 0 through 14, that name chat navigation targets, and one
 * shared INSTANCE built once in the static initializer. The private constructor means no other
 * instance can be made.
 */
package com.app.dream11.chat.presenters;

public final class ChatNavigationConstants {
    public static final ChatNavigationConstants INSTANCE;
    /**
     * Codes run consecutively from 0, each used once, so a new target needs the next unused number
     * or it will clash with an existing code.
     */
    public static final int OPEN_CONTEST_DETAILS = 0;
    public static final int OPEN_GROUP_INFO = 1;
    public static final int OPEN_GROUP_SHARE = 2;
    public static final int OPEN_GROUP_ADD_PARTICIPANT = 3;
    public static final int OPEN_MINI_PROFILE = 4;
    public static final int OPEN_USER_PROFILE = 5;
    public static final int OPEN_MATCH_PICKER_FLOW = 6;
    public static final int OPEN_MESSAGE_REQUEST_FORM = 7;
    public static final int CREATE_PRIVATE_CONTEST = 8;
    public static final int SHARED_TEAM_PREVIEW = 9;
    public static final int APP_UPDATE = 10;
    public static final int FULL_SCREEN_IMAGE = 11;
    public static final int CREATE_TEAM_FROM_CHAT = 12;
    public static final int OPEN_GROUP_JOIN = 13;
    public static final int OPEN_WEB_VIEW = 14;

    private ChatNavigationConstants() {
    }

    static {
        ChatNavigationConstants chatNavigationConstants = new ChatNavigationConstants();
        INSTANCE = chatNavigationConstants;
    }
}
