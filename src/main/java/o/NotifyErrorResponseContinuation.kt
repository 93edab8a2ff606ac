/*
 * Reports a parsed error body as a failure using its nested error message, which may be null.
 */
package o

import java.lang.ref.WeakReference

internal class NotifyErrorResponseContinuation(
    private val iFeatureFlagCallback: WeakReference<ConfigCallback>,
    private val errorResponse: FeatureFlagErrorResponse
) {
    fun invoke() {
        iFeatureFlagCallback.get()?.onFailure(Throwable(errorResponse.error?.message))
    }
}
