/*
 * An immutable pair of strings, neither checked for null. Being Serializable, it can travel in
 * intents and bundles as an extra.
 */
package com.app.dream11.utils;

import java.io.Serializable;

/** A named value, such as one query parameter. */
public class NameValuePair implements Serializable {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
