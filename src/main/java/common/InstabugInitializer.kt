/*
 * Sets up Instabug and holds the switches that gate crash reports, network logging and user
 * events. The other calls check these switches first and swallow any Throwable, so failures inside
 * Instabug do not reach the caller. init must run before the others: until then every switch is
 * false, so report and logEvent do nothing and networkInterceptor returns null. Calling init again
 * replaces every switch.
 */
package common

import android.app.Application
import com.garmeza.react.InstaBugInvocationEvent
import com.instabug.bug.BugReporting
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.instabug.reactlibrary.RNInstabug
import okhttp3.Interceptor

/**
 * Each is* check requires both its own flag and the global enabled flag, so disabling Instabug
 * turns off every feature even when a feature flag is set.
 */
object InstabugInitializer {
  /**
   * Sent with every non-fatal report for the life of the process.
   */
  private val userAttributes = HashMap<String, String>()
  private var networkLogs = false
  private var crashReporting = false
  private var enabled = false
  private var eventsEnabled = false

  fun init(
    application: Application,
    token: String,
    invocationEvent: InstaBugInvocationEvent,
    userInfo: Map<String, String>,
    version: String?,
    eventsEnabled: Boolean,
    networkLogsEnabled: Boolean,
    crashEnabled: Boolean,
    enabled: Boolean,
    shakeEnabled: Boolean,
  ) {
    // Flags are stored even when enabled is false, and later checks still return false in that
    // case.
    this.enabled = enabled
    this.eventsEnabled = eventsEnabled
    this.networkLogs = networkLogsEnabled
    this.crashReporting = crashEnabled
    // When disabled, no attributes are stored and the SDK is not built.
    if (this.enabled) {
      try {
        // Attributes accumulate across setup calls; keys that repeat are overwritten.
        userAttributes.putAll(userInfo)
        // A null version reaches the builder as the text "null".
        RNInstabug.Builder(application, token)
          .setInvocationEvents(shakeEnabled.toInvocationEvent())
          .setCodePushVersion(version ?: "null")
          .build()
        // If building throws, these two calls are skipped and the switches keep the values set
        // above.
        BugReporting.setOptions(2)
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
      } catch (throwable: Throwable) {
        // ignore
      }
    }
  }

  /**
   * Shake is the only invocation offered; false means no automatic invocation.
   */
  private fun Boolean.toInvocationEvent(): InstabugInvocationEvent {
    return if (this) {
      InstabugInvocationEvent.SHAKE
    } else {
      InstabugInvocationEvent.NONE
    }
  }

  fun isCrashReportingEnabled() = crashReporting && enabled

  fun isNetworkLoggingEnabled() = networkLogs && enabled

  fun isUserEventEnabled() = eventsEnabled && enabled

  /**
   * Returns null when network logging is off or the interceptor cannot be built, so callers must
   * handle a null interceptor.
   */
  internal fun networkInterceptor(): Interceptor? {
    return if (!isNetworkLoggingEnabled()) {
      null
    } else {
      try {
        // The listener passes each captured snapshot to sanitize.
        val networkLogListener = NetworkLogListener { sanitize(it) }
        InstabugOkhttpInterceptor(networkLogListener)
      } catch (t: Throwable) {
        null
      }
    }
  }

  // Strips bodies and headers before network logs are sent.
  private fun sanitize(networkLog: NetworkLogSnapshot): NetworkLogSnapshot {
    // The snapshot is changed in place and returned.
    networkLog.requestBody = ""
    networkLog.response = ""
    // Headers are replaced with new empty maps rather than cleared, so the maps the snapshot held
    // before are left as they were.
    networkLog.requestHeaders = HashMap()
    networkLog.responseHeaders = HashMap()
    return networkLog
  }

  fun report(throwable: Throwable) {
    try {
      // Non-fatal reports carry the attributes collected in setup and are always sent at
      // CRITICAL level.
      if (isCrashReportingEnabled()) {
        CrashReporting.report(
          IBGNonFatalException.Builder(throwable)
            .setUserAttributes(userAttributes)
            .setLevel(IBGNonFatalException.Level.CRITICAL)
            .build(),
        )
      }
    } catch (t: Throwable) {
      // ignore
    }
  }

  /**
   * The identifier is passed on unchanged; nothing is logged unless init turned on both the
   * enabled and the events switch.
   */
  fun logEvent(eventIdentifier: String) {
    try {
      if (isUserEventEnabled()) {
        Instabug.logUserEvent(eventIdentifier)
      }
    } catch (t: Throwable) {
      // ignore
    }
  }
}
