/*
 * Packs the mini profile sheet's arguments into extras of a FlowStates.MINI_PROFILE flow state,
 * each under a fixed key that the sheet must use to read it back.
 */
package com.app.dream11.myprofile.miniprofile

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens a user's mini profile sheet; in a group, the admin actions it offers (make or remove an
 * admin, remove the user) and the key under which the removal is reported back.
 */
class MiniProfileBottomSheetFlowState(
    userId: Int,
    source: String,
    isGroupAdmin: Boolean,
    groupId: String,
    userIsAdmin: Boolean?,
    removeUserCallbackKey: String? = null
) : FlowState(FlowStates.MINI_PROFILE) {
    /**
     * Every argument is put under its own key, including the nullable userIsAdmin and
     * removeUserCallbackKey, and the key strings here are the only link to the reader.
     */
    init {
        putExtra("userId", userId)
        putExtra("source", source)
        putExtra("isGroupAdmin", isGroupAdmin)
        putExtra("groupId", groupId)
        putExtra("userIsAdmin", userIsAdmin)
        putExtra("removeUserCallbackKey", removeUserCallbackKey)
    }
}
