/*
 * Serves as the crash module's service locator, handing out detector listeners, crash
 * configurations, settings and preference-backed properties through static accessors, some of
 * which delegate to CommonsLocator. The handler list and the configurations object are created
 * lazily once and then shared by every caller. Settings and default configurations are built anew
 * on each call. Preference properties look up their SharedPreferences on every access, so they
 * have no store until Instabug has an application context.
 */
package com.instabug.crash.di

import android.content.Context
import android.content.SharedPreferences
import com.instabug.anr.AnrDetector
import com.instabug.bganr.BgAnrPlugin
import com.instabug.commons.DetectorListener
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.configurations.AnrSettings
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.diagnostics.DiagnosticsDetector
import com.instabug.crash.CrashDetector
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.CrashConfigurationsImpl
import com.instabug.crash.configurations.DefaultCrashConfigurations
import com.instabug.crash.settings.CrashSettings
import com.instabug.fatalhangs.FatalHangsDetector
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import com.instabug.terminations.TerminationsDetector

object CrashLocator {

    /**
     * Created on the first getCrashHandlers call; the same six instances are returned afterwards,
     * in the listed order.
     */
    private val handlers: List<DetectorListener> by lazy {
        listOf<DetectorListener>(
            CrashDetector(),
            AnrDetector(),
            FatalHangsDetector(),
            TerminationsDetector(),
            BgAnrPlugin(),
            DiagnosticsDetector()
        )
    }
    private val configurations: CrashConfigurations by lazy { CrashConfigurationsImpl() }


    @JvmStatic
    fun getDetectorListenersRegistry(): DetectorsListenersRegistry =
        CommonsLocator.getDetectorsListenersRegistry()

    @JvmStatic
    fun getCrashConfigurations(): CrashConfigurations = configurations

    @JvmStatic
    fun getCrashHandlers(): List<DetectorListener> = handlers

    @JvmStatic
    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.getConfigurationsProvider()

    @JvmStatic
    fun getReproCacheDirectory(): SpansCacheDirectory = CommonsLocator.reproScreenshotsCacheDir

    /**
     * Returns a new DefaultCrashConfigurations on each call, unlike the cached configurations.
     */
    @JvmStatic
    fun getDefaultConfigurations(): AnrSettings = DefaultCrashConfigurations()

    @JvmSynthetic
    fun getCrashSettings(context: Context): CrashSettings = CrashSettings(context)

    // Null while Instabug has no application context yet.
    private val crashPreferences: SharedPreferences?
        get() {
            val context = Instabug.getApplicationContext() ?: return null
            return CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_crash")
        }

    @JvmSynthetic
    fun getStringPreference(keyValue: Pair<String, Any>): PreferencesProperty<Any?> =
        CrashPreferencesProperty(keyValue.first, keyValue.second)

    private class CrashPreferencesProperty(key: String, value: Any?) :
        PreferencesProperty<Any?>(key, value) {
        // Re-read on each access rather than stored, so a property created before the context
        // exists picks up the store once it does.
        override val pref: SharedPreferences?
            get() = crashPreferences
    }

}
