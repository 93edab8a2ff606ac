/*
 * Enumerates login-flow outcomes from the session check, consent marking, coroutine failures and
 * input or logout errors. Each constant carries a string equal to its own name, returned by
 * getString, so a result can be reported as text.
 */
package com.dream.sports.provider.viewmodels;

public enum LoginResult {
    CHECK_SESSION_INVALID_SUCCESS_CODE("CHECK_SESSION_INVALID_SUCCESS_CODE"),
    CHECK_SESSION_ERROR("CHECK_SESSION_ERROR"),
    CHECK_SESSION_EXCEPTION("CHECK_SESSION_EXCEPTION"),
    MARK_CONSENT_SUCCESS("MARK_CONSENT_SUCCESS"),
    MARK_CONSENT_ERROR("MARK_CONSENT_ERROR"),
    MARK_CONSENT_EXCEPTION("MARK_CONSENT_EXCEPTION"),
    MARK_CONSENT_INVALID_SUCCESS_CODE("MARK_CONSENT_INVALID_SUCCESS_CODE"),
    ERROR_CONSENT_REQUIRED("ERROR_CONSENT_REQUIRED"),
    EXCEPTION_COROUTINE("EXCEPTION_COROUTINE"),
    ERROR_INVALID_INPUT("ERROR_INVALID_INPUT"),
    ERROR_USER_LOGGED_OUT("ERROR_USER_LOGGED_OUT");

    private final String string;

    LoginResult(String string) {
        this.string = string;
    }

    public final String getString() {
        return this.string;
    }
}
