/*
 * Keeps a persisted flag saying whether sessions are controlled manually, defaulting to false.
 * Changes to the flag come from the features JSON, and when the flag flips, the running session is
 * ended or a new one is started.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.SessionManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionStateChange
import com.instabug.library.sessionV3.di.SessionDependencies
import com.instabug.library.sessionV3.manager.SessionV3Manager
import org.json.JSONObject

internal object ManualSessionControl : SessionControlSettings {

    private val controlSessionManuallyStore =
        SessionDependencies.createPreference(
            "ibg_control_session_manually",
            false
        )
    /**
     * Reads and writes of this property go through the preference delegate.
     */
    private var controlSessionManuallyEnabled: Boolean by controlSessionManuallyStore

    override fun getControlSessionManually(): Boolean = controlSessionManuallyEnabled

    fun setControlSessionManually(isEnabled: Boolean) {
        controlSessionManuallyEnabled = isEnabled
    }

    override fun updateFromJson(featuresJson: JSONObject?) {
        // A null JSON object or a missing key both yield false.
        val newControlSessionManuallyEnabled: Boolean =
            featuresJson?.optBoolean("control_session_manually", false) ?: false
        val datePrevDateOfBirthState = getControlSessionManually()
        setControlSessionManually(newControlSessionManuallyEnabled)
        // Only a flip acts. From false to true with a running session, the session is ended. From
        // true to false with no running session, a session is started and a started change is
        // emitted. Any other case just stores the flag.
        if (newControlSessionManuallyEnabled != datePrevDateOfBirthState &&
            !datePrevDateOfBirthState &&
            InstabugCore.getRunningSession() != null
        ) {
            // turning off automatic capturing
            ManualSessionController.endSession()
        } else if (newControlSessionManuallyEnabled != datePrevDateOfBirthState &&
            datePrevDateOfBirthState &&
            InstabugCore.getRunningSession() == null
        ) {
            // turnin on automatic capturing
            SessionManager.getInstance().startSession()
            SessionV3Manager.emit(SessionStateChange.StartedChange())
        }
    }
}
