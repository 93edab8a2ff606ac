package com.app.dream11.chat.interfaces;

/**
 * interface for managing chat user
 */
public interface IGroupUser extends IChatUser {
    void setAdmin(boolean isAdmin);

    boolean isAdmin();

    /**
     * An invited member may not have joined yet; see getHasMemberJoined.
     */
    boolean isMemberInvited();

    boolean getHasMemberJoined();

    /** The member's Dream11 user id: the chat user id, which is that number (-1 when it is not one). */
    default int getDream11UserId() {
        try {
            return Integer.parseInt(getUserId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
