/*
 * Every property has a default getter, so an implementation overrides only what it knows; ChatUser
 * overrides the id, the team name, the picture and the current-user flag.
 */
package com.app.dream11.chat.interfaces

/**
 * A chat user as the chat screens show them. Every member has a default, so a user that the chat
 * service could not give reads as an empty one.
 */
interface IChatUser {
    val userId: String get() = ""
    val teamName: String get() = ""
    val profilePicUrl: String? get() = null
    val isCurrentUser: Boolean get() = false
    val encryptedMetaData: String? get() = null
    val encryptedProfilePic: String? get() = null
}
