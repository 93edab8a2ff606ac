/*
 * Defines an event-tracking contract. Callers fill a mutable Event holder and pass it to track,
 * query counts and stored events by category and action, read a snapshot map, set user properties
 * and log Bundles. They can also register a per-category Listener, which is called with a sequence
 * number and a Bundle.
 */
package o;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface Analytics {
    interface Token {
    }

    interface Listener {
        void onEvent(int sequence, Bundle bundle);
    }

    class Event {
        public String name;
        public String category;
        public String action;
        public String screen;
        public String label;
        public Object value;
        public long sequence;
        public long duration;
        public long id;
        public long timestamp;
        public String source;
        public boolean optIn;
        public Bundle params;
        public Bundle extras;
        public Bundle meta;
    }

    void track(Event event);

    int getCount(String category);

    List<Event> getEvents(String category, String action);

    Map<String, Object> getSnapshot(boolean markStale);

    void setUserProperty(String name, String label, Object value);

    void logEvent(String source, String screen, Bundle bundle);

    void logCustom(String source, String screen, Bundle bundle);

    /**
     * Registering returns a Token, which declares no members here.
     */
    Token register(String category, Listener listener);
}
