/*
 * Adds a contest card and its data query to a template admin message. The Kotlin lambda is wrapped
 * in the Mapper interface that IAutomaticContestCard asks for, and the automatic-contest flag
 * keeps its default of false.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.sendbird.android.message.AdminMessage
import common.Mapper
import io.reactivex.Observable

/**
 * An automated admin message that carries a contest card (templates whose name starts with "rc"),
 * with the query that loads the card's live data.
 */
class ChatAutomaticContestCard(
    message: AdminMessage,
    template: AdminMessageTemplate,
    shouldSendPush: Boolean,
    private val card: ChatContestCard,
    private val query: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>
) : ChatTemplateAdminMessage(message, template, shouldSendPush), IAutomaticContestCard {

    /**
     * Never null here, unlike the card of ChatContestCardMessage.
     */
    override fun getContestCard(): ChatContestCard = card

    /**
     * Each call makes a new Mapper that delegates to the same lambda, so callers should not
     * compare these Mappers by identity.
     */
    override fun getQueryObservable(): Mapper<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> =
        object : Mapper<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> {
            override fun invoke(p: ChatContestCard) = query(p)
        }
}
