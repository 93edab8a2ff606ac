package shared

/**
 * A JavaScript route to open, by name, with the params it is opened with.
 */
data class ReactRouteParams(val route: String, val params: Map<String, Any?>? = null)
