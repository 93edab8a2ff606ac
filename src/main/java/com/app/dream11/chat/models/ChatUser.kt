/*
 * Wraps a service User. The id and team name read the user's id and nickname on each access, while
 * the first name and the picture are the values passed in, not read from the user.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.sendbird.android.user.User

/**
 * A chat service user with the first name, picture and current-user flag that the app worked out
 * from their metadata.
 */
class ChatUser(
    private val user: User,
    private val name: String?,
    private val profileUrl: String?,
    override val isCurrentUser: Boolean
) : IChatUser {
    override val userId: String get() = user.userId
    override val teamName: String get() = user.nickname
    val firstName: String? get() = name
    override val profilePicUrl: String? get() = profileUrl
}
