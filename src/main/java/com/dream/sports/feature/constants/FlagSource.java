package com.dream.sports.feature.constants;

/**
 * Says where a flag's value came from; NULL marks an absent value.
 */
public enum FlagSource {
    /**
     * Flag which is devised on server side
     */
    SERVER,

    /**
     * Value of the flag is modified locally
     */
    STORAGE,

    /**
     * Flag is embedded inside application
     */
    STATIC,

    /**
     * Value of the flag is null
     */
    NULL
}
