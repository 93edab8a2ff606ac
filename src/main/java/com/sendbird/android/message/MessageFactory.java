/*
 * Turns server data and local parameters into concrete message objects. Incoming data arrives
 * either as a JSON payload plus a channel URL or as a received command. Both paths reduce to a
 * type string, which MessageType.Companion.from resolves before the private createMessage picks
 * UserMessage, FileMessage, MultipleFilesMessage or AdminMessage. Missing or unrecognised types
 * are logged and give null. The createPendingMessage and createCopiedPendingMessage overloads
 * build messages from create params or an existing message for a given channel, and
 * createScheduledMessage does the same for scheduled params in a group channel. The factory itself
 * holds no state.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageFactory {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stamps the channel into the payload and then dispatches on its "type" field. The
         * JsonObject is changed in place, so the caller's object gains channel_url and
         * channel_type. A null channelType, or one whose value is null, is written as the group
         * channel type's value.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull JsonObject jsonObject, @NotNull String str, @Nullable ChannelType channelType) {
            String str2;
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(jsonObject, "obj");
            Intrinsics.checkNotNullParameter(str, "channelUrl");
            // Both properties are set before the type is read, so they travel with the rest of the
            // payload into the message constructor.
            jsonObject.addProperty("channel_url", str);
            jsonObject.addProperty("channel_type", (channelType == null || (str2 = channelType.getValue()) == null) ? ChannelType.GROUP.getValue() : str2);
            String type = JsonObjectExtensionsKt.getStringOrNull(jsonObject, "type");
            // Without a type the payload cannot be routed, so it is logged at dev level and
            // dropped.
            if (type == null) {
                Logger.dev("createMessage() with unknown message type : " + jsonObject, new Object[0]);
                return null;
            }
            return createMessage$sendbird_release(sendbirdContext, channelManager, type, jsonObject);
        }

        /**
         * Only a ReceiveSBCommand yields a message; any other Command gives null. The command
         * type's enum name serves as the message type string, and a message built this way is
         * marked SUCCEEDED because it came in as a received command.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull Command command) {
            BaseMessage baseMessage;
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            if (!(command instanceof ReceiveSBCommand)) {
                return null;
            }
            ReceiveSBCommand receiveSBCommand = (ReceiveSBCommand) command;
            BaseMessage createMessage$sendbird_release = createMessage$sendbird_release(sendbirdContext, channelManager, receiveSBCommand.getCommandType().name(), receiveSBCommand.getJson$sendbird_release());
            // The status is set only on a non-null result; both branches return the same value.
            if (createMessage$sendbird_release != null) {
                baseMessage = createMessage$sendbird_release;
                baseMessage.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
            } else {
                baseMessage = createMessage$sendbird_release;
            }
            return baseMessage;
        }

        /**
         * A string that MessageType does not recognise is logged as a discarded command and gives
         * null, so only known types reach the private dispatcher.
         */
        @Nullable
        public final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull String str, @NotNull JsonObject jsonObject) {
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(str, "messageType");
            Intrinsics.checkNotNullParameter(jsonObject, "payload");
            MessageType from = MessageType.Companion.from(str);
            if (from != null) {
                return createMessage(sendbirdContext, channelManager, from, jsonObject);
            }
            Logger.dev("Discard a command: " + str, new Object[0]);
            return null;
        }

        /**
         * Chooses the concrete class by type. For FILE_MESSAGE, a missing
         * is_multiple_files_message flag counts as false. With the flag absent, a files array of
         * size 2 gives MultipleFilesMessage and one of size 1 gives FileMessage. With the flag
         * true and no files array, the result is still MultipleFilesMessage.
         */
        private final BaseMessage createMessage(SendbirdContext sendbirdContext, ChannelManager channelManager, MessageType messageType, JsonObject data) {
            if (messageType == MessageType.USER_MESSAGE) {
                return new UserMessage(sendbirdContext, channelManager, data);
            }
            if (messageType == MessageType.FILE_MESSAGE) {
                JsonArray jsonArrayOrNull = JsonObjectExtensionsKt.getJsonArrayOrNull(data, "files");
                boolean booleanOrDefault = JsonObjectExtensionsKt.getBooleanOrDefault(data, "is_multiple_files_message", false);
                // Two or more attached files also make it a multiple-files message
                if (jsonArrayOrNull != null && jsonArrayOrNull.size() >= 2) {
                    booleanOrDefault = true;
                }
                if (booleanOrDefault) {
                    return (BaseMessage) (BaseFileMessage) new MultipleFilesMessage(sendbirdContext, channelManager, data);
                }
                return (BaseMessage) (BaseFileMessage) new FileMessage(sendbirdContext, channelManager, data);
            } else if (messageType == MessageType.ADMIN_MESSAGE) {
                return new AdminMessage(sendbirdContext, channelManager, data);
            } else {
                // Reached only for a MessageType not handled above; this throws instead of
                // returning null.
                throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Each createPendingMessage overload builds a new message of the matching class straight
         * from its create params and channel, doing nothing beyond the null checks. The params
         * argument is checked under the name "<this>", the receiver name used by Kotlin callers.
         */
        @NotNull
        public final UserMessage createPendingMessage$sendbird_release(@NotNull UserMessageCreateParams userMessageCreateParams, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(userMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new UserMessage(sendbirdContext, channelManager, baseChannel, userMessageCreateParams);
        }

        @NotNull
        public final FileMessage createPendingMessage$sendbird_release(@NotNull FileMessageCreateParams fileMessageCreateParams, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(fileMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new FileMessage(sendbirdContext, channelManager, baseChannel, fileMessageCreateParams);
        }

        @NotNull
        public final MultipleFilesMessage createPendingMessage$sendbird_release(@NotNull MultipleFilesMessageCreateParams multipleFilesMessageCreateParams, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(multipleFilesMessageCreateParams, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "channel");
            return new MultipleFilesMessage(sendbirdContext, channelManager, baseChannel, multipleFilesMessageCreateParams);
        }

        /**
         * Each copied form builds a new message of the same class as the source, for
         * targetChannel. Which fields come from the source is decided by that class's constructor.
         */
        @NotNull
        public final UserMessage createCopiedPendingMessage$sendbird_release(@NotNull UserMessage userMessage, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(userMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new UserMessage(sendbirdContext, channelManager, baseChannel, userMessage);
        }

        @NotNull
        public final FileMessage createCopiedPendingMessage$sendbird_release(@NotNull FileMessage fileMessage, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(fileMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new FileMessage(sendbirdContext, channelManager, baseChannel, fileMessage);
        }

        @NotNull
        public final MultipleFilesMessage createCopiedPendingMessage$sendbird_release(@NotNull MultipleFilesMessage multipleFilesMessage, @NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull BaseChannel baseChannel) {
            Intrinsics.checkNotNullParameter(multipleFilesMessage, "<this>");
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(baseChannel, "targetChannel");
            return new MultipleFilesMessage(sendbirdContext, channelManager, baseChannel, multipleFilesMessage);
        }

        /**
         * Only user and file scheduled params are handled; any other
         * ScheduledBaseMessageCreateParams subtype throws NoWhenBranchMatchedException. The group
         * channel reaches the constructors typed as a BaseChannel.
         */
        @NotNull
        public final BaseMessage createScheduledMessage(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull GroupChannel groupChannel, @NotNull ScheduledBaseMessageCreateParams scheduledBaseMessageCreateParams) {
            BaseMessage baseMessage;
            Intrinsics.checkNotNullParameter(sendbirdContext, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(groupChannel, "channel");
            Intrinsics.checkNotNullParameter(scheduledBaseMessageCreateParams, "params");
            if (scheduledBaseMessageCreateParams instanceof ScheduledUserMessageCreateParams) {
                baseMessage = new UserMessage(sendbirdContext, channelManager, (BaseChannel) groupChannel, (ScheduledUserMessageCreateParams) scheduledBaseMessageCreateParams);
            } else if (scheduledBaseMessageCreateParams instanceof ScheduledFileMessageCreateParams) {
                baseMessage = new FileMessage(sendbirdContext, channelManager, (BaseChannel) groupChannel, (ScheduledFileMessageCreateParams) scheduledBaseMessageCreateParams);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return baseMessage;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Lets Java callers reach the companion's payload form without naming Companion.
     */
    @Nullable
    public static final BaseMessage createMessage$sendbird_release(@NotNull SendbirdContext sendbirdContext, @NotNull ChannelManager channelManager, @NotNull JsonObject jsonObject, @NotNull String str, @Nullable ChannelType channelType) {
        return Companion.createMessage$sendbird_release(sendbirdContext, channelManager, jsonObject, str, channelType);
    }
}
