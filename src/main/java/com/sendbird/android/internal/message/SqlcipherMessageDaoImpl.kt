/*
 * Stores chat messages in an encrypted SQLite table, keeping each message's full serialized form
 * in serialized_data alongside plain columns (channel URL, message and request ids, timestamps,
 * sending and notification status, type, sender, parent, poll) that the queries filter on. Writes
 * go through toContentValues on the writer connection, while builder-based loads run on the reader
 * connection and come back through cursorToEntity. Operations touching several rows wrap their
 * per-row steps in one cipherTransaction on the writer. Unsent copies of a message (pending or
 * failed) are matched by request id and sent copies by message id, and upsert removes the former
 * before inserting or updating the latter.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Mutations and transactions use the writer connection and the builder-based loads pass the reader
 * explicitly; query, delete, insertOrThrow and update come from SqlcipherContentProvider.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase,
) : SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    /**
     * Table every query here targets; createQueryBuilder spells the same name out literally, so
     * both must change together.
     */
    override val tableName = "sendbird_message_table"

    /**
     * Counts every row of every channel by opening a cursor and reading its row count; a null
     * cursor yields 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        return query(
            tableName,
            null,
            null,
            null,
            null,
            null
        )?.use { it.count } ?: 0
    }

    /**
     * Counts one channel's rows, optionally limited to one sending status; a null cursor yields 0.
     */
    override fun countIn(channelUrl: String, status: SendingStatus?): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $status"
        )

        // A null status leaves sending_status out of the selection, so rows of every status in the
        // channel are counted.
        val (selection: String, selectionArgs: Array<String>) =
            if (status == null) {
                "channel_url = ?" to arrayOf(channelUrl)
            } else {
                "channel_url = ? AND sending_status = ?" to arrayOf(channelUrl, status.value)
            }

        return query(
            tableName,
            null,
            selection,
            selectionArgs,
            null,
            null
        )?.use { c ->
            val count = c.count
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
            count
        } ?: 0
    }

    /**
     * Counts stored messages of any sending status whose created_at lies inside the channel's
     * message chunk, both ends inclusive: a chunk of 1000..2000 counts rows at exactly 1000 and
     * 2000. A channel without a chunk returns 0 before any query runs.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        chunk ?: return 0
        val selection = "channel_url = ? AND created_at >= ? AND created_at <= ?"
        val selectionArgs = arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString())
        return query(
            tableName,
            null,
            selection,
            selectionArgs,
            null,
            null
        )?.use { c ->
            val count = c.count
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count")
            count
        } ?: 0
    }

    /**
     * Removes every row of every channel.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete(tableName, null, null)
    }

    /**
     * Deletes one channel's rows and returns (rows deleted, bytes of serialized_data removed).
     * Bytes are summed only when a status is given; with a null status every row of the channel is
     * deleted and the size stays 0.
     */
    private fun deleteAll(channelUrl: String, status: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $status")
        var totalSize = 0L

        val (selection: String, selectionArgs: Array<String>) =
            if (status != null) {
                // Sizes are read before the delete because the rows are gone afterwards; the
                // builder's WHERE matches the same channel and status as the delete's selection.
                val builder = createQueryBuilder(channelUrl, status)
                builder.query(reader, DbSet.MESSAGE_COLUMNS_SERIALIZE, null, null, null, null, null)?.use { c ->
                    if (!c.isAfterLast) c.moveToFirst()
                    while (!c.isAfterLast) {
                        c.getBlob(c.getColumnIndexOrThrow("serialized_data")).let {
                            totalSize += it.size
                        }
                        c.moveToNext()
                    }
                }
                "channel_url = ? AND sending_status = ?" to arrayOf(channelUrl, status.value)
            } else {
                "channel_url = ?" to arrayOf(channelUrl)
            }

        return delete(tableName, selection, selectionArgs) to totalSize
    }

    /**
     * Runs the per-channel delete for each URL inside one writer transaction and adds up both
     * totals: channels returning (3, 1200) and (2, 800) give (5, 2000). An empty list gives (0,
     * 0).
     */
    override fun deleteAll(channelUrls: List<String>, status: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$status")
        var totalDeleted = 0
        var totalSize = 0L
        return writer.cipherTransaction {
            channelUrls.forEach { channelUrl ->
                with(deleteAll(channelUrl, status)) {
                    totalDeleted += first
                    totalSize += second
                }
            }
            totalDeleted to totalSize
        }
    }

    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        // SQLite's VACUUM rebuilds the database file, which shrinks it after large deletes.
        writer.execSQL("VACUUM")
    }

    /**
     * Issues one delete per id inside one transaction; an empty list returns 0 before a
     * transaction is opened, and ids not stored for the channel add 0.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isEmpty()) return 0
        var totalDeleted = 0
        return writer.cipherTransaction {
            for (messageId in messageIds) {
                val deleted: Int =
                    super.delete(
                        tableName,
                        "channel_url = ? AND message_id = ?",
                        arrayOf(channelUrl, messageId.toString())
                    )
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$messageId] affectedRows : $deleted")
                totalDeleted += deleted
            }
            totalDeleted
        }
    }

    /**
     * The comparison is created_at <= ts, so a message created exactly at ts is removed too.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        return delete(
            tableName,
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, ts.toString())
        ).also { affectedRows ->
            Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        }
    }

    /**
     * Writes a message, replacing its unsent copy if there is one. The order matters: the pending
     * or failed row with the same request id is deleted first, so a message that has just been
     * sent doesn't leave its local copy behind; then an insert is tried, and a constraint
     * violation falls back to update, which only overwrites a stored row that is not newer.
     * Returns the insert's row id or, on the fallback path, the value update returns.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]"
        )
        val entry = toContentValues(message)
        return writer.cipherTransaction {
            deleteLocalMessage(channelUrl, message)
            val newId: Long =
                try {
                    super.insertOrThrow(tableName, entry)
                } catch (e: SQLiteConstraintException) {
                    update(channelUrl, message)
                }
            // stored replies of this message get the updated parent copy
            if (newId != -1L && message.hasChildMessages()) updateParentMessageInChildMessages(message.channelUrl, message)
            newId
        }
    }

    /**
     * Rewrites every stored reply whose parent_message_id is this message after applyParentMessage
     * copies the parent into it; each reply goes through update, so its updated_at guard decides
     * whether the row is overwritten.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, message: BaseMessage) {
        Logger.devt(
            PredefinedTag.DB,
            "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${message.messageId}"
        )
        val selection = "channel_url = ? AND parent_message_id = ?"
        val selectionArgs = arrayOf(channelUrl, message.messageId.toString())

        val cursor =
            query(
                tableName,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                selection,
                selectionArgs,
                null
            )
        // Walks the cursor from the first row until past the last; rows cursorToEntity cannot
        // decode are skipped.
        cursor?.use { c ->
            if (!c.isAfterLast) c.moveToFirst()
            while (!c.isAfterLast) {
                cursorToEntity(c)?.also { childMessage ->
                    childMessage.applyParentMessage(message)
                    update(channelUrl, childMessage)
                }
                c.moveToNext()
            }
        }
    }

    /**
     * Deletes each message's unsent copy inside one transaction; the result lines up with messages
     * by position, true where a row was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            messages.map { deleteLocalMessage(channelUrl, it) }
        }
    }

    /**
     * Matches by request_id and excludes SUCCEEDED rows, so only a local pending or failed copy is
     * removed and a sent row sharing the request id is kept. Returns true if at least one row was
     * deleted.
     */
    fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        return delete(
            tableName,
            "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
        ) >= 1
    }

    /**
     * Returns, in input order, the request ids of the messages whose failed rows were actually
     * deleted; messages not failed in memory or not stored as failed are left out.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return writer.cipherTransaction {
            messages.filter { deleteFailedMessage(channel, it) }.map { it.requestId }
        }
    }

    fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        // Both the in-memory status and the stored status must be FAILED; the first check
        // short-circuits, so no delete runs for messages in any other state.
        return message.sendingStatus == SendingStatus.FAILED && delete(
            tableName,
            "channel_url = ? AND request_id = ? AND sending_status = ?",
            arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
        ) >= 1
    }

    /**
     * Returns true only if at least one failed row was deleted, so a channel with none gives
     * false.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        return delete(
            tableName,
            "channel_url = ? AND sending_status = ?",
            arrayOf(channel.url, SendingStatus.FAILED.value)
        ) >= 1
    }

    /**
     * Overwrites the row with the same channel and message id only when its stored updated_at is
     * not later than the incoming one, so an older copy never replaces a newer one: stored 200
     * with incoming 150 matches nothing and returns 0, while incoming 200 or 250 overwrites.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        return super.update(
            tableName,
            toContentValues(message),
            "channel_url = ? AND updated_at <= ? AND message_id = ?",
            arrayOf(
                channelUrl,
                message.updatedAt.toString(),
                message.messageId.toString()
            )
        )
    }

    /**
     * Returns false for an empty list without opening a transaction; otherwise upserts each
     * message in one transaction and returns true, without checking the individual upsert results.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach { upsert(channelUrl, it) }
            true
        }
    }

    /**
     * Sets the given notification status on every sent message created strictly before ts that
     * doesn't already carry it, then rewrites each through update. Returns true once the
     * transaction body finishes.
     */
    override fun updateAllNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus"
        )
        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(
                channelUrl,
                ts,
                messageStatus
            ).forEach { message ->
                message.notificationMessageStatus = messageStatus
                update(channelUrl, message)
            }
            true
        }
    }

    /**
     * Each poll is matched to its message through poll.messageId; missing messages, non-user
     * messages and polls for which applyPoll returns false are skipped, so only changed messages
     * are rewritten.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            for (poll in polls) {
                val message = get(channelUrl, poll.messageId)
                if (message is UserMessage && message.applyPoll(poll)) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    /**
     * The message is upserted even when it has no poll, since the null-safe call only skips
     * applying the event.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId)
            if (message is UserMessage) {
                message.poll?.applyPollUpdateEvent(pollUpdateEvent)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * Same flow as for poll update events, applying a vote event instead.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId)
            if (message is UserMessage) {
                message.poll?.applyPollVoteEvent(pollVoteEvent)
                upsert(channelUrl, message)
            }
        }
    }

    /**
     * Returns the first row matching channel and message id, decoded, or null when the cursor is
     * null, has no rows, or its blob doesn't decode.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        val selection = "channel_url = ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, messageId.toString())
        query(
            tableName,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            selection,
            selectionArgs,
            null
        )?.run {
            use { cursor ->
                if (cursor.isAfterLast) return null
                cursor.moveToFirst()
                return cursorToEntity(cursor)
            }
        }
        return null
    }

    /**
     * Pending messages of one channel, oldest first; the -1 limit makes loadMessages pass no
     * LIMIT.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        val selectionBuilder = createQueryBuilder(channel.url, SendingStatus.PENDING)
        return loadMessages(selectionBuilder, "created_at ASC", -1)
    }

    /**
     * Same as the per-channel load, but a null channel URL leaves the channel condition out so
     * every channel is searched.
     */
    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        val selectionBuilder = createQueryBuilder(null, SendingStatus.PENDING)
        return loadMessages(selectionBuilder, "created_at ASC", -1)
    }

    /**
     * Turns pending messages that can no longer be resent into failed ones and returns those still
     * pending, all in one transaction. A message not registered for auto-resend always becomes
     * failed; a registered one stays pending only while auto-resend is enabled and it is no older
     * than TIME_TO_KEEP_AUTO_RESEND, otherwise it becomes failed and deregistered.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            val pendingMessages = loadAllPendingMessages()
            val currentTimeMillis = System.currentTimeMillis()
            val timeToKeepAutoResend = TIME_TO_KEEP_AUTO_RESEND
            // Each failed clone is passed to upsert, which first deletes the pending row with the
            // same request id, so the pending copy is replaced rather than duplicated; a null
            // clone leaves the row pending.
            pendingMessages.forEach { pendingMessage ->
                if (!pendingMessage.isAutoResendRegistered) {
                    // not registered for auto-resend: store a failed copy with error code 800180
                    BaseMessage.clone(pendingMessage)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        _errorCode = 800180
                    }
                } else {
                    // still within the auto-resend window: leave it pending
                    if (autoResendEnabled && pendingMessage.createdAt >= currentTimeMillis - timeToKeepAutoResend) {
                        // The window boundary is inclusive: for a window of 3000 ms and a current
                        // time of 10000, a message created at 7000 stays pending and one created
                        // at 6999 is failed.
                        return@forEach
                    }
                    BaseMessage.clone(pendingMessage)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        isAutoResendRegistered = false
                    }
                }?.also { upsert(pendingMessage.channelUrl, it) }
            }
            // Reloaded after the writes, so only the messages kept pending above are returned.
            loadAllPendingMessages()
        }
    }

    /**
     * Pending messages across all channels that are flagged for auto-resend, oldest first; the
     * flag condition is joined with AND onto the builder's existing WHERE.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        val builder = createQueryBuilder(null, SendingStatus.PENDING).apply {
            appendWhere(" AND ")
            appendWhere("auto_resend_registered = 1")
        }
        return loadMessages(builder, "created_at ASC", -1)
    }

    /**
     * Failed messages of one channel, oldest first, with no limit.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        val builder = createQueryBuilder(channel.url, SendingStatus.FAILED)
        return loadMessages(builder, "created_at ASC", -1)
    }

    /**
     * Failed messages of every channel, oldest first, with no limit.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        val builder = createQueryBuilder(null, SendingStatus.FAILED)
        return loadMessages(builder, "created_at ASC", -1)
    }

    /**
     * Loads messages from db
     *
     * @param ts timestamp
     * @param channel channel
     * @param params Parameter to determine how the results will be returned
     * @return message list
     */
    override fun loadMessages(
        ts: Long,
        channel: BaseChannel,
        params: MessageListParams
    ): List<BaseMessage> {
        // Assembles the result in ascending created_at order: newer messages are fetched first,
        // then messages at exactly ts and then older ones are each prepended. With ts=100,
        // previousResultSize=2, nextResultSize=2 and sent rows at 90, 95, 100, 105, 110, the newer
        // query gives 105, 110, the equal step adds 100, the older query returns 95, 90 and is
        // reversed, and the list ends as 90, 95, 100, 105, 110.
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")
        val list = mutableListOf<BaseMessage>()
        // A nextResultSize of 0 or less skips the newer side entirely.
        params.nextResultSize.takeIf { it > 0 }?.let { size ->
            val selectionBuilder = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at > $ts")
            }

            val listAfterTs = loadMessages(selectionBuilder, "created_at ASC", size)
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: $size, listSize: ${listAfterTs.size}"
            )
            list += listAfterTs
        }

        // Messages at exactly ts are added when both sides are requested or inclusive is set; this
        // query has no limit and counts toward neither size, so every message sharing ts appears.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val selectionBuilder = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at = $ts")
            }

            val listTs = loadMessages(selectionBuilder, "created_at ASC", -1)
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${listTs.size}"
            )
            list.addAll(0, listTs)
        }

        // Older messages are bounded below by the channel's messageOffsetTimestamp when it is
        // positive, so nothing at or before that offset is returned.
        params.previousResultSize.takeIf { it > 0 }?.let { size ->
            val selectionBuilder = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at < $ts")
                channel.eitherGroupOrFeed { it.messageOffsetTimestamp }?.let { messageOffsetTimestamp ->
                    if (messageOffsetTimestamp > 0) {
                        appendWhere(" AND ")
                        appendWhere("created_at > $messageOffsetTimestamp")
                    }
                }
            }

            // DESC with the limit picks the older messages closest to ts; reversing restores
            // ascending order before they are prepended.
            val listBeforeTs = loadMessages(selectionBuilder, "created_at DESC", size).reversed()
            Logger.devt(
                PredefinedTag.DB,
                ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: $size, listSize: ${listBeforeTs.size}"
            )
            list.addAll(0, listBeforeTs)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${list.size}")
        // reverse flips the assembled list so the newest message comes first.
        return if (params.reverse) list.reversed() else list
    }

    /**
     * Loads messages from db which status is not matched.
     *
     * @param channelUrl channel url
     * @param ts timestamp
     * @param status notification status
     * @return message list
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(channelUrl: String, ts: Long, status: NotificationMessageStatus): List<BaseMessage> {
        // Only SUCCEEDED rows qualify, and no ordering or limit is applied.
        val selectionBuilder = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")
            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            // The status goes in as an escaped string literal, like the other string values
            // appended in these builders.
            appendWhereEscapeString(status.value)
        }

        return loadMessages(selectionBuilder)
    }

    /**
     * Runs the builder's WHERE on the reader connection, selecting the serialized columns; a
     * negative limit passes null so no LIMIT clause is used. Rows that don't decode are dropped,
     * so the result can be shorter than the limit.
     */
    private fun loadMessages(builder: SQLiteQueryBuilder, order: String? = null, limit: Int = -1): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $builder, order: $order, limit: $limit")
        val list = mutableListOf<BaseMessage>()
        val cursor =
            builder.query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                order,
                if (limit >= 0) limit.toString() else null
            )
        cursor?.use { c ->
            if (!c.isAfterLast) c.moveToFirst()
            while (!c.isAfterLast) {
                val message = cursorToEntity(c)
                if (message != null) {
                    list.add(message)
                }
                c.moveToNext()
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${list.size}")
        return list
    }

    /**
     * Every builder starts with the sending_status condition, so each later condition can be
     * joined with a leading AND; a null channel URL leaves the query spanning all channels.
     */
    private fun createQueryBuilder(channelUrl: String?, status: SendingStatus): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"
            appendWhere("sending_status = ")
            appendWhereEscapeString(status.value)
            if (channelUrl != null) {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(channelUrl)
            }
        }
    }

    /**
     * Base for paged loads: only sent messages of the channel, narrowed by the list params.
     */
    private fun createQueryBuilderForSucceeded(channel: BaseChannel, params: MessageListParams): SQLiteQueryBuilder {
        return createQueryBuilder(channel.url, SendingStatus.SUCCEEDED).applyTo(params)
    }

    /**
     * Appends the MessageListParams filters as AND-joined conditions onto the builder's WHERE.
     */
    private fun SQLiteQueryBuilder.applyTo(params: MessageListParams): SQLiteQueryBuilder = apply {
        // ALL adds no type condition; other filters are compared with the message_type value that
        // toContentValues writes.
        params.messageTypeFilter.takeUnless { it == MessageTypeFilter.ALL }?.let { messageTypeFilter ->
            appendWhere(" AND ")
            appendWhere("message_type = ")
            appendWhereEscapeString(messageTypeFilter.value)
        }

        // A null senderUserIds means no sender condition; rows written without a sender hold an
        // empty sender_user_id.
        params.senderUserIds?.let { senderUserIds ->
            appendWhere(" AND ")
            appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${senderUserIds.toQueryString()}")
        }

        // An empty set, or one containing "*", means any custom type, so no condition is added.
        params.refinedCustomTypes.takeIf {
            it.isNotEmpty() && it.contains("*").not()
        }?.let { customTypes ->
            appendWhere(" AND ")
            appendWhere("custom_type IS NOT NULL AND custom_type IN ${customTypes.toList().toQueryString()}")
        }

        // NONE keeps top-level messages only (parent_message_id <= 0); ONLY_REPLY_TO_CHANNEL also
        // keeps replies flagged is_reply_to_channel, wrapped in parentheses so the OR can't escape
        // the preceding AND chain. Other reply types add nothing.
        when (params.replyType) {
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
            }
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }
            else -> {
                // no filter
            }
        }
    }

    /**
     * Decodes a row from its serialized_data blob. The when subject is BaseMessage::class itself,
     * so the branch listing BaseMessage::class is the one taken and
     * BaseMessage.buildFromSerializedData builds the message; the as? cast turns any non-message
     * result into null.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        return when (BaseMessage::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel = BaseChannel.buildFromSerializedData(blob)
                if (channel != null) {
                    val oldestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (oldestTs > 0L) {
                        val latestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val prevSyncDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { it.messageChunk = MessageChunk(oldestTs, latestTs, prevSyncDone) }
                    }
                }
                channel
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> BaseMessage.buildFromSerializedData(blob)
            else -> null
        } as? BaseMessage
    }

    /**
     * Maps a message onto the table's columns. As in cursorToEntity, the when subject is
     * BaseMessage::class, so the message branch fills the values: the plain columns serve the
     * filters above, while serialized_data carries the whole object that cursorToEntity rebuilds.
     */
    override fun toContentValues(content: BaseMessage): ContentValues =
        ContentValues().also { values ->
            when (BaseMessage::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    val channel = content as BaseChannel
                    channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk?.let { chunk ->
                            values.put("synced_range_oldest", chunk.oldestTs)
                            values.put("synced_range_latest", chunk.latestTs)
                            values.put("synced_range_prev_done", chunk.prevSyncDone)
                        }
                    }
                    values.put("serialized_data", channel.serialize())
                    values.put("channel_type", channel.channelType.value)
                }
                UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                    values.put("channel_url", content.channelUrl)
                    values.put("channel_type", content.channelType.value)
                    // message_id and request_id are the two keys used elsewhere: sent rows are
                    // matched by message_id in update and get, unsent copies by request_id in the
                    // delete helpers.
                    values.put("message_id", content.messageId)
                    values.put("request_id", content.requestId)
                    values.put("created_at", content.createdAt)
                    values.put("updated_at", content.updatedAt)
                    values.put("sending_status", content.sendingStatus.value)
                    values.put("notification_message_status", content.notificationMessageStatus.value)
                    values.put("custom_type", content.customType)
                    // A message without a sender is stored with an empty string instead of null.
                    values.put("sender_user_id", content.sender?.userId ?: "")
                    // USER, FILE and ADMIN match the values applyTo filters on; any other message
                    // type gets an empty string, so only the ALL filter returns it.
                    values.put(
                        "message_type",
                        when (content) {
                            is UserMessage -> MessageTypeFilter.USER.value
                            is BaseFileMessage -> MessageTypeFilter.FILE.value
                            is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                    )
                    values.put("parent_message_id", content.parentMessageId)
                    values.put("is_reply_to_channel", content.isReplyToChannel)

                    // poll_id is 0 for non-user messages and for user messages without a poll.
                    if (content is UserMessage) {
                        values.put("poll_id", content.poll?.id ?: 0L)
                    } else {
                        values.put("poll_id", 0)
                    }

                    values.put("serialized_data", content.serialize())
                    // loadAutoResendRegisteredMessages selects rows where this flag reads as 1.
                    values.put("auto_resend_registered", content.isAutoResendRegistered)
                }
                else -> null
            }
        }
}
