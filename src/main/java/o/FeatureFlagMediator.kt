/*
 * Resolves config strings and feature flags from three layers and refreshes them from the network,
 * either on request or when the app returns to the foreground. At construction, the persisted maps
 * are loaded into the `current` caches and the last fetch time is read from storage. A fetch runs
 * on an IO coroutine, writes parsed results into the `fallback` caches and storage, records the
 * fetch time, and reports the outcome on the main thread to a weakly held callback. Lookups read
 * fallback, then current, then the repository defaults, and a fetch waits until
 * fetchIntervalSeconds have passed since the last recorded success or 304.
 */
package o

import android.app.Application
import com.dream.sports.feature.constants.FlagSource
import com.dream.sports.feature.constants.LogMetaConfigValueSource
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class FeatureFlagMediator @Inject constructor(private val featureFlagRepository: FeatureFlagRepository) {
    /**
     * `current` holds values persisted by an earlier run and loaded at startup; `fallback` holds
     * values written by a fetch in this process, and lookups check it first so fresh values win.
     */
    class CacheHolder<T> {
        var current: ConcurrentHashMap<String, T> = ConcurrentHashMap()
        val fallback: ConcurrentHashMap<String, T> = ConcurrentHashMap()
    }

    private val tag = "FeatureFlagMediator"

    /**
     * Groups of default values; a lookup scans the groups in HashMap iteration order and takes the
     * first group that contains the key.
     */
    private val defaultConfigs: HashMap<String, HashMap<String, Any?>> = featureFlagRepository.getDefaultConfigs()
    /**
     * Replaced by a fresh AtomicLong rather than set in place; 0 until init loads the stored
     * value.
     */
    private var lastFetchTimestamp: AtomicLong = AtomicLong(0L)
    /**
     * Holds the last-modified value from the latest successful response, and is handed to the
     * repository before each request.
     */
    private val responseHeaders = ConcurrentHashMap<String, String>()

    private val configCache = CacheHolder<String>().apply {
        // Loading cached keys to current cache at app start
        this.current = featureFlagRepository.getLegacyConfigs("feature_flag_plugger_legacy")
    }
    private val pluggerCache = CacheHolder<FeatureFlagConfig>().apply {
        this.current = featureFlagRepository.getConfigs("feature_flag_plugger")
    }

    private val gson: Gson = GsonProvider.provideGson()
    /**
     * True when the latest fetchConfigs call made while fetching is allowed was a non-forced one;
     * it limits the legacy fallback cache to each config's targetKeys.
     */
    private var hasApiCallBeenMadeFromBgFg = false
    /**
     * Read and written only by the lifecycle listener below to count started activities.
     */
    var activityCount = 0
    private var loggingEnabled = false

    init {
        // Loaded before the listener is registered so that a foreground event measures the
        // interval against the stored time, not 0.
        lastFetchTimestamp = AtomicLong(featureFlagRepository.getFetchTimestamp("config_fetched_timestamp"))
        registerForegroundTracking()
        featureFlagRepository.flush()
        loggingEnabled = featureFlagRepository.isLoggingEnabled()
    }

    /**
     * If the context is not an Application, nothing is registered and fetches only happen through
     * explicit fetchConfigs calls.
     */
    private fun registerForegroundTracking() {
        (featureFlagRepository.getEnvironment().getContext() as Application?)?.registerActivityLifecycleCallbacks(
            object : ForegroundListener {
                override fun getActivityCount(): Int = activityCount
                override fun setActivityCount(count: Int) { activityCount = count }
                override fun onForeground() {
                    PluggerLog.d(tag, "onApplicationInForeground")
                    if (featureFlagRepository.isFetchAllowed())
                        // An empty weak reference means no listener, so the outcome of a
                        // foreground fetch is only logged.
                        fetchIfEligible()
                }
                override fun onBackground() {
                    PluggerLog.d(tag, "onApplicationInBackground")
                }
            }
        )
    }

    private fun fetchIfEligible() {
        PluggerLog.d(tag, "isEligibleForConfigFetch :: ${isFetchWindowElapsed()}")
        if (isFetchWindowElapsed())
            fetchConfigs(WeakReference(null), false)
    }

    fun environment() = featureFlagRepository.getEnvironment()

    fun fetchConfigs(
        iRemoteConfigCallback: WeakReference<ConfigCallback>,
        isForced: Boolean = true
    ) {
        // When fetching is not allowed the flag keeps its previous value.
        if (featureFlagRepository.isFetchAllowed()) {
            hasApiCallBeenMadeFromBgFg = !isForced
        }
        PluggerLog.d(
            tag,
            "isEligibleForConfigFetch :: ${isFetchWindowElapsed()}," +
                " hasApiCallBeenMadeFromBgFg:: $hasApiCallBeenMadeFromBgFg"
        )
        // isForced does not bypass this check; it only decides the flag set above.
        if (isFetchWindowElapsed()) {
            performFetch(iRemoteConfigCallback)
        } else {
            iRemoteConfigCallback.get()?.onFailure(
                Throwable(
                    "Last fetched before ${featureFlagRepository.fetchIntervalSeconds()}s," +
                        " wait before fetching again"
                )
            )
        }
    }

    private fun isFetchWindowElapsed(): Boolean {
        val interSeconds = featureFlagRepository.fetchIntervalSeconds()
        // Example: with a 3600 s interval and a last fetch at T, a call at T+3,600,000 ms is
        // refused and a call at T+3,600,001 ms proceeds; a stored 0 lets the first call through.
        return System.currentTimeMillis() - lastFetchTimestamp.get() > interSeconds * 1000
    }

    /**
     * 1. [CacheHolder.fallback] (Latest API)
     * 2. [CacheHolder.current] (cache)
     * 3. [defaultConfigs] (local backup)
     */
    fun getConfig(key: String): String? {
        // Values from the two caches are strings already; a null value stored in defaults is
        // returned as the text "null", because Any?.toString() turns null into that text.
        try {
            if (configCache.fallback.containsKey(key)) {
                return configCache.fallback[key].toString().also {
                    logResolvedSource(key, it, LogMetaConfigValueSource.SERVER.toString())
                }
            }
            if (configCache.current.containsKey(key)) {
                return configCache.current[key].toString().also {
                    logResolvedSource(key, it, LogMetaConfigValueSource.STORAGE.toString())
                }
            }
            for (entry in defaultConfigs) {
                if (entry.value.containsKey(key)) {
                    return entry.value[key].toString().also {
                        logResolvedSource(key, it, LogMetaConfigValueSource.DEFAULT_CONSUMER.toString())
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during lookup is logged and falls through to return null, the same
            // result as an unknown key.
            PluggerLog.nonFatal(
                "FeatureFlagNonFatalException", e,
                hashMapOf(
                    "requestedKey" to key,
                    "exceptionClass" to e.javaClass.name
                )
            )
        }
        return null
    }

    /**
     * 1. [CacheHolder.fallback] (Latest API)
     * 2. [CacheHolder.current] (cache)
     * 3.  [defaultConfigs] (local backup)
     */
    fun getFeatureFlag(key: String): FeatureFlagValue {
        // Mirrors getConfig but tags the value with where it came from; an unknown key or a
        // failure gives a null value with FlagSource.NULL.
        try {
            if (configCache.fallback.containsKey(key)) {
                return FeatureFlagValue(
                    configCache.fallback[key].toString().also {
                        logResolvedSource(key, it, LogMetaConfigValueSource.SERVER.toString())
                    },
                    FlagSource.SERVER
                )
            }
            if (configCache.current.containsKey(key)) {
                return FeatureFlagValue(
                    configCache.current[key].toString().also {
                        logResolvedSource(key, it, LogMetaConfigValueSource.STORAGE.toString())
                    },
                    FlagSource.STORAGE
                )
            }
            for (entry in defaultConfigs) {
                if (entry.value.containsKey(key)) {
                    return FeatureFlagValue(
                        entry.value[key].toString().also {
                            logResolvedSource(
                                key,
                                it,
                                LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()
                            )
                        },
                        FlagSource.STATIC
                    )
                }
            }
        } catch (e: Exception) {
            PluggerLog.nonFatal(
                "FeatureFlagNonFatalException", e,
                hashMapOf(
                    "requestedKey" to key,
                    "exceptionClass" to e.javaClass.name
                )
            )
        }
        return FeatureFlagValue(null, FlagSource.NULL)
    }

    private fun logResolvedSource(key: String, resultConfig: String, response: String) {
        // loggingEnabled is read once in init, so changing the setting takes effect only in a new
        // instance.
        if (loggingEnabled) PluggerLog.d(
            "FeatureFlagConfigResolverSource",
            "getConfig success, returning from $response config",
            hashMapOf(
                "requestedKey" to key,
                "responseSource" to response,
                "requestedValue" to resultConfig
            )
        )
    }

    private fun performFetch(iFeatureFlagCallback: WeakReference<ConfigCallback>) {
        // A new scope per fetch, so the caller returns at once and the work is not tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // Passes the stored last-modified value before the request; a 304 reply is handled
            // below as success with no new data.
            featureFlagRepository.setDefaults(responseHeaders)
            featureFlagRepository.flush()
            val requestTimeStamp = System.currentTimeMillis()
            val commonNetworkErrorMeta = hashMapOf("requestTimeStamp" to requestTimeStamp.toString())
            when (val networkState = featureFlagRepository.fetchConfig()) {
                is NetworkResult.Success -> {
                    commonNetworkErrorMeta["responseTimeStamp"] =
                        System.currentTimeMillis().toString()
                    commonNetworkErrorMeta["statusCode"] = "200"
                    PluggerLog.d(
                        "FeatureFlagNetwork",
                        "Network request successful with data: ${networkState.response}",
                        commonNetworkErrorMeta
                    )
                    // Caches are updated before the timestamp and before the callback, so a
                    // callback that calls getConfig sees the new values; if the body does not
                    // parse, the timestamp is still updated.
                    handleSuccess(networkState)
                    updateFetchTimestamp()
                    launch(Dispatchers.Main) {
                        NotifySuccessContinuation(iFeatureFlagCallback).invoke()
                    }
                }
                is NetworkResult.HttpError -> {
                    commonNetworkErrorMeta["responseTimeStamp"] = System.currentTimeMillis().toString()
                    commonNetworkErrorMeta["statusCode"] = networkState.response.raw().code().toString()
                    // A 304 counts as success: the throttle window restarts and onSuccess fires,
                    // but the caches are left as they are.
                    if (networkState.response.code() == 304) {
                        PluggerLog.d(
                            "FeatureFlagNetwork",
                            "Network request success with empty response:" +
                                " ${networkState.response.raw().message()} | last-modified:" +
                                " ${responseHeaders["last-modified"]}",
                            commonNetworkErrorMeta
                        )
                        updateFetchTimestamp()
                        launch(Dispatchers.Main) {
                            NotifyEmptyResponseContinuation(iFeatureFlagCallback).invoke()
                        }
                    } else {
                        PluggerLog.e(
                            "FeatureFlagNetwork",
                            "Network request error with response: ${networkState.response.raw().message()}",
                            commonNetworkErrorMeta
                        )
                        // Other HTTP errors leave the timestamp untouched, so the next call may
                        // retry at once; a body that does not parse as FeatureFlagErrorResponse
                        // gives the generic code-and-message failure instead.
                        parseErrorResponse(networkState)?.let { errorResponse ->
                            launch(Dispatchers.Main) {
                                NotifyErrorResponseContinuation(iFeatureFlagCallback, errorResponse).invoke()
                            }
                        } ?: launch(Dispatchers.Main) {
                            NotifyHttpFailureContinuation(iFeatureFlagCallback, networkState).invoke()
                        }
                    }
                }
                is NetworkResult.ApiException -> {
                    commonNetworkErrorMeta["responseTimeStamp"] = System.currentTimeMillis().toString()
                    commonNetworkErrorMeta["statusCode"] = "APIException"
                    PluggerLog.e(
                        "FeatureFlagNetwork",
                        "ErrorCode: APIException | Network request api exception with" +
                            " response: ${networkState.message}",
                        commonNetworkErrorMeta
                    )
                    // As with HTTP errors, no timestamp update, so the throttle does not apply to
                    // the retry.
                    launch(Dispatchers.Main) {
                        NotifyApiExceptionContinuation(iFeatureFlagCallback, networkState).invoke()
                    }
                }
            }
        }
    }

    private fun updateFetchTimestamp() {
        lastFetchTimestamp = AtomicLong(System.currentTimeMillis())
        // Persisted so the throttle window survives a restart; init reads the same key.
        featureFlagRepository.saveFetchTimestamp("config_fetched_timestamp", lastFetchTimestamp.get())
    }

    private fun parseErrorResponse(
        result: NetworkResult.HttpError<Any>
    ): FeatureFlagErrorResponse? {
        var errorResponse: FeatureFlagErrorResponse? = null
        try {
            errorResponse = gson.fromJson<FeatureFlagErrorResponse>(
                result.response.errorBody()?.charStream(),
                FeatureFlagErrorResponse::class.java
            )
        } catch (e: Exception) {
            // Any parse exception is logged and the method returns null, which sends the caller to
            // the generic failure path.
            PluggerLog.w(
                "FeatureFlagProcessResponse",
                "json conversion failure exception: ${e.message}"
            )
        }
        return errorResponse
    }

    private fun handleSuccess(result: NetworkResult.Success<*>) {
        extractResponseHeaders(result)
        val response = result.response as Response<*>
        // The body is serialized back to JSON and parsed as FeatureFlagResponse; missing or
        // non-list data returns early and leaves every cache unchanged.
        val parsedConfigs: List<FeatureFlagData> =
            gson.fromJson(
                gson.toJson(response.body()),
                FeatureFlagResponse::class.java
            )?.data as? List<FeatureFlagData> ?: return
        // The legacy flat cache is filled first; an exception that escapes it skips cacheConfigs
        // for this response.
        try {
            // Flat key:value storage
            cacheLegacyConfigs(parsedConfigs)
            // Cache for feature to consume it by key:object
            cacheConfigs(parsedConfigs)
        } catch (e: Exception) {
            PluggerLog.w("FeatureFlagProcessResponse", e)
        }
    }

    /**
     * Example: a config with keys a and b and targetKeys [a] stores both keys, but after a
     * non-forced fetch only a reaches the fallback cache; after a forced fetch both do. Later
     * configs overwrite earlier ones that share a key.
     */
    private fun cacheLegacyConfigs(featureFlagConfigs: List<FeatureFlagData>) {
        // Built separately, so the persisted copy holds only this response's keys, while the
        // fallback cache keeps entries from earlier fetches.
        val tempLegacyFlags = ConcurrentHashMap<String, String>()
        for (response in featureFlagConfigs) {
            try {
                val payload = response.config ?: continue
                for (key in payload.keys()) {
                    val valueAsString = payload.value(key).asString()
                    tempLegacyFlags[key] = valueAsString
                    if (isLegacyCachingEnabled()) {
                        val isLegacyKey =
                            (response.targetKeys?.contains(key) == true)
                        if (isLegacyKey) configCache.fallback[key] = valueAsString
                    } else {
                        configCache.fallback[key] = valueAsString
                    }
                }
            } catch (e: IllegalStateException) {
                PluggerLog.w(tag, "cacheConfigsLegacy: ${e.message}")
                // Returns without saving, so storage keeps its old contents while the fallback
                // cache may already hold part of this response.
                return
            }
        }
        featureFlagRepository.saveConfigs("feature_flag_plugger_legacy", tempLegacyFlags)
    }

    /**
     * Both must hold; a forced fetch, or one made while fetching is not allowed, copies every key
     * to the fallback cache.
     */
    private fun isLegacyCachingEnabled(): Boolean =
        featureFlagRepository.isFetchAllowed() && hasApiCallBeenMadeFromBgFg

    private fun cacheConfigs(featureFlagConfigs: List<FeatureFlagData>) {
        for (response in featureFlagConfigs) {
            try {
                val payload = response.config ?: continue
                // Keyed by config name, storing the whole payload rather than flat values.
                pluggerCache.fallback[response.name] = payload
            } catch (e: IllegalStateException) {
                PluggerLog.w(tag, "cacheConfigs: ${e.message}")
                return
            }
        }
        // Saves the whole fallback map, including names from earlier fetches in this process.
        featureFlagRepository.saveConfigs("feature_flag_plugger", pluggerCache.fallback)
    }

    private fun extractResponseHeaders(result: NetworkResult.Success<*>) {
        try {
            val response = result.response as Response<*>
            response.raw().headers()["last-modified"]?.let { lastModified ->
                responseHeaders["last-modified"] = lastModified.toLong().toString()
            }
        } catch (e: Exception) {
            PluggerLog.w(
                tag, "extractResponseHeaders failure with exception: ${e.message}"
            )
        }
    }
}
