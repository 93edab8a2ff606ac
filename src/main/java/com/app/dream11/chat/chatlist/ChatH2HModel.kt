/*
 * Holds the opponent's score, own score and team name together.
 */
package com.app.dream11.chat.chatlist

data class ChatH2HModel(val opponentScore: Int, val selfScore: Int, val teamName: String)
