/*
 * Reports an HTTP error with an unparsable body as a failure; code 500 with text "Server Error"
 * reads "Failed with code 500& msgServer Error".
 */
package o

import java.lang.ref.WeakReference

internal class NotifyHttpFailureContinuation(
    private val iFeatureFlagCallback: WeakReference<ConfigCallback>,
    private val networkState: NetworkResult.HttpError<Any>
) {
    fun invoke() {
        iFeatureFlagCallback.get()?.onFailure(
            Throwable(
                "Failed with code ${networkState.response.raw().code}" +
                    "& msg${networkState.response.raw().message}"
            )
        )
    }
}
