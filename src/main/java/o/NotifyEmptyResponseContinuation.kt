/*
 * Reports a 304 reply to the callback as success, if it is still reachable.
 */
package o

import java.lang.ref.WeakReference

internal class NotifyEmptyResponseContinuation(
    private val iFeatureFlagCallback: WeakReference<ConfigCallback>
) {
    fun invoke() {
        iFeatureFlagCallback.get()?.onSuccess()
    }
}
