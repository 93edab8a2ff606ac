// Stand-in for the Sendbird Chat SDK's BaseChannelHandler (sendbird-chat is not served): the channel
// events a handler can be told of. Each does nothing unless a subclass overrides it.
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The SDK's handler also has events such as onMessageUpdated, onMessageDeleted and
 * onChannelChanged, which this stub lacks, so nothing can tell of them.
 */
public abstract class BaseChannelHandler {
    public BaseChannelHandler() {
    }

    /** The constructor the SDK's own handler classes call. */
    public BaseChannelHandler(DefaultConstructorMarker marker) {
        this();
    }

    public void onChannelFrozen(BaseChannel channel) {
    }

    public void onChannelUnfrozen(BaseChannel channel) {
    }

    public void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
    }

    public void onMetaCountersDeleted(BaseChannel channel, List<String> keys) {
    }

    public void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
    }

    public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {
    }

    public void onMetaDataDeleted(BaseChannel channel, List<String> keys) {
    }

    public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {
    }

    public void onOperatorUpdated(BaseChannel channel) {
    }

    public void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {
    }

    public void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {
    }

    public void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser) {
    }

    public void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser) {
    }

    public void onUserUnbanned(BaseChannel channel, User user) {
    }

    public void onUserUnmuted(BaseChannel channel, User user) {
    }
}
