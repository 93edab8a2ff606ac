package core

import android.content.Context
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.SessionVerbosity
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import o.createScaledBitmap
import o.getFloatOrThrow
import o.getNamedComplexColor
import o.scale
import o.`scale$default`
import o.setHasMipMap
import o.`transaction$default`

internal class SamplingRateLimiter {
    private val configResolver: getFloatOrThrow

    private var isEnabled: Boolean = false
    private val samplingRate: Float
    private val traceLimiter: BucketLimiter
    private val networkLimiter: BucketLimiter

    constructor(
        firebasePerformance: `transaction$default`, gaugeManagerAllocatedMemoryBytes: Long, clock: createScaledBitmap, samplingRate: Float, configResolver: getFloatOrThrow) {
        isEnabled = false
        // samplingRate is this device's fixed bucket in [0, 1). randomSample() always passes the
        // check because nextFloat() never returns 1.
        setHasMipMap.`$values`(
                0f <= samplingRate && samplingRate < 1f, "Sampling bucket ID should be in range [0.0f, 1.0f).")
        this.samplingRate = samplingRate
        this.configResolver = configResolver

        // Both limiters get isEnabled as it is at this point, which is false. The secondary
        // constructor sets it only after this constructor has run.
        traceLimiter =
            BucketLimiter(
                firebasePerformance,
                gaugeManagerAllocatedMemoryBytes,
                clock,
                configResolver,
                TRACE_RATE_LIMITER_NAME,
                isEnabled)
        networkLimiter =
            BucketLimiter(
                firebasePerformance,
                gaugeManagerAllocatedMemoryBytes,
                clock,
                configResolver,
                NETWORK_RATE_LIMITER_NAME,
                isEnabled)
    }

    constructor(context: Context, firebasePerformance: `transaction$default`, gaugeManagerAllocatedMemoryBytes: Long) : this(
        firebasePerformance,
        gaugeManagerAllocatedMemoryBytes,
        createScaledBitmap(),
        randomSample(),
        getFloatOrThrow.Instrument()) {
        this.isEnabled = setHasMipMap.Instrument(context)
    }

    /**
     * Tells whether the metric should be sent. Trace and network metrics are dropped when the device
     * is not sampled in and carry no gauges; the others pass the rate limiter where it applies.
     *
     * @param metric to be checked.
     * @return true (if the metric should be sent to backend) or false.
     */
    fun shouldLog(metric: scale): Boolean {
        // Example: samplingRate 0.7 against a configured trace rate of 0.5 makes isTraceSampledOut
        // false. The trace is then dropped unless its first session carries gauges.
        if (metric.`HaptikSDK$c`() && !isTraceSampledOut && !hasGaugeEvents(metric.`ah$b`().`HaptikSDK$a`())) {
            return false
        }
        if (metric.`HaptikSDK$a`() && !isNetworkSampledOut && !hasGaugeEvents(metric.values().`ah$a`())) {
            return false
        }
        // Metrics the limiter does not apply to are sent without consuming a token.
        if (!isFiltered(metric)) {
            return true
        }
        // Network is checked first, so a metric that is both network and trace draws from the
        // network bucket.
        if (metric.`HaptikSDK$a`()) {
            return this.networkLimiter.tryConsume()
        }
        if (metric.`HaptikSDK$c`()) {
            return this.traceLimiter.tryConsume()
        }
        // A filtered metric that is neither trace nor network is never sent.
        return false
    }

    /** Switches both limiters between their foreground and background buckets. */
    fun setActive(isActive: Boolean) {
        // Token counts carry over the switch; the new cap takes effect at the next refill.
        this.traceLimiter.setActive(isActive)
        this.networkLimiter.setActive(isActive)
    }

    private val isTraceSampledOut: Boolean
        private get() {
            val traceSamplingRate = configResolver.onXdkEvent()
            // True when the device's sampling bucket falls below the configured rate.
            return samplingRate < traceSamplingRate
        }

    private val isNetworkSampledOut: Boolean
        private get() {
            val traceSamplingRate = configResolver.`ag$a`()
            // True when the device's sampling bucket falls below the configured rate.
            return samplingRate < traceSamplingRate
        }

    private class BucketLimiter(
        rate: `transaction$default`,
        capacity: Long,
        clock: createScaledBitmap,
        configResolver: getFloatOrThrow,
        traceType: String,
        logcatEnabled: Boolean) {
        /** Foreground token bucket used to restrict the data sending rate of performance logs.  */
        private lateinit var foregroundBucket: `transaction$default`

        /** Background token bucket used to restrict the data sending rate of performance logs.  */
        private lateinit var backgroundBucket: `transaction$default`

        /**
         * Current active transport bucket, used to restrict the data sending rate of performance logs.
         */
        private lateinit var activeBucket: `transaction$default`

        /** Limit on number of foreground tokens to be accumulated at any time.  */
        private var foregroundMaxTokens: Long = 0

        /** Limit on number of background tokens to be accumulated at any time.  */
        private var backgroundMaxTokens: Long = 0

        /** Limit on number of tokens to be accumulated at any time.  */
        private var activeMaxTokens: Long

        /** Object to fetch device's current time.  */
        private val clock: createScaledBitmap

        /** Current number of tokens in Active Bucket.  */
        private var tokens: Long = 0

        /** Last time the bucket's tokens were refilled.  */
        private lateinit var lastRefillTime: Timer

        /**
         * Starts with a full active bucket and sets up the foreground and background buckets.
         */
        init {
            this.clock = clock
            // The bucket starts full, using the passed rate and capacity, until setActive selects
            // the foreground or background configuration.
            this.activeMaxTokens = capacity
            this.activeBucket = rate
            tokens = capacity
            lastRefillTime = clock.valueOf()
            initBuckets(configResolver, traceType, logcatEnabled)
        }

        /**
         * Tries consuming token from active bucket.
         *
         * @return true if token was consumed else false.
         */
        fun tryConsume(): Boolean {
            // Refill and consume run under one lock, so concurrent callers cannot spend the same
            // token.
            synchronized(this) {
                val nowTimer = clock.valueOf()

                val elapsedMicroSeconds = lastRefillTime.Instrument(nowTimer).toDouble()
                // Example: activeBucket.`$values`() of 2 and 1,700,000 µs elapsed gives 3.4, which
                // truncates to 3 tokens. max guards against a negative elapsed time.
                val tokensToAdd = max(0L, (elapsedMicroSeconds * activeBucket.`$values`() / MICROS_PER_SECOND).toLong())
                this.tokens = min(tokens + tokensToAdd, activeMaxTokens)

                if (tokensToAdd > 0) {
                    // Advancing by exactly the time the added tokens cost (3 × 1,000,000 / 2 =
                    // 1,500,000 µs) keeps the 200,000 µs remainder for the next refill. When no
                    // whole token was earned the time is left unchanged, so short gaps still add
                    // up.
                    lastRefillTime = Timer(
                        lastRefillTime.InstrumentAction() + (tokensToAdd * MICROS_PER_SECOND / activeBucket.`$values`()).toLong())
                }

                if (tokens > 0) {
                    tokens--
                    return true
                }

                return false
            }
        }

        /** Switches between the foreground and background bucket. */
        fun setActive(isForeground: Boolean) {
            // Synchronized with tryConsume, so a refill never combines one bucket's rate with the
            // other bucket's cap.
            synchronized(this) {
                this.activeBucket = if (isForeground) this.foregroundBucket else this.backgroundBucket
                this.activeMaxTokens = if (isForeground) this.foregroundMaxTokens else this.backgroundMaxTokens
            }
        }

        private fun initBuckets(
            configResolver: getFloatOrThrow, traceType: String, logcatEnabled: Boolean) {
            // Both limiter types read the same rate getter; only the capacities differ by type.
            val foregroundRate = foregroundRate(configResolver, traceType)

            val foregroundCapacity = foregroundCapacity(configResolver, traceType)
            foregroundBucket = `transaction$default`(foregroundCapacity, foregroundRate, TimeUnit.SECONDS)
            foregroundMaxTokens = foregroundCapacity

            if (logcatEnabled) {
                java.lang.Long.valueOf(foregroundCapacity)
            }

            val backgroundRate = backgroundRate(configResolver, traceType)
            val backgroundCapacity = backgroundCapacity(configResolver, traceType)
            backgroundBucket = `transaction$default`(backgroundCapacity, backgroundRate, TimeUnit.SECONDS)
            backgroundMaxTokens = backgroundCapacity

            if (logcatEnabled) {
                java.lang.Long.valueOf(backgroundCapacity)
            }
        }

        companion object {
            init {
                getNamedComplexColor.`$values`()
            }

            /**
             * Equals 1,000,000.
             */
            private val MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1)
            private fun foregroundRate(configResolver: getFloatOrThrow, type: String): Long {
                if (type == TRACE_RATE_LIMITER_NAME) {
                    return configResolver.`ah$b`()
                }

                return configResolver.`ah$b`()
            }

            private fun foregroundCapacity(configResolver: getFloatOrThrow, type: String): Long {
                if (type == TRACE_RATE_LIMITER_NAME) {
                    return configResolver.getInitSettings()
                }

                return configResolver.`ah$a`()
            }

            private fun backgroundRate(configResolver: getFloatOrThrow, type: String): Long {
                if (type == TRACE_RATE_LIMITER_NAME) {
                    return configResolver.`ah$b`()
                }
                return configResolver.`ah$b`()
            }

            private fun backgroundCapacity(configResolver: getFloatOrThrow, type: String): Long {
                if (type == TRACE_RATE_LIMITER_NAME) {
                    return configResolver.HaptikWebView()
                }

                return configResolver.`HaptikSDK$a`()
            }
        }
    }

    companion object {

        /** Generates a "random" sample. */
        private fun randomSample(): Float {
            return Random().nextFloat()
        }

        /**
         * Determines if the first session in the list records gauges and system events.
         */
        private fun hasGaugeEvents(perfMetrics: List<`scale$default`>): Boolean {
            return perfMetrics.isNotEmpty()
                    && perfMetrics[0].valueOf() > 0
                    && perfMetrics[0].valueOf(0) == SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS
        }

        /**
         * Tells whether the rate limiter applies to the metric: not to foreground or background
         * traces with counters, nor to metrics with gauges.
         */
        fun isFiltered(metric: scale): Boolean {
            // These traces bypass the limiter only while `$values`() on the trace is above zero.
            if (metric.`HaptikSDK$c`()
                    && (metric.`ah$b`().`ah$b`() == Constants.TraceNames.FOREGROUND_TRACE_NAME.toString()
                    || metric.`ah$b`().`ah$b`() == Constants.TraceNames.BACKGROUND_TRACE_NAME.toString())
                    && metric.`ah$b`().`$values`() > 0) {
                return false
            }
            return !metric.`ag$a`()
        }

        private const val NETWORK_RATE_LIMITER_NAME = "Network"
        private const val TRACE_RATE_LIMITER_NAME = "Trace"
    }
}
