/*
 * Both methods return lazy FlowResult values, so no URL is parsed until a listener is added, and
 * get builds a new home state each time.
 */
package common

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.net.URI

/**
 * Works out the next native flow: the home flow after React Native's root is left, and the flow
 * that a deep link names (its first path segment or host, as a FlowStates name; null when none
 * matches).
 */
class FlowResolver {

    fun get(): FlowResult<FlowState> = FlowResult({ FlowState(FlowStates.HOME) })

    fun create(url: String): FlowResult<FlowState?> = FlowResult({ resolve(url) })

    private fun resolve(url: String): FlowState? {
        // A malformed URL yields no flow rather than an exception; for example "a b" fails to
        // parse and resolves to null.
        val uri = try { URI.create(url) } catch (e: IllegalArgumentException) { return null }
        val name = uri.path?.trim('/')?.substringBefore('/')?.takeIf { it.isNotEmpty() } ?: uri.host
        return FlowStates.findFlowStateFromString(name)?.toFlowState()
    }
}
