/*
 * Carries the sheet's arguments two ways: the reaction list as a typed field, and the scalar
 * values as FlowState extras read back through typed getters with fallback defaults.
 */
package com.app.dream11.chat.reaction;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the sheet of who reacted to a message: the message, its channel and sender, and the
 * reactions on it (a model per reaction key with the users who gave it).
 */
public class ChatReactionViewAllBottomSheetFlowState extends FlowState {
    private final ArrayList<ChatReactionModel> reactionModelList;

    public ChatReactionViewAllBottomSheetFlowState(String channelUrl, long messageId, String senderId,
                                                   boolean isDMChannel, List<ChatReactionModel> reactionModelList) {
        super(FlowStates.CHAT_REACTION_USER_LISTING);
        // Copies the caller's list so its later changes don't reach this state; a null list
        // becomes empty, so getReactionModelList never returns null.
        this.reactionModelList = reactionModelList == null ? new ArrayList<>() : new ArrayList<>(reactionModelList);
        putExtra("channelUrl", channelUrl);
        putExtra("messageId", messageId);
        putExtra("senderId", senderId);
        putExtra("isDMChannel", isDMChannel);
    }

    public ArrayList<ChatReactionModel> getReactionModelList() {
        return reactionModelList;
    }

    public long getMessageId() {
        Serializable value = getExtra("messageId");
        // A missing or non-Long extra reads as 0 rather than throwing.
        return value instanceof Long ? (Long) value : 0L;
    }

    public String getChannelUrl() {
        return getString("channelUrl", "");
    }

    public String getSenderId() {
        return getString("senderId", "");
    }

    public boolean isDMChannel() {
        return getBoolean("isDMChannel", false);
    }
}
