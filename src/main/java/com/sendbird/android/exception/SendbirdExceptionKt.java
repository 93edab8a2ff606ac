/*
 * Decides whether an exception's code calls for clearing user data. It returns true for any code
 * the companion classes as token-revoke, or for exactly 400302.
 */
package com.sendbird.android.exception;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdExceptionKt {

    public static final boolean isClearUserDataErrorCode(SendbirdException e) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(e.getCode()) || e.getCode() == 400302;
    }
}
