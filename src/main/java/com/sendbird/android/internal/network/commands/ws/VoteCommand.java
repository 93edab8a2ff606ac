/*
 * Builds the JSON body of a VOTE command, sent with a freshly generated request id. The poll id,
 * channel type value and channel URL become single properties, and the chosen option ids become an
 * array.
 */
package com.sendbird.android.internal.network.commands.ws;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.commands.CommandType;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoteCommand extends SendSBCommand {
    private final JsonObject body;

    public VoteCommand(long pollId, List<Long> votedPollOptionIds, ChannelType channelType, String channelUrl) {
        super(CommandType.VOTE, ConstantsKt.generateRequestId());
        Intrinsics.checkNotNullParameter(votedPollOptionIds, "votedPollOptionIds");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("poll_id", (Number) Long.valueOf(pollId));
        jsonObject.addProperty("channel_type", channelType.getValue());
        jsonObject.addProperty("channel_url", channelUrl);
        JsonArray jsonArray = new JsonArray();
        // Option ids are copied in list order with duplicates kept, so [3, 5] gives option_ids
        // [3,5] and an empty list gives an empty array.
        Iterator it = votedPollOptionIds.iterator();
        while (it.hasNext()) {
            jsonArray.add((Number) Long.valueOf(((Number) it.next()).longValue()));
        }
        jsonObject.add("option_ids", jsonArray);
        this.body = jsonObject;
    }

    @Override
    public JsonObject getBody() {
        return this.body;
    }
}
