package com.app.dream11.chat.interfaces;

/**
 * Interface for managing action call back of minprofile
 */
public interface IMiniProfileActionCallback {
    /**
     * Implementers must handle removal; the admin actions below default to doing nothing.
     */
    void onRemoveUserFromGroupClicked(int userId, String teamName);

    /**
     * Called when the user chooses to make this member a group admin.
     */
    default void onMakeGroupAdminClicked(int userId, String teamName) {
    }

    /**
     * Called when the user chooses to remove this member's admin role.
     */
    default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
    }
}
