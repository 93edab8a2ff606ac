package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

/** Keyword sanitization of captured network logs: whether it is on and which query keys it keeps. */
public interface NetworkInterceptionConfiguration {
    void resetKeywords();

    void setKeywords(Set<String> keywords);

    void setFeatureEnabled(boolean enabled);

    boolean isSanitizationEnabled();

    void resetToDefaults();

    Set<String> getKeywords();

    /** The keys the sanitizer keeps, under the name its factory reads. */
    default Set<String> getSanitizationSettings() {
        return getKeywords();
    }
}
