package com.app.dream11.model;

public enum EventCategory {
    UNSPECIFIED,
    $UNKNOWN
}
