/*
 * Exposes the network diagnostics on/off flag as a property delegated to a corePref entry keyed
 * "network_diagnostics_callback", created with true.
 */
package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.sharedpreferences.corePref

internal class NetworkDiagnosticsConfigImpl : NetworkDiagnosticsConfigProvider {

    private val preference = corePref("network_diagnostics_callback", true)

    override var networkDiagnosticsEnabled by preference
}
