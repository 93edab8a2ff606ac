/*
 * Open so that ChatAutomaticContestCard can extend it. @JvmOverloads gives Java callers a
 * three-argument constructor in which the automatic-contest flag defaults to false, and the
 * getters return the constructor values unchanged.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.sendbird.android.message.AdminMessage

/**
 * An automated admin message drawn from a template (title, subtitle, icon, CTA); the last flag
 * marks an automatic-contest message whose contest card could not be read.
 */
open class ChatTemplateAdminMessage @JvmOverloads constructor(
    message: AdminMessage,
    private val template: AdminMessageTemplate,
    private val shouldShowPush: Boolean,
    private val isAutomaticContestMessage: Boolean = false
) : ChatMessageBase(message, null), IAdminTemplateMessage {
    override fun isAutomaticContestAdminMessage(): Boolean = isAutomaticContestMessage

    override fun getShouldShowPush(): Boolean = shouldShowPush

    override fun getAdminMessageTemplateMessage(): AdminMessageTemplate = template
}
