package com.app.dream11.chat.models

/** A contest made for a chat, as its card is shared into the chat. */
class ContestJoinInfo(val contestCard: ChatContestCard)
