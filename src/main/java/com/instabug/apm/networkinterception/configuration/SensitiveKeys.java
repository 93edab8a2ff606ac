/*
 * Holds one fixed set of two key names, application_token and uuid, and the static getter returns
 * that same set instance on every call.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * a set of sensitive keys
 */
public abstract class SensitiveKeys {

    private static final Set<String> sensitiveKeys = SetsKt.setOf(new String[]{"application_token", "uuid"});

    public static final Set<String> getSensitiveKeys() {
        return sensitiveKeys;
    }
}
