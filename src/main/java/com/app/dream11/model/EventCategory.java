/*
 * Five plain constants; $UNKNOWN and UNKNOWN are separate values with separate names.
 */
package com.app.dream11.model;

public enum EventCategory {
    UNSPECIFIED,
    UNCATEGORIZED,
    $UNKNOWN,
    UNKNOWN,
    LOGIN
}
