/*
 * Uploads stored session replay data in two stages per session, logs first and then screenshots,
 * and deletes local data as each stage succeeds. start queues syncPendingSessions on the CORE job.
 * It loads metadata in either ready status, pairs each entry with its directory, and fires the
 * logs request and then the screenshots request for that session. Status strings drive the stages:
 * READY_FOR_SYNC sends logs and moves to READY_FOR_SCREENSHOTS_SYNC, which sends screenshots and
 * ends in deletion. The rate limiter gates only the logs request, and a successful logs upload
 * resets it.
 */
package com.instabug.library.sessionreplay

import com.instabug.library.InstabugNetworkJob
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.limitation.RateLimitedFeature
import com.instabug.library.networkv2.limitation.RateLimiter
import com.instabug.library.networkv2.request.Endpoints
import com.instabug.library.networkv2.request.Request
import com.instabug.library.sessionreplay.configurations.ScreenshotConfigurations
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.extenstions.logDebug
import com.instabug.library.util.extenstions.logError

internal class SessionReplaySyncJob(
    private val networkManager: INetworkManager,
    private val metadataHandler: SessionMetadataRepository,
    private val filesDirectory: SessionReplayTask,
    private val configurations: ScreenshotConfigurations,
    private val rateLimiter: RateLimiter =
        RateLimiter.Factory.getInstance(RateLimitedFeature.SESSION_REPLAY) { session: SRSessionMetadata ->
            filesDirectory.submit(SessionFilesDeleter(session.uuid))
            metadataHandler.deleteSession(session.uuid)
        }
) : InstabugNetworkJob() {

    override fun start() {
        enqueueJob("CORE") {
            syncPendingSessions()
        }
    }

    /**
     * execute those steps
     *  - find all sessions ready for logs or screenshots sync
     *  - for each session if logs are synced -> update status to ready_for_screenshots_sync & delete the logs file
     *  - for each session if screenshots are synced -> delete files & metadata
     *
     */
    private fun syncPendingSessions() {
        // When sync is disabled, the chain stops at null and nothing is read or sent.
        metadataHandler.takeIf {
            configurations.isSyncEnabled()
        }?.getSessionsByIds(
            "READY_FOR_SYNC",
            "READY_FOR_SCREENSHOTS_SYNC"
        )?.asSequence()
            ?.mapNotNull { metadata -> toCompositeSession(metadata) }
            ?.onEach { session -> fireLogsRequest(session) }
            ?.forEach { session -> fireScreenshotsRequest(session) }
    }

    private fun toCompositeSession(metadata: SRSessionMetadata): Pair<SRSessionMetadata, SessionDirectory>? {
        // Blocks until the directory task returns. Any exception turns this session into null, so
        // it is skipped until a later run.
        return runCatching {
            val files =
                filesDirectory.submit(
                    SessionDirectoryOperation(metadata.uuid)
                ).get()
            // A session with no directory, or with neither file present, is removed outright
            // instead of being synced.
            if (files == null || (!files.logsCpFile.exists() && !files.screenshotsCpFile.exists())) {
                deleteEmptySession(metadata)
                return@runCatching null
            }

            Pair(metadata, files)
        }.getOrNull()
    }

    private fun deleteEmptySession(session: SRSessionMetadata) {
        "No logs or screenshots found for session ${session.uuid}, deleting...".logDebug()
        metadataHandler.deleteSession(session.uuid)
        filesDirectory.submit(SessionFilesDeleter(session.uuid))
    }

    private fun fireLogsRequest(session: Pair<SRSessionMetadata, SessionDirectory>) {
        // consume this item if it is rate limited
        if (rateLimiter.applyIfPossible(session.first)) return

        val (metadata, files) = session

        // A rate-limited session returns above and skips only this step, and
        // fireScreenshotsRequest still runs for it. Sessions already in the screenshots stage also
        // skip the logs upload here.
        if (metadata.status != "READY_FOR_SYNC") return

        // Without a logs file, the session moves straight to the screenshots stage.
        if (!files.logsCpFile.exists()) {
            deleteScreenshotsFile(metadata, files)
            return
        }

        val logsSyncCallback = LogsRequestCallbacks(metadata, this@SessionReplaySyncJob, files)
        val request = SessionUploadRequestFactory.buildUploadRequest(
            session,
            { dir: SessionDirectory -> dir.logsCpFile },
            Endpoints.SESSION_LOGS
        )

        // A null request sends nothing and leaves the status at READY_FOR_SYNC, so a later run
        // picks the session up again.
        request?.let { networkManager.doRequestOnSameThread(2, it, logsSyncCallback) }
    }

    private fun fireScreenshotsRequest(session: Pair<SRSessionMetadata, SessionDirectory>) {
        val (metadata, files) = session

        if (metadata.status != "READY_FOR_SCREENSHOTS_SYNC") return

        // With no screenshots file left to send, the session is marked synced and removed.
        if (!files.screenshotsCpFile.exists()) {
            deleteSessionDirectory(metadata, files)
            return
        }

        val screenshotsSyncCallback =
            ScreenshotsRequestCallbacks(metadata, this@SessionReplaySyncJob, files)
        val request = SessionUploadRequestFactory.buildUploadRequest(
            session,
            { dir: SessionDirectory -> dir.screenshotsCpFile },
            Endpoints.SESSION_SCREENSHOTS
        )

        request?.let { networkManager.doRequestOnSameThread(2, it, screenshotsSyncCallback) }
    }

    class ScreenshotsRequestCallbacks(
        private val metadata: SRSessionMetadata,
        private val parent: SessionReplaySyncJob,
        private val files: SessionDirectory
    ) : Request.Callbacks<RequestResponse?, Throwable?> {
        override fun onSucceeded(result: RequestResponse?) {
            "Replay screenshots for session ${metadata.uuid} sent successfully".logDebug()
            parent.deleteSessionDirectory(metadata, files)
            "Replay dir & metadata for session ${metadata.uuid} deleted".logDebug()
        }

        override fun onFailed(error: Throwable?) {
            "Failed to send replay screenshots for session ${metadata.uuid}".logError(error)
        }
    }

    class LogsRequestCallbacks(
        private val metadata: SRSessionMetadata,
        private val parent: SessionReplaySyncJob,
        private val files: SessionDirectory
    ) : Request.Callbacks<RequestResponse?, Throwable?> {
        override fun onSucceeded(result: RequestResponse?) {
            "Replay logs for session ${metadata.uuid} sent successfully".logDebug()
            // Moves the session to the screenshots stage, then resets the limiter and records the
            // sync time in milliseconds.
            parent.deleteScreenshotsFile(metadata, files)
            "Replay logs file for session ${metadata.uuid} deleted".logDebug()
            parent.rateLimiter.reset()
            parent.configurations.setLastSyncTime(TimeUtils.currentTimeMillis())
        }

        override fun onFailed(error: Throwable?) {
            // The error is logged when it is null or the limiter does not handle it. An error the
            // limiter handles returns without logging.
            val handled = error?.let {
                parent.rateLimiter.inspect(
                    it,
                    metadata
                )
            } ?: false
            if (handled) return
            "Failed to send replay logs for session ${metadata.uuid}".logError(error)
        }
    }

    /**
     * The responsibility of this function is to only set status to READY_FOR_SCREENSHOTS_SYNC & delete logs file
     */
    private fun deleteScreenshotsFile(
        metadata: SRSessionMetadata,
        files: SessionDirectory
    ) {
        // The status is persisted so that a later run picks the session up in the screenshots
        // stage. The in-memory copy is updated too, so the current pass sees the change.
        metadataHandler.updateSessionStatus(
            metadata.uuid,
            "READY_FOR_SCREENSHOTS_SYNC"
        )
        // updating status in the memory object
        metadata.status = "READY_FOR_SCREENSHOTS_SYNC"

        // deleting corresponding file
        files.logsCpFile.also {
            if (it.exists()) it.delete()
        }
    }

    /**
     * This function marks the session as synced, then cleans up files & metadata
     */
    private fun deleteSessionDirectory(
        metadata: SRSessionMetadata,
        files: SessionDirectory
    ) {
        metadataHandler.updateSessionStatus(
            metadata.uuid,
            "SYNCED"
        )
        // removing corresponding file
        files.deleteFilesDirectory()
        // Metadata is deleted after the files call, once the status has been set to SYNCED.
        metadataHandler.deleteSession(metadata.uuid)
    }
}
