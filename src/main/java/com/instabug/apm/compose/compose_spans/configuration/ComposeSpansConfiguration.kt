/*
 * Holds the Compose span tracing settings. The request limit, store limit and feature flag are
 * kept in preference properties from the first factory, and the backend layout flag in one from
 * the second factory. Limits are stored raw and passed through the limit applier each time they
 * are read. Tracing counts as on only when all four flags allow it. reset clears the persisted
 * values only.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

/**
 *
 * This Spans' configurarion holder
 *
 * **/
internal class ComposeSpansConfiguration(
    private val apmConfig: ApmConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory
) : ComposeSpanConfigurations {

    private val requestLimitPref = preferencePropertyFactory.create(
        "key_compose_trace_request_limit", 200
    )
    private val storeLimitPref = preferencePropertyFactory.create(
        "key_compose_trace_store_limit", 1000
    )

    private val featureEnabledPref = preferencePropertyFactory.create(
        "key_compose_trace_feature_enabled", false
    )

    /**
     * The in-memory enabled switch is not cleared here, so a switch turned off by setEnabled stays
     * off after reset.
     */
    override fun reset() {
        featureEnabledPref.clear()
        composeLayoutBeEnabledPref.clear()
        requestLimitPref.clear()
        storeLimitPref.clear()
    }

    /**
     * Declared after reset, but this is fine: reset can only run once construction has run every
     * initializer.
     */
    private val composeLayoutBeEnabledPref = readOncePreferencePropertyFactory.create(
        "key_compose_layout_be_enabled", true
    )


    private var _requestLimit by requestLimitPref

    private var _storeLimit by storeLimitPref

    private fun writeRequestLimit(value: Int) {
        _requestLimit = value
    }

    private fun writeStoreLimit(value: Int) {
        _storeLimit = value
    }

    private fun readRequestLimit(): Int = _requestLimit

    private fun readStoreLimit(): Int = _storeLimit

      /**
       * The setter stores the value unchanged, so any limit constraint is applied here on every
       * read rather than on write.
       */
      override fun getRequestLimit(): Int {
        return limitApplier.applyConstraints(readRequestLimit())
    }

    override fun setRequestLimit(requestLimit: Int) {
        writeRequestLimit(requestLimit)
    }

    // In-memory switch, not persisted
    private var enabled = true

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setStoreLimit(storeLimit: Int) {
        writeStoreLimit(storeLimit)
    }

    // Renamed JVM setter so it does not clash with the overridden setFeatureEnabled
    @set:JvmName("writeFeatureEnabled")
    private var featureEnabled by featureEnabledPref

    override fun setFeatureEnabled(featureEnabled: Boolean) {
        this.featureEnabled = featureEnabled
    }

    override fun isFeatureEnabled(): Boolean = featureEnabled


    private var composeCustomLayoutBEEnabled by composeLayoutBeEnabledPref
    override fun setComposeLayoutBeEnabled(enabled: Boolean) {
        this.composeCustomLayoutBEEnabled = enabled
    }

    override fun isTraceEnabled(): Boolean {
        // Short-circuit order means that when APM is off, no preference is read. APM on, feature
        // on, enabled false gives false.
        return apmConfig.isApmEnabled() && isFeatureEnabled() && isEnabled() && isComposeLayoutBeEnabled()
    }

    override fun getStoreLimit(): Int = limitApplier.applyConstraints(readStoreLimit())

    override fun isComposeLayoutBeEnabled(): Boolean = composeCustomLayoutBEEnabled

     /**
      * Not an override: it is the only getter for the in-memory switch and is checked by
      * isTraceEnabled.
      */
     fun isEnabled(): Boolean = enabled

}
