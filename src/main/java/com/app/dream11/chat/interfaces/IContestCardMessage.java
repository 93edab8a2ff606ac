/*
 * Text message carrying a ChatContestCard and a Mapper from that card to an Observable of
 * DynamicContestChatCardQuery data, the same pair IAutomaticContestCard exposes.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import io.reactivex.Observable;
import common.Mapper;

/**
 * Interface for managing the contest card message
 */
public interface IContestCardMessage extends ITextMessage {
    Mapper<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();

    ChatContestCard getContestCard();
}
