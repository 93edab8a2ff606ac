/*
 * Admin message backed by an AdminMessageTemplate, flagging automatic contest messages and whether
 * to show a push.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.AdminMessageTemplate;

/**
 * Interface for managing admin template message
 */
public interface IAdminTemplateMessage extends IMessage {
    boolean isAutomaticContestAdminMessage();

    boolean getShouldShowPush();

    AdminMessageTemplate getAdminMessageTemplateMessage();
}
