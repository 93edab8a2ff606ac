/*
 * Persists session replay metadata in the session_replay_metadata table through IBGDbManager and
 * maps rows back to SessionMetadata. Writes build their values in toContentValues. Reads go
 * through readAll, which calls cursorToMetadata for each row, so the column constants and the
 * partialId widening and narrowing must stay in step. Each public operation runs inside
 * runCatching: writes log a failure and return nothing, and queries log it and return an empty
 * list.
 */
package com.instabug.library.sessionreplay

import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.internal.storage.cache.dbv2.asArgs
import com.instabug.library.internal.storage.cache.dbv2.joinToArgs
import com.instabug.library.internal.storage.cache.dbv2.kDelete
import com.instabug.library.internal.storage.cache.dbv2.kQuery
import com.instabug.library.util.extenstions.getLong
import com.instabug.library.util.extenstions.getOrLogFailure
import com.instabug.library.util.extenstions.getString
import com.instabug.library.util.extenstions.logOnFailure

internal class SessionMetadataStore(
    private val databaseManager: IBGDbManager
) : SessionMetadataRepository {
    private fun toContentValues(metadata: SessionMetadata): IBGContentValues {
        return IBGContentValues().apply {
            put(COL_UUID, metadata.uuid, true)
            put(COL_START_TIME, metadata.startTime, true)
            // partialId is a UInt kept in an Int, so it is stored widened to Long as a UInt. That
            // keeps values above Int.MAX_VALUE positive, and the toUInt() in cursorToMetadata
            // restores the original value.
            put(COL_PARTIAL_ID, metadata.partialId.toUInt().toLong(), true)
            put(COL_STATUS, metadata.status, true)
        }
    }

    override fun updateMetadata(metadata: SessionMetadata) {
        // Only a logged message records a failed insert, so callers get no signal that the row was
        // not stored.
        runCatching { databaseManager.insert(TABLE, null, toContentValues(metadata)) }
            .logOnFailure("Failed to insert SR session metadata")
    }

    override fun getAllSessions(): List<SessionMetadata> =
        runCatching {
            // A null cursor from kQuery gives an empty list through orEmpty, and use closes the
            // cursor after readAll has copied every row.
            databaseManager.kQuery(TABLE)
                ?.use { cursor -> cursor.readAll() }
                .orEmpty()
        }
            .getOrLogFailure(emptyList(), "Failed to query SR sessions")

    override fun getSessionsByIds(vararg statuses: String): List<SessionMetadata> =
        runCatching {
            // Rows are matched on the status column, not on uuid: each vararg value is a status,
            // and a row is returned if its status equals any of them.
            databaseManager.kQuery(
                TABLE,
                whereClause = buildStatusSelection(*statuses)
            )
                ?.use { cursor -> cursor.readAll() }
                .orEmpty()
        }
            .getOrLogFailure(emptyList(), "Failed to query SR sessions metadata by status")

    private fun IBGCursor.readAll(): List<SessionMetadata> {
        val items = mutableListOf<SessionMetadata>()
        // moveToNext runs before each read, so reading starts at the first row and stops when it
        // returns false; a cursor with no rows gives an empty list.
        while (moveToNext()) {
            items.add(cursorToMetadata())
        }
        return items
    }

    override fun updateSessionStatus(uuid: String, status: String) {
        runCatching {
            val values = IBGContentValues().apply {
                put(COL_STATUS, status, true)
            }
            // Only the status column is rewritten, and rows are matched by uuid, so an unknown
            // uuid changes no row and raises no error.
            databaseManager.update(
                TABLE,
                values,
                "$COL_UUID = ?",
                listOf(IBGWhereArg(uuid, true))
            )
        }.logOnFailure("Failed to update SR session metadata status")
    }

    override fun deleteSession(uuid: String) {
        runCatching {
            databaseManager.kDelete(
                TABLE,
                "$COL_UUID = ?",
                listOf(IBGWhereArg(uuid, true))
            )
        }.logOnFailure("Failed to delete SR session metadata")
    }

    /**
     * Argument order must follow the SessionMetadata constructor. For partial_id, a stored
     * 4294967295 becomes 4294967295u through toUInt and then -1 through toInt, which is the Int
     * that was written.
     */
    private fun IBGCursor.cursorToMetadata(): SessionMetadata {
        return SessionMetadata(
            getString(COL_UUID),
            getLong(COL_START_TIME),
            getLong(COL_PARTIAL_ID).toUInt().toInt(),
            getString(COL_STATUS),
            null
        )
    }

    private fun buildStatusSelection(vararg statuses: String): Pair<String, List<IBGWhereArg>> {
        val list = statuses.toList()
        // The IN clause text and the where-arg list are built from the same list, so the count and
        // order of the statuses line up in both.
        return "$COL_STATUS IN ${list.joinToArgs()}" to list.asArgs()
    }

    companion object {
        private const val TABLE = "session_replay_metadata"

        private const val COL_UUID = "suuid"
        private const val COL_START_TIME = "start_time"
        private const val COL_PARTIAL_ID = "partial_id"
        private const val COL_STATUS = "status"
    }
}
