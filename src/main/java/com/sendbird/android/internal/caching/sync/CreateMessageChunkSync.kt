/*
 * Builds a message chunk around a starting timestamp for a group or feed channel and stores it on
 * that channel. run does nothing more when the current chunk already contains startingTs.
 * Otherwise it fetches messages in the next and previous directions through the inherited
 * runInDirection and combines the two into one chunk. That chunk is merged into the current one,
 * or, if the merge fails and the current chunk is older, it replaces it. The channel is upserted
 * into the cache after either change. The lifecycle moves from RUNNING to DONE, or to DISPOSED
 * when an exception is rethrown.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelDataSource
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.mergedOrNew
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.utils.Either

internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit,
) : MessageSync(
    context,
    channelManager,
    channel,
    startingTs,
    prevLoopCountOrTargetTs,
    nextLoopCountOrTargetTs,
    fetchLimit,
) {
    override val tag: String
        get() = this::class.simpleName ?: ""

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(evaluator: BaseSync.RunLoopHandler<MessageSyncResult>) {
        // The handler is stored first, so it is already set when the early DONE return below is
        // taken.
        super.setRunLoopHandler(evaluator)
        val chunk = channel.eitherGroupOrFeed { groupChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.messageChunk}, super: ${groupChannel.isSuper}, startingTs: $startingTs")
            groupChannel.messageChunk
        }

        // The sync is skipped only when a chunk exists and contains startingTs. A null chunk
        // always leads to fetching.
        val isSyncNeeded = chunk == null || !chunk.contains(startingTs)
        if (!isSyncNeeded) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($chunk) and chunk contains the startingTs($startingTs)")
            return changeLifecycle(SyncLifeCycle.DONE)
        }

        var exception: Exception? = null
        changeLifecycle(SyncLifeCycle.RUNNING)
        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
            // Returning on a null chunk still runs the finally block, which marks the sync DONE
            // because no exception was recorded.
            val newChunk = createNewChunk(startingTs) ?: return
            // Try merging the new chunk into the current one; if that fails and the current chunk is older, replace it.
            val mergedWithCurrentChunk = tryMergeWithCurrentChunk(newChunk)

            // Replacement needs both a failed merge and an existing chunk that isOlderThan the new
            // one. When chunk is null, this branch is skipped.
            if (!mergedWithCurrentChunk && chunk?.isOlderThan(newChunk) == true) {
                channel.eitherGroupOrFeed { groupChannel ->
                    Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.messageChunk}")
                    groupChannel.resetMessageChunk(newChunk)
                }
                (channelManager.channelCacheManager as ChannelDataSource).upsertChannel(channel)
            }
        } catch (e: Exception) {
            // Every exception, including non-Sendbird ones, is wrapped in a SendbirdException,
            // which keeps the @Throws contract.
            exception = SendbirdException(e)
        } finally {
            // A failed sync is marked as disposed instead of done.
            if (exception == null) changeLifecycle(SyncLifeCycle.DONE)
        }

        // The finally block has already skipped DONE, so a failed run ends as DISPOSED, never
        // DONE, before the exception is thrown.
        if (exception != null) {
            changeLifecycle(SyncLifeCycle.DISPOSED)
            throw exception!!
        }

        Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
    }

    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        // With the default Long.MAX_VALUE start, the NEXT fetch is skipped, nextChunk stays null
        // and only the PREV direction runs.
        val nextChunk = if (startingTs != Long.MAX_VALUE) {
            runInDirection(MessageSync.Direction.NEXT, startingTs, false)
        } else null
        val prevChunk = runInDirection(MessageSync.Direction.PREV, startingTs, false)

        // The result is nullable, which lets run stop early when mergedOrNew produces no chunk.
        val newChunk = nextChunk.mergedOrNew(prevChunk)
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    private fun tryMergeWithCurrentChunk(chunk: MessageChunk): Boolean {
        // A null result from eitherGroupOrFeed counts as not merged.
        return channel.eitherGroupOrFeed { currentChannel ->
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${currentChannel.messageChunk}, newChunk: $chunk")

            // updateMessageChunk reports whether the new chunk was merged. Only a true result
            // upserts the channel here.
            if (currentChannel.updateMessageChunk(chunk)) {
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${currentChannel.messageChunk}")
                (channelManager.channelCacheManager as ChannelDataSource).upsertChannel(channel)
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * The copy takes the new arguments but carries over createdAt, so it keeps the original sync's
     * creation time.
     */
    override fun copy(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, startingTs: Long, prevLoopCountOrTargetTs: Either<Int, Long>, nextLoopCountOrTargetTs: Either<Int, Long>, fetchLimit: Int): MessageSync {
        return CreateMessageChunkSync(context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit).also {
            it.createdAt.set(createdAt.get())
        }
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
