/*
 * Callback contract for message collections, generic over the channel type C, a channel-event
 * context CC and a message-event context MC. Channel deletion and update receive CC. The three
 * message-list events receive MC with the channel. onHugeGapDetected takes no arguments.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.collection.BaseChannelContext;
import com.sendbird.android.collection.BaseMessageContext;
import com.sendbird.android.message.BaseMessage;

import java.util.List;

public interface BaseMessageCollectionHandler<C extends BaseChannel, CC extends BaseChannelContext, MC extends BaseMessageContext> {
    void onChannelDeleted(CC context, String channelUrl);

    void onChannelUpdated(CC context, C channel);

    void onHugeGapDetected();

    void onMessagesAdded(MC context, C channel, List<BaseMessage> messages);

    void onMessagesDeleted(MC context, C channel, List<BaseMessage> messages);

    void onMessagesUpdated(MC context, C channel, List<BaseMessage> messages);
}
