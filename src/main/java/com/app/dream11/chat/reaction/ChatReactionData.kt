/*
 * Pairs a list of reactions with the current user's id, which may be null.
 */
package com.app.dream11.chat.reaction

data class ChatReactionData(val reactionModelList: List<ChatReactionModel>, val currentUserId: String?){}
