/*
 * Reports a fetch that hit an API exception as a failure carrying its message, if the callback is
 * still alive.
 */
package o

import java.lang.ref.WeakReference

internal class NotifyApiExceptionContinuation(
    private val iFeatureFlagCallback: WeakReference<ConfigCallback>,
    private val networkState: NetworkResult.ApiException
) {
    fun invoke() {
        iFeatureFlagCallback.get()?.onFailure(Throwable(networkState.message))
    }
}
