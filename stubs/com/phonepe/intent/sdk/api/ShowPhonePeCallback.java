/*
 * Stand-in for PhonePe's intent SDK callback telling whether the user has a UPI account there.
 */
package com.phonepe.intent.sdk.api;

public interface ShowPhonePeCallback {
    void onResponse(boolean response);
}
