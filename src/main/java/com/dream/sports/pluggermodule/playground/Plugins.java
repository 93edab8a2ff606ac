/*
 * Maps each plugin kind to a fixed name string returned by getPluginName; the string can differ
 * from the constant, as EXPERIMENTS gives "DRSPlugin".
 */
package com.dream.sports.pluggermodule.playground;

public enum Plugins {
    EXPERIMENTS("DRSPlugin"),
    FEATURE_FLAG("FeatureFlagPlugin"),
    EVENTS("EventsPlugin"),
    AUTH_CONSUMER("AuthConsumerPlugin"),
    AUTH_PROVIDER("AuthProviderPlugin");
    private final String pluginName;

    Plugins(String pluginName) {
        this.pluginName = pluginName;
    }

    public final String getPluginName() {
        return pluginName;
    }
}
