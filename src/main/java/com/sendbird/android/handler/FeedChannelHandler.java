package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import runtime.NullChecks;

public abstract class FeedChannelHandler extends BaseChannelHandler {
    /**
     * Passes null to the base constructor.
     */
    public FeedChannelHandler() {
        super(null);
    }

    /**
     * Every override below is an empty no-op that only null-checks its arguments, so subclasses
     * override just the events they care about.
     */
    @Override
    public void onChannelFrozen(BaseChannel channel) {
        NullChecks.checkParameter(channel, "channel");
    }

    @Override
    public void onChannelUnfrozen(BaseChannel channel) {
        NullChecks.checkParameter(channel, "channel");
    }

    /**
     * Meta counter and meta data callbacks are ignored by default; the maps and key lists are
     * still checked for null.
     */
    @Override
    public void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(metaCounterMap, "metaCounterMap");
    }

    @Override
    public void onMetaCountersDeleted(BaseChannel channel, List<String> keys) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(keys, "keys");
    }

    @Override
    public void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounterMap) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(metaCounterMap, "metaCounterMap");
    }

    @Override
    public void onMetaDataCreated(BaseChannel channel, Map<String, String> metaDataMap) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(metaDataMap, "metaDataMap");
    }

    @Override
    public void onMetaDataDeleted(BaseChannel channel, List<String> keys) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(keys, "keys");
    }

    @Override
    public void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaDataMap) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(metaDataMap, "metaDataMap");
    }

    @Override
    public void onOperatorUpdated(BaseChannel channel) {
        NullChecks.checkParameter(channel, "channel");
    }

    /**
     * Reaction and thread-info updates are ignored unless overridden.
     */
    @Override
    public void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(reactionEvent, "reactionEvent");
    }

    /**
     * Not an override: this read-status callback takes FeedChannel rather than BaseChannel and
     * exists only on this class.
     */
    public void onReadStatusUpdated(FeedChannel channel) {
        NullChecks.checkParameter(channel, "channel");
    }

    @Override
    public void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    /**
     * Ban, mute and their reversals are ignored by default, though null arguments are still
     * rejected.
     */
    @Override
    public void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(restrictedUser, "restrictedUser");
    }

    @Override
    public void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(restrictedUser, "restrictedUser");
    }

    @Override
    public void onUserUnbanned(BaseChannel channel, User user) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(user, "user");
    }

    @Override
    public void onUserUnmuted(BaseChannel channel, User user) {
        NullChecks.checkParameter(channel, "channel");
        NullChecks.checkParameter(user, "user");
    }

}
