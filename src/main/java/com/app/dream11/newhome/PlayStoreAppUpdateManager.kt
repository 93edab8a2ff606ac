/*
 * Asks Google Play for update info as soon as it is constructed, and uses the update priority and
 * allowed update types to launch a flexible or immediate in-app update flow. The fetched
 * AppUpdateInfo and the chosen updateType are kept in fields that launchUpdateFlow and
 * handleDownloadedUpdate read later. The priority lives in the companion, so every instance shares
 * it. As a lifecycle observer it re-checks the update state on resume and unregisters its install
 * listener on destroy. onStateUpdate shows a restart snackbar once a download finishes.
 */
package com.app.dream11.newhome

import android.app.Activity.RESULT_OK
import android.content.IntentSender
import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus.DOWNLOADED
import com.google.android.play.core.install.model.UpdateAvailability
import config.AutomatorFlags
import config.MockFlags

class PlayStoreAppUpdateManager(
    private val activity: BaseActivity,
    /**
     * Notifies the app UI whether an app update is available.
     * callback value would be `true` when an app update is available
     * and `false` if there isn't
     */
    private val listener: UpdateListener
) : InstallStateUpdatedListener,
    DefaultLifecycleObserver {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var updateInfo: AppUpdateInfo? = null
    private var updateType: Int = 0
    /**
     * Set only after a successful fetch that reported UPDATE_AVAILABLE, so all the type checks
     * below stay false until then.
     */
    private var updateInfoLoaded = false

    fun interface UpdateListener {
        fun onAppUpdateCallback(isUpdateAvailable: Boolean)
    }

    init {
        checkAndStartAppUpdateFlow()
    }

    private fun checkAndStartAppUpdateFlow(forceAskUserForUpdate: Boolean = false) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            when {
                // Any other availability, including a developer-triggered update already in
                // progress, reports no update.
                info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE -> listener.onAppUpdateCallback(false)

                else -> {
                    this.updateInfo = info
                    updateInfoLoaded = true
                    // Written to the shared companion field, so a later fetch overwrites the value
                    // for every instance.
                    updatePriority = info.getUpdatePriority()

                    // `or` is not short-circuit, so chooseUpdateType always runs and sets
                    // updateType even when the flow is forced. If it returns false, the forced
                    // flow reuses the previous updateType.
                    if (chooseUpdateType().or(forceAskUserForUpdate)) {
                        /**
                         * User should only get the update popup when a new version is available
                         */
                        launchUpdateFlow()
                    }

                    // Reports true even when the priority selected no type and no flow was
                    // launched.
                    listener.onAppUpdateCallback(true)
                }
            }
        }
        // Runs on every check, whatever the fetch outcome; onDestroy removes the listener.
        appUpdateManager.registerListener(this)
    }

    fun startForcedUpdateCheck() {
        checkAndStartAppUpdateFlow(forceAskUserForUpdate = true)
    }

    /** An update check that the user asked for (startForcedUpdateCheck). */
    fun checkForUpdate() = startForcedUpdateCheck()

    /**
     * For example, priority 2 counts as prioritized but matches neither update type below.
     */
    fun isUpdatePrioritized(): Boolean = updateInfo != null && updateInfoLoaded && updatePriority >= 2

    /**
     * Priorities 3 and 4 map to FLEXIBLE, but only if Play allows that type.
     */
    fun isFlexibleUpdate(): Boolean = updateInfo != null
        && updateInfoLoaded
        && updateInfo!!.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        && updatePriority in 3..4

    /**
     * Only priority 5 qualifies, and only if IMMEDIATE is allowed. Priority 5 without that
     * permission selects no flow.
     */
    fun isImmediateUpdate(): Boolean = updateInfo != null
        && updateInfoLoaded
        && updateInfo!!.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        && updatePriority == 5

    /**
     * The two priority ranges do not overlap, so at most one branch can match.
     */
    private fun chooseUpdateType() = when {

        isFlexibleUpdate() -> {
            updateType = AppUpdateType.FLEXIBLE
            true
        }
        isImmediateUpdate() -> {
            updateType = AppUpdateType.IMMEDIATE
            true
        }

        else -> false
    }

    private fun launchUpdateFlow() {
        try {
            updateInfo?.let {
                // Does nothing while updateInfo is null, that is, before a fetch that reported an
                // available update.
                appUpdateManager.startUpdateFlowForResult(it, updateType, activity, 1101)
            }
        } catch (e: IntentSender.SendIntentException) {
        }
    }

    fun onUpdateFlowResult(resultCode: Int) {
        // A cancelled or failed immediate update is prompted for again at once.
        if (resultCode != RESULT_OK && isImmediateUpdate()) {
            checkAndStartAppUpdateFlow(forceAskUserForUpdate = true)
        }
    }

    private fun showCompleteUpdateSnackbar() {
        Snackbar.make(
            activity.findViewById(android.R.id.content),
            activity.getString(R.string.download_app_update),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // completeUpdate installs the downloaded update and restarts the app.
            setAction(activity.getString(R.string.app_update_restart)) { appUpdateManager.completeUpdate() }
            setActionTextColor(Color.WHITE)
        }.show()
    }

    private fun handleDownloadedUpdate() {
        // Refetches the info because the install state may have changed while the activity was in
        // the background.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            updateInfo = it

            when (updateType) {
                AppUpdateType.FLEXIBLE -> {
                    // Covers a flexible download that finished while the activity was paused.
                    if (it.installStatus() == DOWNLOADED) {
                        showCompleteUpdateSnackbar()
                    }
                }
                AppUpdateType.IMMEDIATE -> {
                    // Resumes an immediate update that Play reports as still in progress.
                    if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        updateType = AppUpdateType.IMMEDIATE
                        launchUpdateFlow()
                    }
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        handleDownloadedUpdate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(this)
        super.onDestroy(owner)
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == DOWNLOADED) {
            showCompleteUpdateSnackbar()
        }
    }

    companion object {
        // update priority to be set during the app update
        private var updatePriority: Int = 0

        @JvmName("getUpdatePriority")
        private fun AppUpdateInfo.getUpdatePriority(): Int = when {
            // automator builds read the priority from a mocked config value
            MockFlags.enabled -> if (AutomatorFlags.isAutomatorBuild) {
                // Automator builds read the priority from a remote config value instead of Play's
                // value.
                ServiceFactory.getInstance().appService.get().getConfig().getLong("mock_in_app_update_priority").toInt()
            } else {
                updatePriority()
            }
            else -> updatePriority()
        }
    }
}
