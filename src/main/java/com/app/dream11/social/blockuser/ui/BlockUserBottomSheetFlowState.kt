/*
 * Writes four extras in init and reads them back through getters with defaults. A state that lacks
 * an extra gives -1 for the user id and an empty string for the text values, instead of failing.
 */
package com.app.dream11.social.blockuser.ui

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * The user that the block sheet asks about (OneToOneChatWindowFragment.showBlockUserDialog sets it
 * on the sheet; BlockUserPresenter reads it): the same extras as UnBlockUserBottomSheetFlowState.
 */
class BlockUserBottomSheetFlowState(userId: Int, userGuid: String, teamName: String, source: String) :
    FlowState(FlowStates.BLOCK_USER_BOTTOM_SHEET) {

    init {
        putExtra(USER_ID, userId)
        putExtra(GUID, userGuid)
        putExtra(TEAM_NAME, teamName)
        putExtra(SOURCE, source)
    }

    /**
     * getInt falls back to -1 when the extra is absent.
     */
    val userId: Int get() = getInt(USER_ID, -1)
    val teamName: String get() = getString(TEAM_NAME, "")
    val source: String get() = getString(SOURCE, "")
    fun getGUid(): String = getString(GUID, "")

    private companion object {
        const val USER_ID = "userId"
        // The key string is used exactly as spelled; only getGUid reads it, since the companion is
        // private.
        const val GUID = "guUId"
        const val SOURCE = "source"
        const val TEAM_NAME = "teamName"
    }
}
