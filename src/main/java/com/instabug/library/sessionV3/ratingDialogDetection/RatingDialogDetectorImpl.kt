/*
 * Measures how long a rating dialog activity stays in front and reports that time to the current
 * session. The open and close callbacks take monotonic microsecond timestamps. Each then passes
 * through an ordered IO task that checks the feature flags, and runs on the session executor,
 * where the three timestamp fields are written and read. When the dialog activity becomes visible,
 * a keyboard duration detector is attached on the main thread on Android R and later. On close,
 * the timestamps are checked, one rating dialog change is emitted, and all state is cleared for
 * the next dialog.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionStateChange
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.sessionV3.providers.SessionDataProvider
import com.instabug.library.util.DeviceStateProvider
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class RatingDialogDetectorImpl(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDurationDetector: KeyboardDurationDetector,
    private val ratingDialogDetectionConfigs: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations
) : RatingDialogDetectionHandler {

    /**
     * Pause and resume hold System.nanoTime in microseconds, so only their difference has meaning.
     * The session start holds wall-clock milliseconds times 1000. All three are null between
     * dialogs.
     */
    private var pauseTimestamp: Long? = null
    private var resumeTimestamp: Long? = null
    private var sessionStartTimestamp: Long? = null

    override fun onActivityVisible(activity: Activity) {
        sessionExecutor.execute {
            handleActivityStarted(activity)
        }
    }

    /**
     * Runs on the session executor, then moves to the ordered IO task to check the flags, and
     * finally to the main thread to attach the keyboard detector. Any failure is reported and
     * logged rather than thrown.
     */
    private fun handleActivityStarted(activity: Activity) {
        val activityName = activity::class.simpleName
        if (isRatingActivity(activityName)) {
            runOnMainThreadIfEnabled {
                kotlin.runCatching {
                    if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                        keyboardDurationDetector.attachToActivity(activity)
                    } else {
                        InstabugSDKLogger.d(
                            "IBG-Core",
                            "Skipping keyboard duration detection"
                        )
                    }
                }.onFailure { throwable ->
                    val message =
                        constructErrorMessage(
                            "Error while initializing RatingDialogDetection ",
                            throwable
                        )
                    InstabugCore.reportError(throwable, message)
                    InstabugSDKLogger.e("IBG-Core", message, throwable)
                }
            }
        }
    }

    override fun onRatingActivityClosed(activityClassName: String?) {
        // Both times are taken before any queue hop, so delays in the IO task or the session
        // executor do not stretch the measured duration.
        val currentSessionTime = currentTimeMicros()
        val startedTimeSystem = System.currentTimeMillis()
        if (isRatingActivity(activityClassName)) {
            runIfEnabled {
                sessionExecutor.execute {
                    kotlin.runCatching {
                        setResumeTimestamp(currentSessionTime)
                        // Converts wall-clock milliseconds to microseconds, for example 2,000 ms
                        // becomes 2,000,000.
                        setSessionStartTimestamp(startedTimeSystem * 1000)
                        reportRatingSession()
                        // Reached only if reporting did not throw. It clears the fields whether or
                        // not a report was emitted, so a stale pause time cannot pair with a later
                        // resume.
                        resetState()
                    }.onFailure { throwable ->
                        val message =
                            constructErrorMessage(
                                "Error while ending RatingDialogDetection ",
                                throwable
                            )
                        InstabugCore.reportError(throwable, message)
                        InstabugSDKLogger.e("IBG-Core", message, throwable)
                    }
                }
            }
        }
    }

    override fun onRatingActivityOpened(activityClassName: String?) {
        // Only the pause time is recorded on open. The resume and start times are filled in on
        // close.
        val currentSessionTime = currentTimeMicros()
        if (isRatingActivity(activityClassName)) {
            runIfEnabled {
                sessionExecutor.execute {
                    setPauseTimestamp(currentSessionTime)
                }
            }
        }
    }

    private fun resetState() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.reset()
        }
        pauseTimestamp = null
        resumeTimestamp = null
        sessionStartTimestamp = null
    }

    private fun reportRatingSession() {
        // Null fields default to 0 here only so the arithmetic has values. isRatingSessionValid
        // rejects any field that is null or not positive.
        val resumeTimestamp = resumeTimestamp ?: 0
        val pauseTimestamp = pauseTimestamp ?: 0
        val sessionStartTimestamp = sessionStartTimestamp ?: 0
        if (isRatingSessionValid()) {
            val keyboardDuration =
                if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                    keyboardDurationDetector.getDuration()
                } else 0L
            val ratingSessionData = RatingDialogData(
                sessionStartTimestamp,
                resumeTimestamp - pauseTimestamp,
                keyboardDuration
            )

            SessionV3Manager.emit(SessionStateChange.RatingDialogChange(ratingSessionData), true)
        }
    }

    /**
     * A report needs an active session, all three timestamps positive, and resume strictly after
     * pause. A close without a recorded open therefore never emits.
     */
    private fun isRatingSessionValid(): Boolean =
        sessionDataProvider.isSessionActive() &&
                pauseTimestamp.isPositive() &&
                resumeTimestamp.isPositive() &&
                sessionStartTimestamp.isPositive() &&
                (resumeTimestamp ?: 0L) > (pauseTimestamp ?: 0L)

    private fun isDetectionEnabled(): Boolean =
        ratingDialogDetectionConfigs.isEnabled() && sessionConfigurations.isSessionsEnabled()

    /**
     * The enabled check runs inside the posted IO task, so the configurations are read there
     * rather than on the caller's thread.
     */
    private fun runIfEnabled(task: () -> Unit) =
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            if (isDetectionEnabled()) {
                task.invoke()
            }
        }

    private fun runOnMainThreadIfEnabled(task: () -> Unit) =
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR") {
            if (isDetectionEnabled()) {
                PoolProvider.postMainThreadTask {
                    task.invoke()
                }
            }
        }

    /**
     * Matches on the trimmed simple class name. A null name never matches.
     */
    private fun isRatingActivity(activityName: String?) =
        activityName?.trim() == "PlayCoreDialogWrapperActivity"

    private fun currentTimeMicros(): Long = System.nanoTime() / 1000

    fun setResumeTimestamp(timestamp: Long?) {
        resumeTimestamp = timestamp
    }

    fun setSessionStartTimestamp(timestamp: Long?) {
        sessionStartTimestamp = timestamp
    }

    fun setPauseTimestamp(timestamp: Long?) {
        pauseTimestamp = timestamp
    }

    /**
     * A null value counts as not positive.
     */
    private fun Long?.isPositive(): Boolean {
        this?.let { return it > 0 }
        return false
    }
}
