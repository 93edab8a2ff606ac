/*
 * Provides the shared base for analytics trackers and a manager for a subscription connection.
 * trackAll checks isTrackable, adds the user id and destination list to the event, logs it, then
 * hands it to each registered EventLogger and one more static logger. Nested helpers supply an
 * exponential backoff delay with random jitter, a singleton factory for it, and
 * SocketConnectionManager. That manager counts activity starts and stops to know when the app is
 * in the foreground, and listens to subscription state only then. It drives its retry,
 * scheduled-close and idle-release timers from remote config values that it reads again on every
 * check.
 */
package common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.apollographql.apollo.subscription.SubscriptionManagerState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents

import javax.inject.Inject
import io.reactivex.disposables.Disposable
import o.getPointerId
import io.reactivex.Observable

import shared.UserContext

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply storage of event values, the trackability rule and reset; the base class owns
 * the logging pipeline and the extra loggers.
 */
public abstract class AnalyticsTracker(
    protected val application: Application,
    protected val config: TrackerConfig,
    protected val thread: TrackerThread
) {
    abstract fun onAuth(authResponse: AuthResponse)
    protected val helper: TrackerLogger = TrackerLogger(this)

    /**
     * Stores a value for the given event key.
     */
    abstract fun setEventValue(eventKey: AppConstants.EventKeys, value: Any?)


    /**
     * Returns the value stored for the given event key.
     */
    abstract fun getEventValue(eventKey: AppConstants.EventKeys): Any

    abstract fun reset()

    /**
     * Logs the event's properties when the event is trackable.
     */
    open fun logEvent(event: NewEvents?) {

        if (event == null) return

        var eventName = event.getEventName()
        var shouldTrack = isTrackable(event)

        // An event with a null properties map is skipped even when it is trackable.
        if (event.getPropertiesMap() != null && shouldTrack) {
            TrackerLogger.log("Events: " + event.getEventName() + " values:" + event.getPropertiesMap())
        }
    }

    open fun onMessage(test: String?) {}

    /**
     * Whether the given event should be tracked by this tracker.
     */
    abstract fun isTrackable(event: NewEvents): Boolean

    open fun onStart() {}

    abstract fun onEventType(optimoveEventType: TrackerEventType)

    abstract fun <T> createTracker(): Observable<T>

    /**
     * LinkedHashMap keeps insertion order, so callers see the base properties in the order they
     * were added.
     */
    private val baseProperties = LinkedHashMap<String, String>()

    /** Properties that every event of this tracker carries. */
    fun getBaseProperties(): Map<String, String> = baseProperties

    /**
     * This wraps the single destination in a list, so the event's "destinations" property holds
     * exactly that tracker's string form.
     */
    fun track(event: NewEvents, userContext: UserContext, tracker: EventTracker) {
        trackAll(event, userContext, listOf(tracker))
    }

    /** Tracks event for the signed-in user with the in-house tracker. */
    fun track(event: NewEvents) {
        track(event, ServiceFactory.getInstance().getCoreServices().getUserModule().getUserContext(), EventTracker.IN_HOUSE)
    }

    /**
     * Adds the user and the destinations to the event and logs it; an event that is not trackable
     * is dropped.
     */
    fun trackAll(event: NewEvents, userContext: UserContext, trackers: List<EventTracker>) {
        // The check comes before any addProperty call, so a dropped event is never changed.
        if (!isTrackable(event)) return
        event.addProperty("userId", userContext.userId.toString())
        // Destinations are joined by their toString with commas and no spaces, for example two
        // trackers give "A,B".
        event.addProperty("destinations", trackers.joinToString(","))
        logEvent(event)
        // The extra loggers run after this tracker's own logEvent; the final call passes on only
        // the event name, not its properties.
        loggers.forEach { it.logEvent(event) }
        InstabugInitializer.logEvent(event.getEventName())
    }

    /**
     * A copy-on-write list is iterated over a snapshot, so a logger added while an event is being
     * dispatched gets only later events.
     */
    private val loggers = java.util.concurrent.CopyOnWriteArrayList<EventLogger>()

    /** Adds a logger that each tracked event is handed to as well (the app's start adds Plotline's). */
    fun addLogger(logger: EventLogger) {
        loggers.add(logger)
    }


    /**
     * id is private but still takes part in the generated equals, hashCode and toString.
     */
    data class UserContact(
            private val id: String?,
            val name: String,
            val contactNumber: String,
            val profilePicUri: String?
    )

    class ExponentialBackoffPolicyFactory : getPointerId {

        /**
         * Each call builds a new policy, because createBackoffPolicy constructs one every time.
         */
        override fun valueOf(): Any {
            return backoffPolicy()
        }

        companion object {

            @JvmStatic
            val instance: ExponentialBackoffPolicyFactory
                get() {
                    return Holder.INSTANCE
                }

            @JvmStatic
            fun backoffPolicy(): ExponentialBackoffPolicy {
                return createBackoffPolicy()
            }

            @JvmStatic
            fun createBackoffPolicy(): ExponentialBackoffPolicy {
                return ExponentialBackoffPolicy()
            }
        }

        /**
         * The holder object is initialised on first access to instance, which creates the
         * singleton lazily.
         */
        private object Holder {
            internal val INSTANCE = ExponentialBackoffPolicyFactory()
        }
    }

    /**
     * Exponential backoff starting from one second, with up to five seconds of random jitter added.
     */
    class ExponentialBackoffPolicy @Inject constructor() : BackoffPolicy {

        private val random = Random()

        override fun delayMillis(retry: Int): Long {
            val baseDelay = 1000.0
            // The delay is 1000 + 2^retry × 1000 ms, so retry 0 gives 2000, retry 1 gives 3000 and
            // retry 3 gives 9000, before jitter.
            val delay = (baseDelay + Math.pow(2.0, retry.toDouble()) * baseDelay).toLong()
            return delay + randomJitter()
        }

        private fun randomJitter(): Long {
            // nextInt(5000) gives 0..4999, so the jitter is 1..5000 ms.
            return (1 + random.nextInt(5000)).toLong()
        }
    }

    /**
     * Keeps the subscription connection going while the app is in the foreground: retries after
     * disconnects, restarts it after a random period and releases it after a background timeout.
     */
    class SocketConnectionManager(
            private val subscriptionClient: SubscriptionClient,
            private val application: Application,
            private val backoffPolicy: BackoffPolicy
    ) {

        private val lifecycleCallbacks = LifecycleCallbacks()
        private val handler = Handler(Looper.getMainLooper())
        private val idleRunnable = Runnable { this.onIdleTimeout() }
        private val stateListener = StateListener(this)

        /**
         * retryAttempts limits the retries after disconnects; reconnectAttempts limits the timed
         * closes after a connect. onConnected resets both to zero.
         */
        private var retryAttempts: Int = 0
        private var reconnectAttempts: Int = 0
        private var subscribed: Boolean = false
        /**
         * This is set just before a timed close, so the DISCONNECTED state that follows does not
         * schedule a retry.
         */
        private var stopRequested: Boolean = false
        private var inForeground: Boolean = false

        private var retryTimer: Disposable? = null
        private var reconnectTimer: Disposable? = null

        fun register() {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

            // number of currently started activities
            private var startedCount: Int = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // The counter goes from 0 to 1 only on the first started activity, so later
                // activities opening on top do not re-run onForegrounded.
                if (1 == ++startedCount) {
                    onForegrounded()
                }

                // When a BaseActivity starts with the feature enabled and nothing subscribed, the
                // connection is closed and any pending retry timer is disposed.
                if (activity is BaseActivity
                        && shouldEnablePushLeaderboard()
                        && !subscribed) {
                    disconnect()
                }

            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Background is reached only when the last started activity stops.
                if (--startedCount == 0) {
                    onBackgrounded()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }

        private fun onForegrounded() {
            // Returning before the background timeout cancels the pending idle release, so the
            // client is kept.
            cancelIdleTimer()
            inForeground = true
            subscriptionClient.addStateListener(stateListener)
        }

        private fun disconnect() {
            subscriptionClient.connection().close()
            disposeRetryTimer()
        }

        private fun disposeRetryTimer() {
            retryTimer?.dispose()
        }

        private fun onConnected(){
            subscribed = true
            retryAttempts = 0
            reconnectAttempts = 0
            cancelIdleTimer()
            // The scheduled-close timer is replaced on each connect: the old one is disposed, then
            // tryReconnect starts a fresh one.
            disposeReconnectTimer()
            tryReconnect()
        }

        private fun tryReconnect() {
            if (canReconnect()) {
                startReconnectTimer()
                // The counter goes up after the timer starts, so startReconnectTimer still sees 0
                // and picks the random delay.
                reconnectAttempts++
            }
        }


        private fun releaseClient(){
            subscriptionClient.connection().release()
        }

        private fun onDisconnected() {
            subscribed = false
            // scheduleRetry must read stopRequested before it is cleared; otherwise a deliberate
            // timed close would also trigger a retry.
            scheduleRetry()
            stopRequested = false
        }

        private fun scheduleRetry() {
            if (canRetry()) {
                startRetryTimer()
                retryAttempts++
            }
        }

        private fun canRetry(): Boolean {
            // Each retry needs the feature enabled, the app in the foreground, fewer than
            // max_connect_retries attempts and no pending deliberate close.
            return shouldEnablePushLeaderboard() && inForeground && retryAttempts < maxConnectRetries() && !stopRequested
        }

        private fun canReconnect(): Boolean {
            return shouldEnablePushLeaderboard() && inForeground && reconnectAttempts < maxConnectRetries()
        }

        private fun startRetryTimer() {
            // The current count is read before scheduleRetry increments it, so the first retry
            // waits delayMillis(0), about 2 s plus jitter.
            val retryInterval = backoffPolicy.delayMillis(retryAttempts)
            val retryTimerSource = Observable.timer(retryInterval.toLong(), TimeUnit.MILLISECONDS)
            retryTimer = retryTimerSource.subscribe { disconnect() }
        }

        private fun randomReconnectDelay(): Long {
            val max = getWsAutocloseEndMs()
            val min = getWsAutocloseStartMs()

            // nextInt needs a positive bound, so the end minutes must exceed the start minutes.
            // For example, 30 and 60 give a delay from 1,800,000 up to 3,599,999 ms.
            val delay = Random().nextInt(max - min) + min
            return delay.toLong()
        }

        private fun startReconnectTimer() {
            val delay = if (reconnectAttempts == 0) {
                randomReconnectDelay()
            } else {
                backoffPolicy.delayMillis(reconnectAttempts)
            }
            val reconnectTimerSource = Observable.timer(delay, TimeUnit.MILLISECONDS)
            reconnectTimer = reconnectTimerSource.subscribe {
                // This marks the close as deliberate before closing, so handleState's
                // onDisconnected skips scheduleRetry.
                stopRequested = true
                subscriptionClient.connection().close()
            }
        }

        private fun disposeReconnectTimer() {
            reconnectTimer?.dispose()
        }

        private fun onBackgrounded() {
            // The listener is removed at once, so state changes while in the background are
            // ignored until onForegrounded adds it back.
            subscriptionClient.removeStateListener(stateListener)
            inForeground = false
            // run the idle handler once the configured background timeout has passed
            handler.postDelayed(idleRunnable, socketBackgroundTimeoutMs)
        }

        private val socketBackgroundTimeoutMs: Long
            get() {
                // The config value is in seconds, so 60 becomes 60,000 ms.
                return ServiceFactory.getInstance().appService.getConfig().getLong("socket_bkgd_timeout") * 1000 //Converting to Ms
            }

        private fun onIdleTimeout() {
            // This runs with inForeground false, so canRetry fails and no retry is scheduled; it
            // only marks the manager unsubscribed and clears stopRequested.
            releaseClient()
            onDisconnected()
        }

        private fun cancelIdleTimer() {
            handler.removeCallbacks(idleRunnable)
        }

        private fun maxConnectRetries(): Int {
            return ServiceFactory.getInstance().appService.getConfig().getLong("max_connect_retries").toInt()
        }

        private fun getWsAutocloseStartMs(): Int {
            // Minutes are multiplied as Int, so values above about 35,791 minutes overflow.
            return ServiceFactory.getInstance().appService.getConfig().getLong("ws_autoclose_start_min").toInt() * 60 * 1000
        }

        private fun getWsAutocloseEndMs(): Int {
            return ServiceFactory.getInstance().appService.getConfig().getLong("ws_autoclose_end_min").toInt() * 60 * 1000
        }

        private fun shouldEnablePushLeaderboard(): Boolean {
            return ServiceFactory.getInstance().appService.getConfig().getBoolean("should_enable_push_leaderboard")
        }

        internal fun handleState(subscriptionManagerState: SubscriptionManagerState?) {
            // Only DISCONNECTED and CONNECTED change anything; null and other states are ignored.
            when (subscriptionManagerState) {
                SubscriptionManagerState.DISCONNECTED -> onDisconnected()
                SubscriptionManagerState.CONNECTED -> onConnected()
                else -> {}
            }
        }

        class StateListener(private val owner: SocketConnectionManager) : SubscriptionStateListener {

            /**
             * Only newState is forwarded; the previous state plays no part.
             */
            override fun onStateChange(oldState: SubscriptionManagerState?, newState: SubscriptionManagerState?) {
                owner.handleState(newState)
            }
        }
    }

    companion object {
        /** The app's in-house tracker. */
        @JvmStatic
        fun create(application: Application): AnalyticsTracker = InHouseAnalyticsTracker(application)

        /** The app's tracker, as its services hold it. */
        operator fun invoke(): AnalyticsTracker = ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker()
    }
}
