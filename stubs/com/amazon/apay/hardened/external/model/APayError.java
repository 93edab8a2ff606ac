/*
 * Stand-in for Amazon Pay's SDK error (com.amazon.apay.hardened.external.model.APayError), which
 * no public registry serves: only what the app's Amazon Pay charge reads. A charge or sign-in
 * page that fails returns its error's type in the result intent under "apay_error"; fromIntent
 * reads it back (null when the page did not fail).
 */
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError {
    public static final String EXTRA_ERROR = "apay_error";

    public enum ErrorType {
        AUTH_ERROR,
        PAYMENT_ERROR,
        BROWSING_EXPERIENCE_ERROR
    }

    /** The error's type. */
    public final ErrorType a;

    public APayError(ErrorType type) {
        this.a = type;
    }

    public static APayError fromIntent(Intent intent) {
        String type = intent == null ? null : intent.getStringExtra(EXTRA_ERROR);
        return type == null ? null : new APayError(ErrorType.valueOf(type));
    }
}
