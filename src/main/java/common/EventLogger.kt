/*
 * Abstract base for an analytics destination, built with the application, a UI listener and the
 * device. Subclasses take events through logEvent and read and write user properties by event key.
 * They react to sign-in responses and user state changes, expose their own event stream, and clear
 * their state on reset.
 */
package common

import android.app.Application

import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents

import io.reactivex.Observable

/**
 * One destination of the app's analytics events (common.PlotlineEventLogger forwards them to the
 * JavaScript Plotline SDK): it is given each event, the user's properties, sign-in and state.
 */
abstract class EventLogger(
    protected val application: Application,
    protected val uiListener: UiListener,
    protected val device: Device
) {
    /**
     * T is chosen at each call, so the caller picks the element type of the stream.
     */
    abstract fun <T> eventStream(): Observable<T>

    /** Whether the event was taken. */
    abstract fun logEvent(events: NewEvents?): Boolean

    abstract fun getProperty(keys: AppConstants.EventKeys?): Any

    abstract fun setProperty(keys: AppConstants.EventKeys?, value: Any?)

    abstract fun onAuthResponse(response: AuthResponse?)

    abstract fun updateUserState(userState: UserState)

    abstract fun reset()
}
