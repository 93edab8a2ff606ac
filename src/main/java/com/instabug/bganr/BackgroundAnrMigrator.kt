/*
 * Turns crash sessions cached by earlier runs into ANR incidents by matching each session's
 * baseline trace against exit infos from the system. migrate lists the old session directories and
 * reads a start time for each. Sessions with no start time have their trace renamed to
 * "trace-mig.txt"; the rest are validated newest first. Validation renames the trace to
 * "trace-vld.txt" when an incident matches and to "trace-mig.txt" otherwise. createAnrIncident
 * then reads the validated file, builds and caches an AnrModel, and renames the file to
 * "trace-mig.txt".
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.AnrModel
import com.instabug.bganr.SessionTimeInfo.InvalidSession
import com.instabug.bganr.SessionTimeInfo.MigratableSession
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.ExitInfoValidator
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.getOldSpanDir
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.FileOutputStream
import java.io.ObjectInputStream

/**
 * Whether a matched incident becomes a model depends on configurationsProvider: background
 * incidents need isEnabled, and foreground incidents need isAnrAvailable.
 */
internal class BackgroundAnrMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: SpansCacheDirectory,
    private val configurationsProvider: BgAnrConfigurationProvider
) : BgAnrEngineContract {

    /**
     * migratedSessions always lists every old session directory name, even when migration throws.
     * On failure, models and crash timestamps are empty and the error is reported through
     * getOrReportError.
     */
    override fun migrate(ctx: Context): MigrationResult {
        val sessions = crashesCacheDir.getOldSessionsDirectories()

        return runCatching {
            // Cutoff for the exit infos a session may claim. It starts at Long.MAX_VALUE so the
            // newest session accepts any info, and each validated session then lowers it to its
            // own start time. With sessions starting at 300 and 100, session 300 looks at infos
            // below MAX_VALUE and session 100 at infos below 300. This works because the sequence
            // after sorting is lazy, so each element's update runs before the next element is
            // validated.
            var totalDuration = Long.MAX_VALUE

            // Gathers infoTimeStamp from every validated session that has one, which happens once
            // an incident was matched, whether or not a model is built later.
            val processedCrashedTimeStamps = mutableListOf<Long>()

            // Sessions are processed newest first; each one only considers exit infos recorded before the next session started.
            val models = sessions.asSequence()
                .map(::toDirAndStartTime)
                .onEach(::markAsMigratedIfNoStartTime)
                .filterNot { (_, startTime) -> startTime == null }
                .sortedByDescending { it.second }
                .onEach { (dir, _) -> logVerbose("ANRs-V2 -> Processing session ${dir.name}") }
                .map { dirAndStartTime -> validateSession(ctx, dirAndStartTime, totalDuration) }
                .onEach { result -> totalDuration = result.startTime }
                .onEach { it.infoTimeStamp?.let(processedCrashedTimeStamps::add) }
                .filterIsInstance<MigratableSession>()
                .mapNotNull { result -> createAnrIncident(ctx, result) }
                .toList()

            MigrationResult(
                models = models,
                migratedSessions = sessions.map(File::getName),
                crashesTimeStamps = processedCrashedTimeStamps
            )
        }.getOrReportError(
            MigrationResult(
                models = emptyList(),
                migratedSessions = sessions.map(File::getName),
                crashesTimeStamps = emptyList()
            ),
            "Failed to migrate Background ANRs",
            false
        )
    }

    /**
     * Takes the name of the session start-time file and strips "-sst" to parse the rest as a Long,
     * so "1700-sst" gives 1700. A missing file or a non-numeric name gives null, and an exception
     * is reported and also falls back to null.
     */
    private fun toDirAndStartTime(file: File): Pair<File, Long?> = runCatching {
        val startTime = CrashesCacheDir.getSessionStartTimeFile(file)?.name
            ?.removeSuffix("-sst")
            ?.toLongOrNull()
        file to startTime
    }.getOrReportError(
        fallback = file to null,
        message = "ANRs-V2 -> Couldn't extract session start time"
    )

    /**
     * The current snapshot file is preferred over the old one; null means neither exists.
     */
    private fun findSnapshotFile(directory: File): File? {
        val snapshotFile = StateSnapshotCaptor.getSnapshotFile(directory)
        if (snapshotFile.exists()) return snapshotFile

        val oldSnapshotFile = StateSnapshotCaptor.getOldSnapshotFile(directory)
        if (oldSnapshotFile.exists()) return oldSnapshotFile

        return null
    }

    /**
     * Only timeless sessions are touched. Without a start time they cannot be ordered or matched,
     * so their baseline trace is renamed to the migrated name.
     */
    private fun markAsMigratedIfNoStartTime(pair: Pair<File, Long?>) {
        runCatching {
            val (crashDir, startTime) = pair

            if (startTime != null) return

            BgAnrFileCacheDirectory.getBaselineTraceFile(crashDir)?.rename("trace-mig.txt")

            logVerbose("ANRs-V2 -> Session ${crashDir.name} marked as migrated (no start time available)")
        }.runOrReportError("ANRs-V2 -> Couldn't mark timeless session as migrated")
    }

    /**
     * Validates a single session.
     *
     * This function:
     * * Finds the baseline trace file.
     * * Picks the last exit info recorded before [startTime] and validates it.
     * * Marks the trace file as validated when an incident is detected, or as migrated otherwise.
     *
     * Return: A [MigratableSession] when an incident is detected, otherwise an [InvalidSession].
     */
    private fun validateSession(context: Context, pair: Pair<File, Long?>, startTime: Long): SessionTimeInfo {
        val (crashDir, sessionStartTime) = pair
        val sourceFile = runCatching {
            BgAnrFileCacheDirectory.getBaselineTraceFile(crashDir)
        }.getOrReportError(
            fallback = null,
            message = "ANRs-V2 -> Error while searching for baseline file"
        )
        // No baseline trace means nothing can be matched. requireNotNull holds because timeless
        // sessions were filtered out before validation.
        if (sourceFile == null) {
            return InvalidSession(requireNotNull(sessionStartTime), null)
        }

        var processedCrashFileTime: Long? = null

        // On any exception, the trace gets the migrated name and the default InvalidSession is
        // returned. That default carries processedCrashFileTime if the failure came after the
        // incident timestamp was assigned.
        return runCatching {
            val incidents = exitInfoExtractor.extract(context, requireNotNull(sessionStartTime)).infoList
            logVerbose("ANRs-V2 -> Reasonable Info for session ${crashDir.name} $incidents")

            // Picks the last info in extractor order whose timestamp is below the cutoff from
            // migrate. It is not necessarily the latest by time.
            val prominentInfo: ExitInfo? = incidents.lastOrNull { it.timestamp < startTime }
            logVerbose("ANRs-V2 -> Prominent info for session ${crashDir.name} $prominentInfo")

            // The takeIf chain stops at the first failure, so the trace is only copied into
            // sourceFile for infos that pass isValid. A successful copy replaces the baseline
            // file's contents.
            val anrIncident = prominentInfo
                ?.takeIf(ExitInfoValidator::isValid)
                ?.takeIf { it.isIncident(sourceFile) }

            if (anrIncident == null) {
                logVerbose("ANRs-V2 -> No incidents detected for session ${crashDir.name}")
                sourceFile.rename("trace-mig.txt")
                InvalidSession(sessionStartTime, processedCrashFileTime)
            } else {
                processedCrashFileTime = anrIncident.timestamp

                logVerbose("ANRs-V2 -> An incident detected for session ${crashDir.name}")
                sourceFile.rename("trace-vld.txt")

                pair.toMigratableSession(
                    incident = anrIncident,
                    cutoffTime = processedCrashFileTime,
                )
            }
        }.runOrReportError("ANRs-V2 -> Couldn't validate session")
            .onFailure { sourceFile.rename("trace-mig.txt") }
            .getOrDefault(InvalidSession(requireNotNull(sessionStartTime), processedCrashFileTime))
    }

    private fun Pair<File, Long?>.toMigratableSession(
        incident: ExitInfo,
        cutoffTime: Long?
    ): MigratableSession {
        // isBackground is the inverse of the validator's foreground check. cutoffTime becomes
        // infoTimeStamp, which migrate records in the crash timestamps.
        val isForeground = ExitInfoValidator.isForeground(incident)
        return MigratableSession(
            directory = first,
            startTime = requireNotNull(second),
            isBackground = !isForeground,
            infoTimeStamp = cutoffTime
        )
    }

    // Copies the exit info's trace into the given file while validating it.
    private fun ExitInfo.isIncident(traceFile: File) = ExitInfoValidator.hasValidTrace(this) { traceInput ->
        FileOutputStream(traceFile).use { traceInput.copyTo(it) }
    }

    /**
     * Returns null when the session has no validated trace, when the configuration disallows its
     * kind, when building yields null, or when any step throws.
     */
    private fun createAnrIncident(context: Context, session: MigratableSession): AnrModel? {
        val sessionDir = session.directory
        val isBackground = session.isBackground

        val bgAnrFile = runCatching {
            BgAnrFileCacheDirectory.getValidatedTraceFile(sessionDir)
        }.getOrReportError(
            fallback = null,
            message = "ANRs-V2 -> Error while searching for validated trace file"
        )

        if (bgAnrFile == null) return null

        // A background incident passes only through isMigrationEnabled, since
        // isEligibleForMigration is false for it. A foreground incident passes only through
        // isEligibleForMigration. So isBackground=true with isEnabled=false is skipped.
        if (!isMigrationEnabled(isBackground) && !isEligibleForMigration(isBackground)) return null

        return runCatching {
            val state = sessionDir.readSerializedState()
            state.modifyWithHubData()
            // With no readable snapshot, state is null and no repro screenshot directory is looked
            // up.
            val screenshotDir = state?.run(reproScreenshotsDir::getOldSpanDir)

            AnrModel.AnrModelBuilder().build(
                context = context,
                traceFile = bgAnrFile.inputStream(),
                state = state,
                metadata = IncidentMetadata.Factory.create(),
                uuid = sessionDir.name,
                reproScreenshotsDir = screenshotDir,
                isBackground = isBackground
            )?.apply {
                setType(1)

                // On success or on an exception, the trace ends up with the migrated name. If
                // build returns null, neither path runs and the file keeps its validated name.
                bgAnrFile.rename("trace-mig.txt")
                setVersion("v2")
                AnrCache.insert(this)

                logVerbose("ANRs-V2 -> Session ${sessionDir.name} migrated")
            }
        }.onFailure {
            bgAnrFile.rename("trace-mig.txt")
        }.getOrReportError(
            fallback = null,
            message = "ANRs-V2 -> Error while creating Anr incident."
        )
    }

    private fun isMigrationEnabled(isBackground: Boolean) =
        isBackground && configurationsProvider.isEnabled

    private fun isEligibleForMigration(isBackground: Boolean): Boolean =
        !isBackground && configurationsProvider.isAnrAvailable

    /**
     * Uses Java deserialization of the snapshot. An object that is not a State yields null, and
     * read errors are reported and also yield null.
     */
    private fun File.readSerializedState(): State? {
        val stateFile = findSnapshotFile(this) ?: return null

        return stateFile.runCatching {
            ObjectInputStream(inputStream()).use { it.readObject() as? State }
        }.getOrReportError(
            fallback = null,
            message = "Error while reading serialized file."
        )
    }
}
