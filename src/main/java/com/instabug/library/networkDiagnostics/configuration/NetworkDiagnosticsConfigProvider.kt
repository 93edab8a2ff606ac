package com.instabug.library.networkDiagnostics.configuration

/** Whether network diagnostics are collected. */
interface NetworkDiagnosticsConfigProvider {
    var networkDiagnosticsEnabled: Boolean
}
