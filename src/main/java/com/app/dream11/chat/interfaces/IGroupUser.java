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
}
