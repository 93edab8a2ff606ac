/*
 * Names the two plugger events, each carrying the event-name string returned by getValue.
 */
package com.dream.sports.pluggermodule;

public enum PluggerEvents {
    USER_LOGGED_IN("Plugger_User_Logged_In"),
    USER_LOGGED_OUT("Plugger_User_Logged_Out");

    private final String value;

    PluggerEvents(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
