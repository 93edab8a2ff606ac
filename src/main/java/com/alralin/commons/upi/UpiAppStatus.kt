package com.alralin.commons.upi

/** Whether a UPI app of the given name (its label) is installed on the device. */
data class UpiAppStatus(val upiAppName: String, val isAvailable: Boolean)
