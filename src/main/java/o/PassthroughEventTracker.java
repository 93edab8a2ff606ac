/*
 * A minimal tracker that records only event names, through EventLog, and only when tracking is
 * allowed. The init, user state, property and login hooks do nothing, getProperty returns "" and
 * fetchData returns an empty result.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

public final class PassthroughEventTracker extends EventTracker {
    public PassthroughEventTracker(Application application, UiListener uiListener, Device device) {
        super(application, uiListener, device);
        new Gson();
    }

    @Override
    public <T> OptionalResult<T> fetchData() {
        OptionalResult<T> empty = OptionalResult.empty();
        return empty;
    }

    @Override
    public boolean trackEvent(NewEvents events) {
        try {
            if (TrackingCheck.isAllowed(AppSession.getState())) {
                // A null event is skipped but still reports true. Every path, including a logged
                // exception, returns true.
                if (events != null) {
                    String eventName = events.getEventName();
                    EventLog.record(eventName);
                }
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log((Throwable) e);
        }
        return true;
    }

    @Override
    public Object getProperty(AppConstants.EventKeys keys) {
        return "";
    }

    @Override
    public void init() {
    }

    @Override
    public void updateUserState(UserState userState) {
    }

    @Override
    public void setProperty(AppConstants.EventKeys keys, Object value) {
    }

    @Override
    public void onLogin(AuthResponse response) {
    }
}
