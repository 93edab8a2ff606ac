package com.alralin.commons.wallets

/**
 * The OTP was sent to mobileNumber; validateToken must come back with the OTP to verify it.
 */
data class SendOtpResult(
    val mobileNumber: String,
    val validateToken: String
)
