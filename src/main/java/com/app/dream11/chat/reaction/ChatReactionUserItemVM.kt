/*
 * Backs one row in a list of users for a chat reaction. The constructor flags fix the visibility
 * booleans and the reaction drawable once, and clicks go to the handler with this item or its
 * userId.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R

class ChatReactionUserItemVM(
    val userId: Int?,
    val userGuid: String?,
    val profilePicUrl: String?,
    val teamName: String?,
    val teamNameText: String,
    val name: String?,
    val isSelfUser: Boolean,
    val reactionKey: String?,
    val reactionFeatureEnabled: Boolean,
    hasReacted: Boolean,
    handler: IChatReactionUserItemHandler?,
) : BaseObservable() {

    private fun String?.getReaction(): Int? {
        if (this != null) {
            // A null key gives no drawable; a key missing from chatReactionMap falls back to the
            // trophy drawable.
            return chatReactionMap[this] ?: R.drawable.ic_chat_reaction_trophy
        }
        return null
    }

    val messageButtonClickHandler: () -> Unit = {
        handler?.onMessageCTAClicked(this)
    }

    val tapToRemoveClick: () -> Unit = {
        handler?.onTapToRemoveClicked(this)
    }

    val profileClick: () -> Unit = {
        if (!isSelfUser) {
            // Taps on the user's own row are ignored.
            handler?.onProfileClicked(this.userId)
        }
    }

    val reactionDrawable = reactionKey.getReaction()

    /**
     * Both a non-blank key and hasReacted are needed, so a reacted user with a blank key shows no
     * reaction.
     */
    val reactionVisibility = if (!reactionKey.isNullOrBlank() && hasReacted) true else false

    val nameVisibility = if (!name.isNullOrBlank() && !isSelfUser) true else false

    /**
     * The message button appears only for other users who have not reacted.
     */
    val messageCTAVisibility = if (!isSelfUser && !hasReacted) true else false

    val tapToRemoveVisibility = if (isSelfUser && reactionFeatureEnabled) true else false
}
