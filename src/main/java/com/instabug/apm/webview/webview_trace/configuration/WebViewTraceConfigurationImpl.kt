/*
 * Keeps the WebView trace settings in preference-backed properties made by the injected factory,
 * plus one flag held only in memory. The request and store limits are stored as written, and the
 * limit applier is run on them each time they are read. isWebViewTraceEnabled combines the
 * APM-wide switches from the configuration provider with the stored feature flag and the in-memory
 * ready flag. reset clears the six persisted properties, but it does not touch the ready flag.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

class WebViewTraceConfigurationImpl(
    private val apmConfig: ApmConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
) : WebViewTraceConfigurations {

    /**
     * Reads as false until a value is written to this key.
     */
    private val featureEnabledProperty: PreferencesProperty<Boolean> =
        preferencePropertyFactory.create(
            "key_web_view_trace_feature_enabled",
            false
        )

    private val requestLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.create(
            "key_web_view_trace_request_limit",
            200
        )

    private val storeLimitProperty: PreferencesProperty<Int> =
        preferencePropertyFactory.create(
            "key_web_view_trace_store_limit",
            1000
        )

    private val maxCallbackThresholdProperty = preferencePropertyFactory.create(
        "key_web_view_trace_max_callback_threshold",
        2000
    )

    private val partialViewEnabledProperty = preferencePropertyFactory.create(
        "key_web_view_trace_partial_feature_enabled",
        false
    )

    private val partialViewPercentageProperty = preferencePropertyFactory.create(
        "key_web_view_trace_partial_view_percentage",
        0.75f
    )

    /**
     * These private delegates hold the raw limits, and the public requestLimit and storeLimit wrap
     * them with the constraint step.
     */
    private var _requestLimit: Int by requestLimitProperty
    private var _storeLimit: Int by storeLimitProperty
    /**
     * This flag lives only in memory and starts as true. It is not one of the properties cleared
     * by reset, so a reset leaves its current value in place.
     */
    private var ready: Boolean = true

    /**
     * The setter stores the value unchanged, and the getter runs applyConstraints on every read.
     * What is read back is the constrained form of what was stored, not necessarily the stored
     * number itself.
     */
    override var requestLimit: Int
        get() = limitApplier.applyConstraints(_requestLimit)
        set(value) {
            _requestLimit = value
        }
    override var storeLimit: Int
        get() = limitApplier.applyConstraints(_storeLimit)
        set(value) {
            _storeLimit = value
        }

    override var featureEnabled: Boolean by featureEnabledProperty

    /**
     * All four conditions must hold. Because && short-circuits, when APM is disabled the tracing
     * flag and the later checks are never queried.
     */
    override val isWebViewTraceEnabled: Boolean
        get() =
            apmConfig.isApmEnabled &&
                    apmConfig.isTracingEnabled &&
                    featureEnabled &&
                    isReady

    override var partialViewEnabled: Boolean by partialViewEnabledProperty

    override var partialViewPercentage: Float by partialViewPercentageProperty

    override var maxCallbackThresholdMs: Int by maxCallbackThresholdProperty

    override var isReady: Boolean
        get() = ready
        set(value) {
            ready = value
        }

    /**
     * Clears every preference-backed property declared above. The in-memory ready flag is left as
     * it is.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        maxCallbackThresholdProperty.clear()
        partialViewEnabledProperty.clear()
        partialViewPercentageProperty.clear()
    }
}
