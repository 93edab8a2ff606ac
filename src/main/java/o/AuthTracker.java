/*
 * Declares the operations an implementation must provide: lifecycle calls such as start, stop,
 * reset and clear, string lookups that return an Outcome, event tracking keyed by EventTracker, a
 * hook for an AuthResponse, a StateListener setter, and queries for token, id and readiness.
 */
package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

public interface AuthTracker {

    void clear();

    Outcome<String> lookup(String str);

    void log(String str);

    void observe(EventTracker eventTracker, NewEvents newEvents);

    void onResponse(AuthResponse authResponse);

    void refresh();

    void reset();

    void setEnabled(boolean enabled);

    void setListener(StateListener stateListener);

    void setTag(String str);

    void start();

    void stop();

    long elapsed(EventTracker eventTracker);

    void execute();

    <T> Outcome<T> create(EventTracker eventTracker);

    String getName(EventTracker eventTracker);

    void track(EventTracker eventTracker, String str);

    String getId();

    String getLabel(EventTracker eventTracker);

    boolean isReady();

    String getToken();
}
