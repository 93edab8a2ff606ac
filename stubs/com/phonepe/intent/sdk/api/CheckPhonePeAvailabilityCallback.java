/*
 * Stand-in for PhonePe's intent SDK availability callback: whether PhonePe can pay, and a code
 * such as SUCCESS or PHONEPE_APP_NOT_INSTALLED.
 */
package com.phonepe.intent.sdk.api;

public interface CheckPhonePeAvailabilityCallback {
    void onResponse(boolean response, String code);
}
