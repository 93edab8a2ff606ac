// Stand-in for the Conviva SDK's analytics session base (the Conviva SDK is not served, and its
// backend can't be reached): a session keeps the events, metrics and errors reported to it until it
// is released, after which reports are dropped.
package com.conviva.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvivaExperienceAnalytics {
    final List<String> events = new ArrayList<>();
    final Map<String, Object> metrics = new HashMap<>();
    final List<String> errors = new ArrayList<>();
    boolean released;

    public void reportPlaybackEvent(String event) {
        if (!released) {
            events.add(event);
        }
    }

    public void release() {
        released = true;
        ConvivaAnalytics.sessions.remove(this);
    }
}
