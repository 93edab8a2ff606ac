package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal class NetworkDiagnosticsConfigImpl : NetworkDiagnosticsConfigProvider {

    /**
     * Backed by a core preference under this key; it defaults to enabled.
     */
    private val preference = CoreServiceLocator.corePref("network_diagnostics_callback", true)

    override var networkDiagnosticsEnabled by preference
}
