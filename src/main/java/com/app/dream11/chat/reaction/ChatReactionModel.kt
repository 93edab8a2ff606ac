/*
 * Serializable holder of a reaction key and the ids of users who reacted.
 */
package com.app.dream11.chat.reaction

import java.io.Serializable

data class ChatReactionModel(val key: String, val userIds: List<String>) : Serializable
