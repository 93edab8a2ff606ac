/*
 * Reports app events to the React side as Plotline events: logEvent puts the event name and its
 * properties map in a parameter map, converts it and emits it as PLOTLINE_EVENT on the
 * application's React context. Every other override does nothing useful: the event stream is
 * empty, property reads return an empty string, and the setter, auth, user-state and reset hooks
 * are empty.
 */
package common

import android.app.Application

import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents

import io.reactivex.Observable

import shared.AppService
import shared.ReactEventEmitter

class PlotlineEventLogger(application: Application, uiListener: UiListener, device: Device, appService: AppService)
    : EventLogger(application, uiListener, device) {

    override fun <T> eventStream(): Observable<T> {
       return Observable.empty<T>()
    }

    /** Forwards the event name and its properties to the React side as a Plotline event. */
    override fun logEvent(events: NewEvents?): Boolean {
        events?.eventName
        events?.propertiesMap
        var params=HashMap<String,Any?>()
        params["eventName"]   =events?.eventName
        params["eventProperties"]= events?.propertiesMap as HashMap<*, *>
        ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, "PLOTLINE_EVENT", BridgeEvent.Payload.MapPayload(MapConverter.convert(params)),true)
        // Reports success whatever the emit call did.
        return true
    }

    override fun getProperty(keys: AppConstants.EventKeys?): Any {
        return ""
    }

    override fun setProperty(keys: AppConstants.EventKeys?, value: Any?) {

    }

    override fun onAuthResponse(response: AuthResponse?) {

    }

    override fun updateUserState(userState: UserState) {

    }

    override fun reset() {

    }
}
