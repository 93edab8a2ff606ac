/*
 * Supplies the ANR module's dependencies. The two configuration objects are created on first use
 * and then reused. The detectors registry, repro configuration and screenshots cache are taken
 * from CommonsLocator.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.configuration.AnrSettingsConfiguration
import com.instabug.anr.configuration.DefaultAnrConfiguration
import com.instabug.anr.early_anr.EarlyAnrCapture
import com.instabug.anr.early_anr.EarlyAnrCapturer
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.configurations.AnrSettings
import com.instabug.commons.di.CommonsLocator
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

/**
 * A Service Locator to get the needed dependency.
 */
internal object AnrLocator {

    /**
     * Created on the first getSettings call, and every later call returns that same instance.
     */
    @JvmStatic
    private val settingsLazy = lazy {
        DefaultAnrConfiguration()
    }

    /**
     * This one instance is shared by getConfigurationsProvider and by every capturer that
     * createEarlyAnrCapture builds, so they all read and write the same migration time and flags.
     */
    @JvmStatic
    private val configurationsProviderLazy = lazy {
        AnrSettingsConfiguration()
    }

    fun getSettings(): AnrSettings = settingsLazy.value

    @JvmStatic
    fun getConfigurationsProvider(): AnrConfigurationsProvider = configurationsProviderLazy.value

    @JvmStatic
    fun getDetectorsRegistry(): DetectorsListenersRegistry = CommonsLocator.getDetectorsListenersRegistry()


    /**
     * Each call returns a new capturer, but all of them get the shared provider.
     */
    fun createEarlyAnrCapture(): EarlyAnrCapture = EarlyAnrCapturer(
        getConfigurationsProvider(),
        DefaultExitInfoExtractor()
    )

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.getConfigurationsProvider()

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory =
        CommonsLocator.getReproScreenshotsCacheDir()
}
