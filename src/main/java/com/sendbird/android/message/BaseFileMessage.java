/*
 * Base for messages that carry files, adding no state of its own: every constructor passes its
 * arguments straight to the matching BaseMessage constructor. A message can be built from a JSON
 * payload, from a channel, URL, timestamp, sender and sending status, or from those plus a parent
 * message. Each of these three forms is private and has a public twin that adds an ignored
 * DefaultConstructorMarker, so subclasses declared elsewhere can only chain to the public forms.
 * Subclasses must implement copy$sendbird_release, whose result is typed only as BaseFileMessage.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseFileMessage extends BaseMessage {
    /**
     * Builds the message from a server payload; any parsing of the JSON happens in BaseMessage,
     * not here.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject json) {
        super(sendbirdContext, channelManager, json);
    }

    /**
     * Builds a message from values known locally, with the channel, timestamp, sender and status
     * supplied by the caller rather than read from JSON.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext,
                            ChannelManager channelManager,
                            BaseChannel channel,
                            String channelUrl,
                            long messageTs,
                            Sender sender,
                            SendingStatus sendingStatus) {
        super(sendbirdContext, channelManager, channel, channelUrl, messageTs, sender, sendingStatus);
    }

    /**
     * Same as the form above, but also hands parentMessage on to BaseMessage.
     */
    private BaseFileMessage(SendbirdContext sendbirdContext,
                            ChannelManager channelManager,
                            BaseChannel channel,
                            String channelUrl,
                            long messageTs,
                            Sender sender,
                            SendingStatus sendingStatus,
                            BaseMessage parentMessage) {
        super(sendbirdContext, channelManager, channel, channelUrl, messageTs, sender, sendingStatus, parentMessage);
    }

    /**
     * Public forms take a DefaultConstructorMarker only so their signatures differ from the private ones;
     * the marker is ignored and callers may pass null.
     */
    public BaseFileMessage(SendbirdContext sendbirdContext,
                           ChannelManager channelManager,
                           BaseChannel channel,
                           String channelUrl,
                           long messageTs,
                           Sender sender,
                           SendingStatus sendingStatus,
                           BaseMessage parentMessage,
                           DefaultConstructorMarker $constructor_marker) {
        this(sendbirdContext, channelManager, channel, channelUrl, messageTs, sender, sendingStatus, parentMessage);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext,
                           ChannelManager channelManager,
                           BaseChannel channel,
                           String channelUrl,
                           long messageTs,
                           Sender sender,
                           SendingStatus sendingStatus,
                           DefaultConstructorMarker $constructor_marker) {
        this(sendbirdContext, channelManager, channel, channelUrl, messageTs, sender, sendingStatus);
    }

    public BaseFileMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, JsonObject json,
                           DefaultConstructorMarker $constructor_marker) {
        this(sendbirdContext, channelManager, json);
    }

    /**
     * Each concrete subclass supplies its own result here; callers receive it only as the base
     * file type.
     */
    public abstract BaseFileMessage copy$sendbird_release();
}
