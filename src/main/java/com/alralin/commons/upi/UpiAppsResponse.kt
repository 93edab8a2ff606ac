package com.alralin.commons.upi

/**
 * The UPI apps that can take a payment on this device, healthiest first.
 */
data class UpiAppsResponse(val upiApps: List<UpiApp>)
