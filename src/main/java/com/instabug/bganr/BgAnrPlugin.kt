/*
 * Drives the background-ANR feature through the SDK lifecycle, and only on Android 11 and above.
 * init registers the cache watchers. start, sleep, wake and SDK core events post their work to one
 * ordered IO executor key. The shared enabled flag holds whether BG-ANR or ANR is on; it gates
 * wake and the network watchdog, and only start and onFeatureStateChange change it. Migration runs
 * a fresh engine, then links the results to the session linker, signals session data readiness,
 * captures early ANRs and starts the watchdog.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.model.AnrModel
import com.instabug.commons.PluginDelegate
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.isAndroidRAndAbove
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

internal class BgAnrPlugin : PluginDelegate {

    /**
     * Starts true, so tasks that run before start's posted check behave as enabled; start then
     * replaces it with the real feature state.
     */
    private var enabled = true

    override fun init(context: Context) {
        // Below Android 11 no watchers are added, and every other lifecycle method also returns
        // early, so the plugin does nothing.
        if (!isAndroidRAndAbove()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }

        addWatchers()
    }

    override fun start(context: Context) {
        if (!isAndroidRAndAbove()) {
            return
        }

        postTask {
            enabled = isAnyFeatureEnabled()
            logVerbose("ANRs-V2 -> Initial state = $enabled")

            // init added the watchers unconditionally, so they are removed here when neither
            // feature is on.
            if (!enabled) {
                removeWatchers()
            }

            if (!BgAnrDependencies.bgAnrState.isAvailable()) {
                logWarning(
                    "Background ANR wasn't enabled as the feature seems to be disabled for your " +
                            "Instabug company account. Please contact support for more information."
                )
            }

            // At start, migration depends only on ANR being enabled, whereas wake migrates
            // whenever either feature is on.
            if (BgAnrDependencies.bgAnrState.isAnrEnabled()) {
                BgAnrDependencies.context?.migrate()
            }
        }
    }

    override fun sleep() {
        if (!isAndroidRAndAbove()) {
            return
        }

        postTask {
            // While the SDK sleeps, capture stops and the session, screenshot and hub caches
            // consent to cleansing under the same id used by addWatchers.
            stopSnapshotCapture()
            applyConsentOnCleansing()
        }
    }

    override fun wake() {
        if (!isAndroidRAndAbove()) {
            return
        }

        logVerbose("ANRs-V2 -> Plugin is waking..")
        postTask {
            // Nothing runs while disabled; onFeatureStateChange performs the same steps if a
            // feature later turns on.
            if (!enabled) {
                return@postTask
            }

            reportSessionIncidents()
            startSnapshotCapture()
            createBaselineForCurrentSession()
            BgAnrDependencies.context?.migrate()
        }
    }

    override fun stop() {
        // No-op
    }

    override fun handleSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!isAndroidRAndAbove()) {
            return
        }

        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                logVerbose("ANRs-V2 -> received features fetched")
                postTask {
                    // The fetched response is applied to the configurations first, so
                    // onFeatureStateChange reads the updated feature state.
                    BgAnrDependencies.commonsConfigurations.handleConfiguration(sdkCoreEvent.response)
                    onFeatureStateChange()
                }

            }

            is IBGSdkCoreEvent.Features -> {
                logVerbose("ANRs-V2 -> received features")
                postTask(::onFeatureStateChange)
            }

            is IBGSdkCoreEvent.NetworkActivated -> {
                logVerbose("ANRs-V2 -> received network activated")
                // startWatchdog itself returns early when the plugin is disabled.
                postTask { startWatchdog() }
            }

            else -> Unit
        }
    }

    private fun postTask(block: () -> Unit) {
        // Every task uses the same key, so they all reach the same ordered executor in posting
        // order.
        PoolProvider.postOrderedIOTask(BG_ANR_ORDERED_EXECUTOR_KEY, block)
    }

    private fun Context.migrate(): MigrationResult {
        // A new engine is created on each call. Its result carries the parsed incidents, the
        // migrated session ids and the migrated timestamps used below.
        val result = BgAnrDependencies.createBgAnrEngine().migrate(this)
        logVerbose("ANRs-V2 -> migration result $result")

        applyConsentOnCleansing()

        reportMigratedIncidents(result)
        notifySessionDataReadiness(result)
        AnrLocator.createEarlyAnrCapture().capture(this, result.migratedTimeStamps)
        startWatchdog()

        return result
    }

    /**
     * Creates a baseline file for the current session directory, if any.
     */
    private fun createBaselineForCurrentSession() {
        val currentSession = BgAnrDependencies.sessionCacheDirectory.currentSessionDirectory
        logVerbose("ANRs-V2 -> Current session id: ${currentSession?.name}")

        // No baseline is written when there is no current session directory.
        currentSession?.createBaseline()
    }

    private fun File.createBaseline() {
        // A failure from BaselineWriter is reported with this message instead of propagating out
        // of the posted task.
        runOrReportError(
            runCatching {
                logVerbose("ANRs-V2 -> Creating baseline file for session $name")
                BaselineWriter.create(this)
            },
            "ANRs-V2 -> Couldn't create baseline file for current session."
        )
    }

    private fun reportSessionIncidents() {
        val session = InstabugCore.getRunningSession()

        // A running session is registered once for each enabled type, so the same session can get
        // both a BG_ANR and an ANR registration.
        if (session != null && BgAnrDependencies.bgAnrState.isEnabled()) {
            BgAnrDependencies.sessionLinker.register(session.id, Incident.Type.BG_ANR)
        }

        if (session != null && BgAnrDependencies.bgAnrState.isAnrEnabled()) {
            BgAnrDependencies.sessionLinker.register(session.id, Incident.Type.ANR)
        }
    }

    private fun startSnapshotCapture() {
        // Uses SNAPSHOT_CAPTOR_ID; stopSnapshotCapture stops the captor under the same id.
        BgAnrDependencies.captorsRegistry.start(
            id = SNAPSHOT_CAPTOR_ID,
            snapshotCaptor = StateSnapshotCaptor()
        )
    }

    private fun applyConsentOnCleansing() {
        BgAnrDependencies.sessionCacheDirectory.consentOnCleansing(3)
        BgAnrDependencies.reproScreenshotsCacheDir.consentOnCleansing(3)
        BgAnrDependencies.hubDataWatcher.consentOnCleansing(3)
    }

    private fun addWatchers() {
        BgAnrDependencies.sessionCacheDirectory.addWatcher(3)
        BgAnrDependencies.reproScreenshotsCacheDir.addWatcher(3)
        BgAnrDependencies.hubDataWatcher.addWatcher(3)
    }

    private fun removeWatchers() {
        BgAnrDependencies.sessionCacheDirectory.removeWatcher(3)
        BgAnrDependencies.reproScreenshotsCacheDir.removeWatcher(3)
        BgAnrDependencies.hubDataWatcher.removeWatcher(3)
    }

    private fun stopSnapshotCapture() {
        // Stops the captor that startSnapshotCapture registered, passing a clear count of 1.
        BgAnrDependencies.captorsRegistry.stop(
            id = SNAPSHOT_CAPTOR_ID,
            clearSnapshotsCount = 1
        )
    }

    private fun startWatchdog() {
        if (!enabled) {
            return
        }

        BgAnrDependencies.anrNetworkJob.start()
    }

    private fun onFeatureStateChange() {
        // Only a transition matters. For example, if enabled is true and BG-ANR turns off while
        // ANR stays on, isAnyFeatureEnabled is still true, so the method returns here.
        if (isAnyFeatureEnabled() == enabled) {
            return
        }

        if (isAnyFeatureEnabled()) {
            enabled = true
            logVerbose("ANRs-V2 -> enabled")

            reportSessionIncidents()
            startSnapshotCapture()
            createBaselineForCurrentSession()
            // These are the same steps as wake, plus re-adding the watchers that were removed on
            // disable.
            BgAnrDependencies.context?.migrate()

            addWatchers()
        } else {
            enabled = false
            logVerbose("ANRs-V2 -> disabled")

            // On disabling, the running session is linked with no incident for both types, and
            // then the file cache directory is deleted.
            reportIncidents()
            stopSnapshotCapture()
            BgAnrDependencies.fileCacheDirectory.deleteFileDir()
            removeWatchers()

            if (!BgAnrDependencies.bgAnrState.isAvailable()) {
                logWarning(
                    "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information."
                )
            }
        }
    }

    /**
     * Links the incident to its session, and also links the session for the
     * opposite incident type when that type is enabled.
     */
    private fun reportIncident(anr: AnrModel) {
        // The incident is always linked under its own type, with its uuid.
        BgAnrDependencies.sessionLinker.link(anr.sessionId, anr.metadata.uuid, anr.type)

        val anrEnabled = BgAnrDependencies.bgAnrState.isAnrEnabled()
        val bgAnrEnabled = BgAnrDependencies.bgAnrState.isEnabled()
        // For example, a BG_ANR incident with ANR enabled also links its session under ANR with a
        // null uuid. An ANR incident with BG-ANR disabled gets only its own link.
        val shouldReportAsAnr = anr.type == Incident.Type.BG_ANR && anrEnabled
        val shouldReportAsBgAnr = anr.type == Incident.Type.ANR && bgAnrEnabled

        if (shouldReportAsAnr || shouldReportAsBgAnr) {
            BgAnrDependencies.sessionLinker.link(
                sessionId = anr.sessionId,
                uuid = null,
                type = if (anr.type == Incident.Type.BG_ANR) Incident.Type.ANR else Incident.Type.BG_ANR
            )
        }
    }

    private fun reportIncidents() {
        val session = InstabugCore.getRunningSession()

        if (session != null) {
            BgAnrDependencies.sessionLinker.link(session.id, null, Incident.Type.BG_ANR)
        }

        if (session != null) {
            BgAnrDependencies.sessionLinker.link(session.id, null, Incident.Type.ANR)
        }
    }

    /**
     * Reports incidents to session-linker..
     *
     * This includes:
     * 1. Newly parsed incidents.
     * 2. A report without incident for both types on the matching migrated sessions.
     */
    private fun reportMigratedIncidents(result: MigrationResult) {
        for (incident in result.incidents) {
            reportIncident(incident)
        }

        // Migrated sessions without a parsed incident get an incident-free link for both types;
        // sessions that produced a parsed incident are already linked above.
        val parsedSessionIds = result.incidents.map { it.sessionId }.toSet()
        // For example, migrated sessions {a, b, c} with incidents only from a leave {b, c}.
        val componentAssociatedMigratedSessions = result.migratedSessions.subtract(parsedSessionIds)

        for (sessionId in componentAssociatedMigratedSessions) {
            BgAnrDependencies.sessionLinker.link(
                sessionId = sessionId,
                uuid = null,
                type = Incident.Type.BG_ANR
            )

            BgAnrDependencies.sessionLinker.link(
                sessionId = sessionId,
                uuid = null,
                type = Incident.Type.ANR
            )
        }
    }

    private fun notifySessionDataReadiness(result: MigrationResult) {
        // Any parsed incident selects noneFilter; an empty incident list selects allFilter.
        val sessionReadinessFilter = if (result.incidents.isNotEmpty()) noneFilter else allFilter
        InstabugCore.notifyV3SessionDataReadiness(sessionReadinessFilter)
    }

    /**
     * True when either BG-ANR or ANR is enabled; this is the value that the enabled field mirrors.
     */
    private fun isAnyFeatureEnabled() =
        BgAnrDependencies.bgAnrState.isEnabled() || BgAnrDependencies.bgAnrState.isAnrEnabled()

    companion object {
        private const val BG_ANR_ORDERED_EXECUTOR_KEY = "bg-anr-op"

        // Unlike the executor key, this id is not private.
        const val SNAPSHOT_CAPTOR_ID = 3
    }
}
