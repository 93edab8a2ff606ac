/*
 * Sends the file messages of each channel one at a time. enqueue adds an Item to that channel's
 * queue and calls sendFileMessageWithOrder, which takes the head item only when its command is set
 * and no send for that channel is in flight. The send goes through the channel manager's request
 * queue, optionally with a fallback that posts the message through the HTTP request queue and
 * blocks for the reply. When a result arrives, the item's handler runs, the channel's in-flight
 * flag is cleared and the next head is tried. A head whose command is still null holds back every
 * item behind it until enqueue, a finished send or a direct sendFileMessageWithOrder call runs
 * again.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.SendingStatus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

/**
 * Sends the file messages of each channel one at a time, in the order they were enqueued.
 * A queued item is sent only once its command is ready (i.e. its file upload has completed).
 */
internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {

    /**
     * Per-channel FIFO keyed by the channel object itself, so BaseChannel equality decides which
     * queue an item joins; each queue is also locked on itself for add, remove and peek.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> =
        ConcurrentHashMap()
    /**
     * True while a send for that channel is in flight; absent or false lets
     * sendFileMessageWithOrder take the head.
     */
    private val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    /**
     * A null command means the item is not ready to send; it is a var so it can be filled in
     * later. The handler receives the result and whether it came from the fallback API.
     */
    internal data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (
            Either<BaseFileMessage, SendbirdException>,
            Boolean
        ) -> Unit
    ) {
        // Shows only the request id of the message, not the message or the handler.
        override fun toString() =
            "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
    }

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // The ConcurrentMap getOrPut uses putIfAbsent, so concurrent first enqueues for one
        // channel end up sharing one queue.
        val queue = sendingFileMessagesMap.getOrPut(channel) {
            ConcurrentLinkedQueue()
        }
        synchronized(queue) {
            queue.add(item)
        }

        // Tries to send at once; if the head is not ready or a send is in flight, this returns
        // without sending.
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        sendingFileMessagesMap[channel]?.let {
            synchronized(it) {
                // Matches by data-class equality over all four fields, handler included. An item
                // already taken for sending is no longer in the queue, so removing it then has no
                // effect.
                it.remove(item)
            }
        }
    }

    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // One lock for all channels makes the flag check-and-set atomic; the monitor is reentrant,
        // so the recursive call at the end can run even if the callback fires inside this block.
        synchronized(this) {
            if (isSendingFileMessageMap[channel] != true) {
                isSendingFileMessageMap[channel] = true

                val queue = sendingFileMessagesMap[channel] ?: run {
                    Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                    return
                }

                val peeked = synchronized(queue) {
                    val peeked = queue.peek()
                    Logger.dev(
                        "sendFileMessageWithOrder: peeked: $peeked, ${
                            peeked?.let {
                                "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}"
                            }
                        }"
                    )
                    // Strict order: a ready item behind an unready head still waits. Clearing the
                    // flag lets a later call retry.
                    if (peeked == null || peeked.command == null) {
                        // file message upload is in progress
                        Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                        isSendingFileMessageMap[channel] = false

                        return
                    }
                    // Removed before sending so the next attempt sees the following item.
                    queue.remove(peeked)
                    return@synchronized peeked
                }

                peeked.command?.let { command ->
                    sendFileMessage(channel, command, peeked) { result, fromApi ->
                        Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")
                        peeked.handler(result, fromApi)
                        // Cleared only after the item's handler returns, so the next send starts
                        // after it.
                        isSendingFileMessageMap[channel] = false
                        sendFileMessageWithOrder(channel) // send next command
                    }
                }
            } else {
                Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            }
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit,
    ) {
        val fallbackApiHandler = if (item.useFallbackApi) {
            // Read once here rather than inside the lambda that runs later.
            val isOpenChannel = item.pendingMessage.isOpenChannel()
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(
                    command.toSendFileMessageRequest(
                        isOpenChannel = isOpenChannel,
                        sender = context.currentUser
                    )
                )
            }
        } else {
            null
        }
        // Assigned even when null, which clears any handler left on the command from an earlier
        // use.
        command.fallbackApiHandler = fallbackApiHandler

        channelManager.requestQueue.send(
            shouldBatchRequest = true,
            command = command,
            handler = object : ResponseHandler {
                override fun onResult(result: Response<*>) {
                    when (result) {
                        is Response.Success<*> -> {
                            // Only a ReceivedNewMessageCommand is treated as a reply;
                            // handleNewMessageSent turns it into the sent message and may throw
                            // SendbirdException, which is caught below.
                            if (result.value is ReceivedNewMessageCommand) {
                                try {
                                    val newMessage = channelManager.handleNewMessageSent<BaseFileMessage>(result.value, channel)

                                    val commandResult = Response.Success(newMessage)
                                    val envelope = result.value as ReceiveSBCommand
                                    Logger.dev("send command result: $commandResult, fromFallbackApi: ${envelope.fromFallbackApi}")
                                    // Marked SUCCEEDED before the callback so the handler sees the
                                    // final status.
                                    newMessage.sendingStatus = SendingStatus.SUCCEEDED
                                    onFinished(
                                        Either.Left(newMessage),
                                        envelope.fromFallbackApi,
                                    )
                                } catch (e: SendbirdException) {
                                    val commandResult = Response.Failure(e)
                                    val envelope = result.value as ReceiveSBCommand
                                    Logger.dev("send command result: $commandResult, fromFallbackApi: ${envelope.fromFallbackApi}")
                                    onFinished(Either.Right(commandResult.e), envelope.fromFallbackApi)
                                }
                            } else {
                                // Any other success payload is reported as malformed data and
                                // counted as not coming from the fallback API.
                                val s = "Failed to parse response in sendMessage(). " +
                                        "sendCommand=${command.payload}, received=${result.value}"
                                val e = SendbirdMalformedDataException(s)
                                Logger.w(e.message)
                                val commandResult = Response.Failure(e)
                                Logger.dev("send command result: $commandResult, fromFallbackApi: false")
                                onFinished(Either.Right(commandResult.e), false)
                            }
                        }

                        is Response.Failure<*> -> {
                            Logger.dev("send command result: $result, fromFallbackApi: ${result.fromFallbackApi}")
                            // A failure carries its own fromFallbackApi flag, which is passed
                            // through unchanged.
                            onFinished(Either.Right(result.e), result.fromFallbackApi)
                        }
                    }
                }
            }
        )
    }

    /**
     * Runs on the thread that calls the fallback and blocks on get() until the HTTP reply arrives.
     * Success JSON is rewrapped as a command flagged fromFallbackApi = true; a failure rethrows
     * its exception.
     */
    private fun sendFileMessageApiBlocking(request: SendFileMessageRequest): ReceivedFileMessageCommand {
        val result = try {
            context.requestQueue.send(
                request = request,
                requestId = request.requestId
            ).get()
        } catch (e: Exception) {
            // Any exception from sending or waiting, including interruption, surfaces as a
            // SendbirdException.
            throw SendbirdException(e)
        }

        return when (result) {
            is Response.Success -> ReceivedFileMessageCommand(
                json = result.value.toString(),
                fromFallbackApi = true
            )

            is Response.Failure -> throw result.e
        }
    }
}
