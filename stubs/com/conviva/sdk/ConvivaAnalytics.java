// Stand-in for the Conviva SDK's entry point (the Conviva SDK is not served): builds the content
// and ad analytics sessions a player reports to, and keeps the sessions it built.
package com.conviva.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConvivaAnalytics {
    static final List<ConvivaExperienceAnalytics> sessions = new ArrayList<>();

    private ConvivaAnalytics() {
    }

    public static ConvivaVideoAnalytics buildVideoAnalytics(Context context) {
        ConvivaVideoAnalytics analytics = new ConvivaVideoAnalytics();
        sessions.add(analytics);
        return analytics;
    }

    public static ConvivaAdAnalytics buildAdAnalytics(Context context, ConvivaVideoAnalytics videoAnalytics) {
        ConvivaAdAnalytics analytics = new ConvivaAdAnalytics(videoAnalytics);
        sessions.add(analytics);
        return analytics;
    }
}
