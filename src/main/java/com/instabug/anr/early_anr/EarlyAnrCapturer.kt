/*
 * Collects ANR exit records from earlier runs and stores them in AnrCache. captureEarlyAnrs checks
 * two flags and reads exit infos through getExitInfos. It keeps the valid ANRs that were not
 * already migrated, converts them, stores them and then saves the current time as
 * lastMigrationTime. That saved time decides how the next call reads exit infos.
 */
package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.model.AnrModel
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.ExitInfoValidator
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.crash.settings.CrashMetadataStore
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils

internal class EarlyAnrCapturer(
    private val configurationsProvider: AnrConfigurationsProvider,
    private val infoExtractor: ExitInfoExtractor
) : EarlyAnrCapture {

    private fun updateLastMigrationTime() {
        configurationsProvider.lastMigrationTime = TimeUtils.currentTimeMillis()
    }

    override fun captureEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>) {
        // Exceptions go to runOrReportError instead of reaching the caller.
        kotlin.runCatching {
            // If either gate is false, nothing is read or stored, but the migration time is still
            // updated below.
            infoExtractor.takeIf { configurationsProvider.isEnabled }
                ?.takeIf { InstabugCore.isLastSDKStateEnabled(ctx) }
                ?.let {
                    logDebug("ANRs-V2 -> getting exit info")
                    it.getExitInfos(ctx)
                }
                ?.let {
                    // An entry is kept only if it is both an ANR and valid and its timestamp does
                    // not exactly equal any value in migratedAnrsTimestamps.
                    logDebug("ANRs-V2 -> filtering exit info list $it")

                    // filter valid and anr exit info only
                    it.filter { info ->
                        ExitInfoValidator.isAnr(info)
                                && ExitInfoValidator.isValid(info)
                    }
                        // filter out migrated ANRs
                        .filter { info ->
                            info.timestamp !in migratedAnrsTimestamps
                        }
                        // convert to AnrModel, and filter nulls
                        .mapNotNull { info ->
                            info.toAnrModel(ctx)
                        }
                        // persist all filtered ANRs on disk
                        .forEach { anr ->
                            AnrCache.store(anr)
                        }
                }

            // This runs even when the chain stored nothing. An exception earlier in the block
            // skips it and keeps the old time.
            updateLastMigrationTime()
        }.runOrReportError(
            "ANRs-V2 -> something went wrong while capturing early anr",
            true
        )
    }

    /**
     * When lastMigrationTime matches the migration pair, the latest 5 exit infos are read.
     * Otherwise, exits are requested from lastMigrationTime onward. A null result stores nothing.
     */
    private fun ExitInfoExtractor.getExitInfos(ctx: Context): List<ExitInfo>? {
        return when {
            // read a fixed number of exit reasons
            isAlreadyMigrated() -> extract(ctx, 5)
            // otherwise read the reasons recorded after the last migration time
            else -> extract(ctx, configurationsProvider.lastMigrationTime).exitInfos
        }
    }

    /**
     * A missing stream gives null, which mapNotNull drops. The state and metadata describe the
     * current process.
     */
    private fun ExitInfo.toAnrModel(
        ctx: Context
    ): AnrModel? = streamProvider()?.let { stream ->
        logDebug("ANRs-V2 -> found Anr $this and added for sync ")

        val state = State.getNonChangingState(ctx)
        val metadata = IncidentMetadata.Factory.create()

        AnrModel.AnrModelBuilder().build(ctx, stream, state, metadata)
    }

    /**
     * True only when the saved time equals the second value of CrashMetadataStore's migration
     * pair.
     */
    private fun isAlreadyMigrated(): Boolean =
        (configurationsProvider.lastMigrationTime == CrashMetadataStore.getMigrationPair().second)
            .also {
                if (it) logDebug("ANRs-V2 -> last migration time is ${configurationsProvider.lastMigrationTime}")
            }

}
