/*
 * Reports a fetch that refreshed the caches to the callback as success, if it is still reachable.
 */
package o

import java.lang.ref.WeakReference

internal class NotifySuccessContinuation(
    private val iFeatureFlagCallback: WeakReference<ConfigCallback>
) {
    fun invoke() {
        iFeatureFlagCallback.get()?.onSuccess()
    }
}
