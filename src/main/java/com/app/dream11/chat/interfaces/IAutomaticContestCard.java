/*
 * Automatic admin template message carrying a ChatContestCard and a Mapper from that card to an
 * Observable of DynamicContestChatCardQuery data.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import io.reactivex.Observable;
import common.Mapper;

/**
 * Interface for managing dynamic contest card
 */
public interface IAutomaticContestCard extends IAdminTemplateMessage {
    Mapper<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();

    ChatContestCard getContestCard();
}
