package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics
import java.util.Locale

/**
 * [NetworkLogSanitizer] is a [Sanitizer] implementation that sanitizes the query params of an [APMNetworkLog] object by filtering them
 * based on allowed queries.
 *
 * @property instabugDomains A set of domains whose URLs are sanitized.
 * @property sanitizationQueries A set of query parameters to retain in the [APMNetworkLog] object.
 */
internal class NetworkLogSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) : Sanitizer<Any> {

    /**
     * Returns true if the host of the given URI matches one of the Instabug domains, ignoring case.
     */
    private fun Uri.matchesInstabugDomain(): Boolean =
        instabugDomains.any { host.equals(it, ignoreCase = true) }

    /**
     * Removes any query parameters not included in the list of allowed queries for the given URI.
     */
    private fun Uri.filterQueryParams(): Uri {
        // Rebuilds the query from scratch, so a parameter survives only if it is re-appended
        // below.
        val builder = buildUpon().clearQuery()
        // Matching ignores case on both sides; the original parameter name keeps its casing.
        // Example: allowed "Token" keeps "token=1" and "TOKEN=2".
        val allowedQueries = sanitizationQueries.map { it.lowercase() }
        queryParameterNames
            .filter { it.lowercase() in allowedQueries }
            .forEach { builder.appendQueryParameter(it, getQueryParameter(it)) }
        return builder.build()
    }

    /**
     * Removes the query params that are not allowed from the URL of the given [APMNetworkLog]
     * if its host is one of the Instabug domains.
     */
    fun sanitizeLog(item: APMNetworkLog): APMNetworkLog {
        try {
            // A null url skips everything and the log is returned unchanged.
            item.url?.let { Uri.parse(it) }?.let { uri ->
                if (uri.matchesInstabugDomain()) {
                    item.url = uri.filterQueryParams().toString()
                }
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: ${item.url}")
        }

        return item
    }

    /**
     * Sanitizes the given [Any] object as an [APMNetworkLog] object.
     */
    override fun sanitize(item: Any): Any = sanitizeLog(item as APMNetworkLog)
}
