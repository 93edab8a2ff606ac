package com.sendbird.android.exception;

import runtime.NullChecks;

public final class SendbirdExceptionKt {

    public static final boolean isClearUserDataErrorCode(SendbirdException e) {
        NullChecks.checkParameter(e, "<this>");
        // True for any token-revoke code and also for code 400302; either one counts as a reason
        // to clear user data.
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(e.getCode()) || e.getCode() == 400302;
    }
}
