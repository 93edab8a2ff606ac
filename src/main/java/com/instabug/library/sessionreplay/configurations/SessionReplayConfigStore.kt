/*
 * Holds session replay configuration from two sources and combines them. Remote values live in
 * corePref-backed properties that apply fills from a JSON string. Local on/off flags are plain
 * fields that start true and are changed through setters or handle. The is... getters AND the two
 * sources together, for example the local SR switch with the remote enabled value. apply parses
 * the JSON first, then reads the top-level log character limits, then the nested session_replay
 * object, and any exception is reported and logged rather than thrown.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.SessionReplayConfig
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

internal class SessionReplayConfigStore : SessionReplayConfigurations {

    // SR-level
    override var srAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayConfig.enabled)
        private set

    override var srSyncInterval: Int by CoreServiceLocator.corePref(SessionReplayConfig.syncInterval)
        private set

    /**
     * apply never writes lastSyncTime, and its setter is public, so it changes only when other
     * code assigns it.
     */
    override var lastSyncTime: Long by CoreServiceLocator.corePref(SessionReplayConfig.lastSyncTime)

    override var dependOnSessionV3: Boolean by CoreServiceLocator.corePref(SessionReplayConfig.dependSyncV3)

    override var isMonitoringAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayConfig.monitoringAvailable)


    // Session
    override var maxSessionSize: Float by CoreServiceLocator.corePref(SessionReplayConfig.maxSessionMb)
        private set

    override var maxScreenshotsSizePerSession: Float by
        CoreServiceLocator.corePref(SessionReplayConfig.maxSessionScreenshotsMb)
        private set

    override var samplingRate: Int by CoreServiceLocator.corePref(SessionReplayConfig.samplingRate)
        private set


    /**
     * parseSessionReplayConfig stores "broken_link" here when the url key is missing, so an absent
     * url reads back as null from getSessionLinkPrefix.
     */
    private var internalSessionLinkPrefix: String by CoreServiceLocator.corePref(SessionReplayConfig.sessionLink)

    override fun getSessionLinkPrefix(): String? {
        val prefix = internalSessionLinkPrefix
        // "broken_link" marks a missing link prefix
        return if (prefix == "broken_link") null else prefix
    }

    // SDK-level
    override var maxSDKSize: Float by CoreServiceLocator.corePref(SessionReplayConfig.maxSdkMb)
        private set

    override var maxLogs: Int by CoreServiceLocator.corePref(SessionReplayConfig.maxLogs)
        private set

    // Networks
    override var networkLogsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayConfig.network)
        private set

    var networkLogLimit: Int by
        CoreServiceLocator.corePref(SessionReplayConfig.networkLimit)
        private set


    // Screens
    override var screenshotsAvailable: Boolean by
        CoreServiceLocator.corePref(SessionReplayConfig.screenshots)
        private set

    override var screenshotsCompressionQuality: Float by
        CoreServiceLocator.corePref(SessionReplayConfig.screenshotsCompression)
        private set

    // IBG-Logs
    override var ibgLogsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayConfig.instabugLog)
        private set

    var ibgLogsLimit: Int by
        CoreServiceLocator.corePref(SessionReplayConfig.instabugLogLimit)
        private set

    // User-Steps
    override var userStepsAvailable: Boolean by CoreServiceLocator.corePref(SessionReplayConfig.userSteps)
        private set

    // User-level

    // SR-level
    private var srEnabled: Boolean = true

    // screens
    private var screenshotsEnabled: Boolean = true

    // networks
    private var networkLogsEnabled: Boolean = true

    // logs
    private var logsEnabled: Boolean = true

    // user steps
    private var userStepsEnabled: Boolean = true


    // repro
    private var reproEnabled: Boolean = true

    /**
     * These repro flags, like the other local flags above, are plain fields that start true and
     * are not stored through corePref, so each new instance begins with all of them on.
     */
    private var reproStepsEnabled: Boolean = true
    private var reproScreenshotsEnabled: Boolean = true


    /**
     * srEnabled is the local switch from setSrEnabled, and srAvailable is the remote enabled
     * value, which falls back to false when the key is absent.
     */
    override fun isSrEnabledAndAvailable(): Boolean {
        return srEnabled && srAvailable
    }

    override fun setSrEnabled(enabled: Boolean) {
        srEnabled = enabled
    }

    fun setScreenshotsEnabled(enabled: Boolean) {
        this.screenshotsEnabled = enabled
    }

    override fun setNetworkLogsEnabled(enabled: Boolean) {
        this.networkLogsEnabled = enabled
    }

    override fun setLogsEnabled(enabled: Boolean) {
        this.logsEnabled = enabled
    }

    override fun setUserStepsEnabled(enabled: Boolean) {
        this.userStepsEnabled = enabled
    }

    override fun isScreenshotsEnabled(): Boolean = screenshotsEnabled

    override fun isNetworkLogsEnabled(): Boolean = networkLogsEnabled

    override fun isLogsEnabled(): Boolean = logsEnabled

    override fun isUserStepsEnabled(): Boolean = userStepsEnabled

    override fun isReproEnabled(): Boolean = reproEnabled

    /**
     * Repro steps also need session replay on, so setSrEnabled(false) turns this off even while
     * reproStepsEnabled is true.
     */
    override fun isReproStepsEnabled(): Boolean = reproStepsEnabled && isSrEnabledAndAvailable()

    /**
     * Needs three things: the local repro screenshots flag, session replay on, and the remote
     * screenshots flag.
     */
    override fun isReproScreenshotsEnabled(): Boolean {
        return reproScreenshotsEnabled && isSrEnabledAndAvailable() && screenshotsAvailable
    }

    /**
     * Reads only the remote instabug_log flag and the local logs flag; no user steps flag is
     * checked here.
     */
    override fun isUserStepsAndIbgLogsEnabled(): Boolean =
        ibgLogsAvailable && isLogsEnabled()

    override fun isUserStepsAndScreenshotsEnabled(): Boolean =
        userStepsAvailable && isUserStepsEnabled()

    /**
     * No session V3 value is consulted; only the remote network flag and the local network logs
     * flag decide.
     */
    override fun isNetworkLogsAndSessionV3Enabled(): Boolean =
        networkLogsAvailable && isNetworkLogsEnabled()


    /**
     * IBG_LOG gets the instabug_log_char_limit value (default 500), and NETWORK_LOG gets
     * network_log_char_limit (default 10240). Any other type gets Int.MAX_VALUE, so no limit from
     * these settings applies to it.
     */
    override fun getLogCharLimit(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> ibgLogsLimit
            "NETWORK_LOG" -> networkLogLimit
            else -> Int.MAX_VALUE
        }
    }

    override fun getReproProxyAuthId(): Int {
        return 3
    }

    fun setReproEnabled(enabled: Boolean) {
        this.reproEnabled = enabled
    }

    override fun setReproStepsEnabled(enabled: Boolean) {
        this.reproStepsEnabled = enabled
    }

    override fun setReproScreenshotsEnabled(enabled: Boolean) {
        this.reproScreenshotsEnabled = enabled
    }

    /**
     * Only key 4 is read, and if it is absent nothing changes. For a value n, repro and repro
     * steps turn on when n > 0, and screenshots and repro screenshots turn on when n > 1. So n = 1
     * gives steps without screenshots, and n = 0 turns all four off.
     */
    override fun handle(modesMap: Map<Int, Int>) {
        val numOfAdditionalCaptures = modesMap[FEATURE_CHAT_ADDITIONAL_CAPTURE]
        if (numOfAdditionalCaptures != null) {
            val hasCapturesAfterAttempts = numOfAdditionalCaptures > 0
            setReproEnabled(hasCapturesAfterAttempts)
            setReproStepsEnabled(hasCapturesAfterAttempts)
            setScreenshotsEnabled(numOfAdditionalCaptures > 1)
            setReproScreenshotsEnabled(numOfAdditionalCaptures > 1)
        }
    }

    /**
     * A string that is not valid JSON makes the JSONObject constructor throw before any property
     * is written. The failure then goes to InstabugCore.reportError and is logged under IBG-Core
     * instead of propagating.
     */
    override fun apply(newConfig: String) {
        kotlin.runCatching {
            newConfig
                .let(::JSONObject)
                .also(::applyLogLimits)
                .also(::parseSessionReplayConfig)
        }.onFailure {
            val errorMessage = constructErrorMessage(
                "Something Went Wrong While Handling Session Replay Configurations Change",
                it
            )
            InstabugCore.reportError(it, errorMessage)
            InstabugSDKLogger.e("IBG-Core", errorMessage, it)
        }
    }

    /**
     * If session_replay is missing, none of these properties change. When it is present, each key
     * is read with a default, so a missing key resets its property: enabled falls back to false,
     * sync_interval_min to 6 * 60 = 360, and the feature flags to true.
     */
    private fun parseSessionReplayConfig(config: JSONObject) {
        config.optJSONObject("session_replay")?.also {
            srAvailable = it.optBoolean("enabled", false)
            srSyncInterval = it.optInt("sync_interval_min", 6 * 60)
            networkLogsAvailable = it.optBoolean("network", true)
            userStepsAvailable = it.optBoolean("user_steps", true)
            screenshotsAvailable = it.optBoolean("screenshots", true)
            screenshotsCompressionQuality = it.optDouble("screenshots_compression", 0.25).toFloat()
            ibgLogsAvailable = it.optBoolean("instabug_log", true)
            maxSDKSize = it.optDouble("max_sdk_mb", 50.0).toFloat()
            maxLogs = it.optInt("max_logs", 500)
            samplingRate = it.optInt("sampling_rate", 30)
            maxSessionSize = it.optDouble("max_session_mb", 15.0).toFloat()
            maxScreenshotsSizePerSession = it.optDouble("max_session_screenshots_mb", 2.0).toFloat()
            dependOnSessionV3 = it.optBoolean("depend_sync_v3", true)
            isMonitoringAvailable = it.optBoolean("monitoring_metadata_enabled", true)
            internalSessionLinkPrefix = it.optString("url", "broken_link")
        }
    }

    /**
     * These limits come from the top level of the config, not from session_replay, so they update
     * even when that object is absent. A missing key resets its limit to 10240 or 500.
     */
    private fun applyLogLimits(config: JSONObject) = config.also {
        networkLogLimit = it.optInt("network_log_char_limit", 10240)
        ibgLogsLimit = it.optInt("instabug_log_char_limit", 500)
    }

    companion object {
        private const val FEATURE_CHAT_ADDITIONAL_CAPTURE = 4
    }
}
