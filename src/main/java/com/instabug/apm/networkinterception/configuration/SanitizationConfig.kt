/*
 * Keeps the keyword-sanitization switch and keyword set in properties made by the preference
 * property factory, with defaults of true and SensitiveKeys.getSensitiveKeys(); every setter
 * writes through those properties and getKeywords reads from them.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.apm.configuration.PreferencePropertyFactory

internal class SanitizationConfig(
        private val apmConfig: ApmConfigurationProvider,
        preferencePropertyFactory: PreferencePropertyFactory
) : NetworkInterceptionConfiguration {

    private val keywordSanitizationFeatureEnabledProperty = preferencePropertyFactory.createProperty("IS_KW_SANITIZATION_FEATURE_ENABLED", true)
    private val iBGSanitizationKeywordsProperty = preferencePropertyFactory.createProperty(
            "SANITIZATION_KEYWORDS",
            SensitiveKeys.getSensitiveKeys()
    )

    private var keywordSanitizationFeatureEnabled: Boolean by keywordSanitizationFeatureEnabledProperty
    private var iBGSanitizationKeywords: Set<String> by iBGSanitizationKeywordsProperty

    override fun resetKeywords() {
        setKeywords(SensitiveKeys.getSensitiveKeys())
    }

    override fun setKeywords(keywords: Set<String>) {
        iBGSanitizationKeywords = keywords
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        keywordSanitizationFeatureEnabled = enabled
    }

    /**
     * Both conditions must hold, so this returns false whenever the APM provider reports network
     * interception off, even if the feature flag is true.
     */
    override fun isSanitizationEnabled() = apmConfig.isApmNetworkInterceptionEnabled() && isFeatureEnabled()

    /**
     * Restores the same two defaults the properties were created with.
     */
    override fun resetToDefaults() {
        setFeatureEnabled(true)
        resetKeywords()
    }

    override fun getKeywords(): Set<String> = iBGSanitizationKeywords

    fun isFeatureEnabled(): Boolean = keywordSanitizationFeatureEnabled
}
