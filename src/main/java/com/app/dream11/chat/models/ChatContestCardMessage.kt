/*
 * Builds on TextMessage, passing on the sender and the reply. It adds a contest card and the query
 * for the card's live data, wrapped in a Mapper the same way as for the automatic contest card.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.sendbird.android.message.UserMessage
import common.Mapper
import io.reactivex.Observable

/**
 * A text message that carries a contest card, with the query that loads the card's live data.
 */
class ChatContestCardMessage(
    message: UserMessage,
    user: IChatUser,
    replyMessage: ReplyMessage?,
    private val card: ChatContestCard?,
    private val query: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>
) : TextMessage(message, user, null, replyMessage), IContestCardMessage {

    /**
     * Nullable here, so callers must check the card before passing it to the query, which needs a
     * non-null card.
     */
    override fun getContestCard(): ChatContestCard? = card

    override fun getQueryObservable(): Mapper<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> =
        object : Mapper<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> {
            override fun invoke(p: ChatContestCard) = query(p)
        }
}
