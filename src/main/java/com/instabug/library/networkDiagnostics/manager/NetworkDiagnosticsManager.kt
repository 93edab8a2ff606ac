package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback

/** Counts the SDK's requests and tells the app when too many of a day's requests failed. */
interface NetworkDiagnosticsManager {
    fun loadFromCache()

    fun onRequestSucceeded()

    fun onRequestFailed()

    fun reportDiagnostics(callback: NetworkDiagnosticsCallback)

    fun clearCache()
}
