/*
 * Supplies the background ANR code with its collaborators from one place. Most getters forward to
 * other locators, the SDK or AnrNetworkJob on every access, so they return whatever those return
 * at call time. The file cache directory, the enablement state and the configuration listener are
 * each built lazily on first use and then shared. The listener wraps the same state instance that
 * the engine factory passes to every BackgroundAnrMigrator. The two factory functions create new
 * objects on each call.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.anr.di.AnrLocator
import com.instabug.anr.network.AnrNetworkJob
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.AnrSettings
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.configurations.CrashesConfigurationsProvider
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

internal object BgAnrDependencies {

    val anrConfigurations: AnrConfigurationsProvider
        get() = AnrLocator.configurationsProvider

    /**
     * This can be null, so callers must handle a missing application context.
     */
    val context: Context?
        get() = Instabug.getApplicationContext()

    val fileCacheDirectory: FileCacheDirectory
        get() = fileCacheDirectoryLazy

    /**
     * Built on first access, using the session cache directory returned at that moment. Later
     * calls get the same instance even if CommonsLocator later returns a different directory.
     */
    private val fileCacheDirectoryLazy: FileCacheDirectory by lazy { BgAnrFileCacheDirectory(sessionCacheDirectory) }

    val captorsRegistry: CaptorsRegistry
        get() = CommonsLocator.captorsRegistry

    val commonsConfigurations: AnrSettings
        get() = bgAnrConfig

    /**
     * Wraps the shared bgAnrState instance, so the listener and the engine work with one
     * enablement object.
     */
    private val bgAnrConfig: AnrSettings by lazy { BgAnrConfigurationsListener(bgAnrState) }

    val bgAnrState: BgAnrConfigurationProvider
        get() = bgAnrStateLazy

    /**
     * Created once from the crash and ANR configuration providers. This single instance is reused
     * by bgAnrConfig and by each engine.
     */
    private val bgAnrStateLazy: BgAnrConfigurationProvider by lazy {
        BgAnrEnablementImpl(
            crashesConfigurationsProvider = crashesConfigurations,
            anrConfigurationsProvider = anrConfigurations,
        )
    }

    val crashesConfigurations: CrashesConfigurationsProvider
        get() = CrashLocator.configurationsProvider

    val sessionCacheDirectory: SessionCacheDirectory
        get() = CommonsLocator.crashesCacheDir

    /**
     * Returns a new extractor on each call, with no caching.
     */
    fun createCommonsHelper(): ExitInfoExtractor = DefaultExitInfoExtractor()

    val hubDataWatcher: DataWatcher
        get() = CoreServiceLocator.hubDataWatcher

    /**
     * Each call builds a new migrator with a fresh extractor, while the directories and bgAnrState
     * it receives are shared.
     */
    fun createBgAnrEngine(): BgAnrEngineContract = BackgroundAnrMigrator(
        directory = sessionCacheDirectory,
        exitInfoExtractor = createCommonsHelper(),
        reproScreenshotsCacheDir = reproScreenshotsCacheDir,
        configProvider = bgAnrState,
    )

    val reproScreenshotsCacheDir: WatchableSpansCacheDirectory
        get() = CoreServiceLocator.reproScreenshotsCacheDir

    val sessionLinker: SessionLinker
        get() = CommonsLocator.sessionLinker

    val anrNetworkJob: InstabugNetworkJob
        get() = AnrNetworkJob.getInstance()
}
