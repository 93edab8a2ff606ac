/*
 * Gives feed-channel handlers empty default bodies for the BaseChannelHandler events, so a
 * subclass overrides only the events it uses. Each body only checks its arguments for null and
 * does nothing else, so a null argument still throws even though nothing is handled.
 * onReadStatusUpdated is declared without @Override and takes a FeedChannel rather than a
 * BaseChannel.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class FeedChannelHandler extends BaseChannelHandler {
    public FeedChannelHandler() {
        // Passes null as the single argument of the BaseChannelHandler constructor.
        super(null);
    }

    @Override
    public void onChannelFrozen(BaseChannel channel) {
        // A subclass that calls super with a null channel gets an exception from this check.
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    @Override
    public void onChannelUnfrozen(BaseChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    @Override
    public void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaCounterMap, "metaCounterMap");
    }

    @Override
    public void onMetaCountersDeleted(BaseChannel channel, List<String> keys) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(keys, "keys");
    }

    @Override
    public void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaCounterMap, "metaCounterMap");
    }

    @Override
    public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaDataMap, "metaDataMap");
    }

    @Override
    public void onMetaDataDeleted(BaseChannel channel, List<String> keys) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(keys, "keys");
    }

    @Override
    public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaDataMap, "metaDataMap");
    }

    @Override
    public void onOperatorUpdated(BaseChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    @Override
    public void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(reactionEvent, "reactionEvent");
    }

    /**
     * Takes the narrower FeedChannel type, so a caller must hold a FeedChannel to invoke it. Like
     * the others, it only checks for null.
     */
    public void onReadStatusUpdated(FeedChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    @Override
    public void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    @Override
    public void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override
    public void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override
    public void onUserUnbanned(BaseChannel channel, User user) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
    }

    @Override
    public void onUserUnmuted(BaseChannel channel, User user) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
    }

}
