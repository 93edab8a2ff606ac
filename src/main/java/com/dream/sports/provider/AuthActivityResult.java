/*
 * Lists the outcomes of an auth activity; each constant carries a status string equal to its own
 * name, read through getStatus.
 */
package com.dream.sports.provider;

public enum AuthActivityResult {
    LOGIN_SUCCESS("LOGIN_SUCCESS"),
    CONSENT_NOT_PROVIDED("CONSENT_NOT_PROVIDED"),
    LOGIN_DISMISSED("LOGIN_DISMISSED"),
    SWITCH_ACCOUNT("SWITCH_ACCOUNT"),
    SOMETHING_WENT_WRONG("SOMETHING_WENT_WRONG");

    private final String status;

    AuthActivityResult(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
