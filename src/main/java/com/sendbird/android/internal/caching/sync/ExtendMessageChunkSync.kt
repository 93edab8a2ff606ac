/*
 * Extends a group or feed channel's existing message chunk outward by running the base MessageSync
 * loop forward from the chunk's latest timestamp, then backward from its oldest, bounded by the
 * loop counts or target timestamps given. The creation timestamp passed to the base class is fixed
 * at -1. run holds this instance's monitor for its whole body, registers the handler and moves the
 * lifecycle to RUNNING, DONE or DISPOSED depending on the outcome. copy rebuilds an instance with
 * the given settings and carries over this one's creation time.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

/**
 * Syncs the MessageChunk so that it can load messages between MessageChunk.oldestTs and MessageChunk.latestTs.
 * See @MessageSync for more details.
 * @property [prevLoopCountOrTargetTs] prevLoopCount for message sync
 * @property [nextLoopCountOrTargetTs] nextLoopCount for message sync
 */
internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context,
    channelManager,
    channel,
    -1,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit
) {
    /**
     * Falls back to an empty string when the class has no simple name, so tag is never null.
     */
    override val tag: String
        get() = this::class.simpleName ?: ""

    @Throws(SendbirdException::class)
    override fun run(handler: RunLoopHandler<MessageSyncResult>) {
        // Locks on this instance, so overlapping run calls on the same object execute one after
        // another, including their lifecycle changes.
        synchronized(this) {
            setRunLoopHandler(handler)
            // The chunk is read, and RUNNING is set, only inside the eitherGroupOrFeed block, so
            // both depend on that block being invoked for this channel.
            val messageChunk: MessageChunk? = channel.eitherGroupOrFeed { groupChannel ->
                Logger.devt(
                    PredefinedTag.MESSAGE_SYNC,
                    "MessageChunkExtendSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}"
                )
                changeLifecycle(SyncLifeCycle.RUNNING)
                groupChannel.messageChunk
            }

            var exception: SendbirdException? = null
            // With no chunk there is no range to extend, so the sync ends as DISPOSED without
            // fetching anything.
            if (messageChunk == null) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist")
                changeLifecycle(SyncLifeCycle.DISPOSED)
                return
            } else {
                try {
                    Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $messageChunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
                    // NEXT runs before PREV, so an exception while extending forward skips the
                    // backward extension entirely.
                    runInDirection(Direction.NEXT, messageChunk.latestTs)
                    runInDirection(Direction.PREV, messageChunk.oldestTs)
                } catch (e: Exception) {
                    // An ordinary Exception is wrapped and rethrown only after the lifecycle
                    // becomes DISPOSED below, while other Throwables mark the sync DONE and
                    // propagate unchanged.
                    exception = SendbirdException(e)
                } catch (t: Throwable) {
                    changeLifecycle(SyncLifeCycle.DONE)
                    throw t
                }
            }

            // Rethrows the wrapped exception after marking the sync DISPOSED, so the DONE
            // transition below is reached only when both directions finished.
            exception?.also {
                changeLifecycle(SyncLifeCycle.DISPOSED)
                throw it
            }

            // Reached only after both directions complete without error; the final log re-reads
            // the channel's chunk to show its state after extension.
            changeLifecycle(SyncLifeCycle.DONE)
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}"
            )
        }
    }

    /**
     * The createdAtTs argument is not passed on; the new instance takes its creation time from
     * this instance instead.
     */
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        createdAtTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync {
        return ExtendMessageChunkSync(
            context,
            channelManager,
            channel,
            prevLoopCountOrTargetTs,
            nextLoopCountOrTargetTs,
            fetchLimit
        ).also {
            // Copies this instance's creation time into the new object, so the copy reports the
            // same createdAt as the source.
            it.createdAt.set(this.createdAt.get())
        }
    }

    override fun toString(): String {
        return "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
