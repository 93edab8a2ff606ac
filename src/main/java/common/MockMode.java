/*
 * Process-wide flag starting at DEFAULT; enable switches it to MOCK, and applyExperiments writes
 * the current state to shared preferences.
 */
package common;

import android.content.Context;

import o.SharedPrefsStore;

/**
 * The mock mode of test runs, which a link turns on: its experiments are then the mock ones. The
 * setting is kept under the key that DeepLinkingFeature keeps a run's mock experiments under.
 */
public enum MockMode {
    DEFAULT,
    MOCK;

    private static volatile MockMode current = DEFAULT;

    public static void enable() {
        current = MOCK;
    }

    /** Stores whether this run's experiments are the mock ones. */
    public static void applyExperiments(Context context) {
        // Writes false unless enable ran earlier in this process.
        new SharedPrefsStore(context).putBoolean("automation_mock_drs_experiments", current == MOCK);
    }
}
