/*
 * Keeps one tracker per process that adds app and device attributes to analytics events and hands
 * them to an event queue. The queue returns ready batches through sendBatch, which posts them as a
 * JSON array through the API client. The companion's initialize must run first: track,
 * setBatchSize and setFlushInterval do nothing before it, and sendBatch throws. Activity lifecycle
 * callbacks restart the queue on foreground and persist or flush it on background. As the default
 * uncaught exception handler, it flushes the queue before passing the crash on.
 */
package o

import android.app.Application
import o.EventQueue as EventTracker
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * baseUrl is a var because setTracking can replace it after construction; crashReportImpl is only
 * passed to the queue.
 */
class CustomDataTracker(private val appContext: Application, crashReportImpl: CrashReport, private var baseUrl: String = "https://events-framework.example/") : Thread.UncaughtExceptionHandler {
  /**
   * Starts at 1 in init and afterwards is read and written only through the lifecycle callbacks
   * below.
   */
  var activityCount: Int = 0
  /**
   * Built once in init; in track it sits left of the caller's params, so a caller key with the
   * same name wins, and eventTime, added last, overrides both.
   */
  private val baseParams: HashMap<String, String>
  /**
   * Rebuilt by setTracking; sendBatch reads it at send time, so later batches use the new base
   * URL.
   */
  private var apiClient: EventApiClient;
  /**
   * Read at construction, before initialize installs this instance, so it holds the previous
   * handler, and crashes are passed on to it.
   */
  private val defaultHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
  private val eventTracker: EventTracker
  var isEnabled: Boolean = false

  init {
    activityCount = 1
    this.apiClient = EventApiClient(appContext, baseUrl)
    // The callback goes to the companion sendBatch, which works through the companion instance
    // rather than this object.
    this.eventTracker = EventTracker(appContext, crashReportImpl, { set -> sendBatch(set) })
    val str = "screen_resolution"
    val str2 = "network_provider"
    val str3 = "device_name"
    val str4 = "model"
    val str5 = "mobile"
    val str6 = "os"
    val str7 = "app_version"
    val str8 = "app_name"
    var map = hashMapOf<String, String>()
    this.eventTracker.start()
    appContext.registerActivityLifecycleCallbacks(object : ActivityCountCallbacks() {
      override fun currentCount(): Int {
        return this@CustomDataTracker.activityCount
      }

      override fun updateCount(saveNumber: Int) {
        this@CustomDataTracker.activityCount = saveNumber
      }

      override fun onForeground() {
        this@CustomDataTracker.eventTracker.start()
      }

      override fun onBackground() {
        // If DeviceInfo still reports the app in the foreground, the queue is persisted; only a
        // real background state flushes it.
        if (DeviceInfo.isAppInForeground(this@CustomDataTracker.appContext)) {
          this@CustomDataTracker.eventTracker.persist()
        } else {
          this@CustomDataTracker.eventTracker.flush()
        }
      }
    })
    map[str8] = DeviceInfo.appName(appContext)
    map[str7] = DeviceInfo.appVersion(appContext)
    map[str6] = DeviceInfo.osName()
    map[str5] = DeviceInfo.deviceType()
    map[str4] = DeviceInfo.deviceModel()
    map["os_version"] = DeviceInfo.osVersion()
    map[str] = DeviceInfo.screenResolution(appContext)
    map[str2] = DeviceInfo.networkProvider(appContext)
    map[str3] = DeviceInfo.deviceModel()
    // "_sn" is added only for a non-empty sessionNumber, read once here, so later changes do not
    // reach this instance.
    if (sessionNumber.isNotEmpty()) {
      map["_sn"] = sessionNumber
    }
    this.baseParams = map
  }

  /**
   * finally makes sure the previous handler still receives the crash even if flush throws.
   */
  override fun uncaughtException(t: Thread?, e: Throwable?) {
    try {
      this.eventTracker.flush()
    } finally {
      this.defaultHandler.uncaughtException(t, e)
    }
  }

  companion object {
    private var instance: CustomDataTracker? = null
    private var sessionNumber = ""

    /**
     * Only the first call has any effect; later calls are ignored whatever their arguments.
     */
    fun initialize(applicationContext: Application, crashReportImpl: CrashReport) {
      if (instance == null) {
        instance = CustomDataTracker(applicationContext, crashReportImpl)
        Thread.setDefaultUncaughtExceptionHandler(instance)
      }
    }

    fun initialize(applicationContext: Application, crashReportImpl: CrashReport, baseUrl: String) {
      if (instance == null) {
        instance = CustomDataTracker(applicationContext, crashReportImpl, baseUrl)
        Thread.setDefaultUncaughtExceptionHandler(instance)
      }
    }

    fun setBatchSize(size: Int) {
      instance?.eventTracker?.setBatchSize(size)
    }

    fun setFlushInterval(seconds: Long) {
      instance?.eventTracker?.setFlushInterval(seconds)
    }

    /**
     * With skipEventTime true, params are queued exactly as given, without baseParams or
     * eventTime.
     */
    fun track(name: String, params: Map<String, Any>, skipEventTime: Boolean) {
      if (!skipEventTime) {
        instance?.apply {
          // eventTime is the epoch time in milliseconds, stored as a decimal string.
          eventTracker.track(name, baseParams + params + ("eventTime" to "" + System.currentTimeMillis()))
        }
      } else {
        instance?.eventTracker?.track(name, params)
      }
    }

    fun track(name: String, params: Map<String, Any>) {
      instance?.apply {
        eventTracker.track(name, baseParams + params + ("eventTime" to "" + System.currentTimeMillis()))
      }
    }

    /**
     * Each string must be JSON object text, or JSONObject throws. The request is enqueued
     * asynchronously, and neither callback changes any state.
     */
    fun sendBatch(params: Collection<String>) {
      ensureInitialised()
      instance?.apply {
        val apiObj = apiClient.api()
        apiObj.batchEvent(BatchEventBody(JSONArray(params.map { JSONObject(it) })))
                .enqueue(object : Callback<Void> {
                  override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (this@apply.isEnabled) {
                      params.size
                    }
                  }

                  override fun onFailure(call: Call<Void>, t: Throwable) {
                    if (this@apply.isEnabled) {
                      params.size
                    }
                  }

                })
      }
    }

    // When enabled, the default endpoint is swapped for the load endpoint
    fun setTracking(isEnabled: Boolean) {
      // Locks on the companion object, so concurrent calls cannot interleave the URL swap and the
      // client rebuild.
      synchronized(this) {
        instance?.let {
          it.isEnabled = isEnabled
          // The swap happens only when enabling while on the default URL; disabling later keeps
          // the load URL, and any other custom URL stays unchanged.
          it.baseUrl = if (isEnabled &&
                  it.baseUrl == "https://events-framework.example/") "https://events-framework-load.example/" else it.baseUrl
          it.apiClient = EventApiClient(it.appContext, it.baseUrl)
        }
      }
    }

    private fun ensureInitialised() {
      if (instance == null) throw Exception("Tracker not initialised")
    }
  }
}
