package com.dream.sports.feature.constants;

/**
 * Describes from where the config value is collected from
 */
public enum LogMetaConfigValueSource {
    /**
     * Config value is fetched from Sdk's internally
     */
    DEFAULT_FALLBACK("DEFAULT_FALLBACK"),
    /**
     * Config value is passed by consumer of the SDK
     */
    DEFAULT_CONSUMER("DEFAULT_CONSUMER"),
    /**
     * Config value is fetched from Server
     */
    SERVER("SERVER"),
    /**
     * Config value is retrieved from local storage
     */
    STORAGE("STORAGE");

    private final String source;

    /**
     * Each constant's source string is identical to its name, so getSource matches name().
     */
    LogMetaConfigValueSource(String source) {
        this.source = source;
    }

    public final String getSource() {
        return this.source;
    }
}
