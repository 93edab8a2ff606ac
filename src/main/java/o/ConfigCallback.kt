package o

/**
 * Told how a remote-config fetch of FeatureFlagMediator.fetchConfigs ended: onSuccess after new
 * configs or a 304, onFailure with the cause (fetch window not elapsed, HTTP or API error).
 */
interface ConfigCallback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}
