package com.instabug.library.networkDiagnostics.caching

import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot

/** Keeps the network diagnostics between sessions. */
interface DiagnosticsCache {
    fun load(): DiagnosticsSnapshot?

    fun save(snapshot: DiagnosticsSnapshot)

    fun clearCache()
}
