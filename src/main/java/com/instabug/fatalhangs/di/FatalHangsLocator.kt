package com.instabug.fatalhangs.di

import android.content.Context
import com.instabug.commons.configurations.AnrSettings
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.fatalhangs.FatalHangsThread
import com.instabug.fatalhangs.cache.FatalHangsCache
import com.instabug.fatalhangs.cache.FatalHangsCacheImpl
import com.instabug.fatalhangs.configuration.FatalHangsConfiguration
import com.instabug.fatalhangs.configuration.FatalHangsDefaults
import com.instabug.fatalhangs.configuration.FatalHangsSettings
import com.instabug.fatalhangs.sync.SyncController
import com.instabug.fatalhangs.sync.SyncControllerImpl
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

/**
 * Service locator providing the dependencies of the fatal hangs feature.
 */
object FatalHangsLocator {

    /**
     * Both defaults and settings are built lazily on first use and then shared for the lifetime of
     * the process.
     */
    private val configurationLazy by lazy { FatalHangsDefaults() }
    private val commonsConfigurationLazy by lazy { FatalHangsSettings() }

    //  cache of instances created by the service locator;
    //  the weak references allow the garbage collector
    //  to reclaim an instance once there are no strong references to it
    private val instanceCache: MutableMap<String, WeakReference<Any?>> = mutableMapOf()

    /**
     *  stores the instance in [instanceCache]
     *  as a weak reference to allow
     *  the garbage collector to work
     */
    private fun storeWeakInstance(name: String, instance: Any) {
        instanceCache[name] = WeakReference<Any?>(instance)
    }

    /**
     *  get the weak reference of the
     *  cached instance from [instanceCache]
     *
     *  @return null if the reference was cleared by GC
     *  @return null if the instance not cached yet
     */
    private fun getCachedInstance(name: String): Any? {
        // Both a missing key and a reference cleared by the GC come back as null, so callers treat
        // either case as "create a new instance".
        return if (!instanceCache.contains(name) || instanceCache[name] == null) {
            return null
        } else {
            return instanceCache[name]?.get()
        }
    }

    fun getCommonsConfigurations(): AnrSettings =
        commonsConfigurationLazy

    fun getConfiguration(): FatalHangsConfiguration =
        configurationLazy

    /**
     *  'Synchronized' to avoid creating multiple instances
     *  when called from multiple threads
     *
     *  @return cached instance of [SyncController] if its called before
     */
    @Synchronized
    fun getSyncController(): SyncController {
        // The key is the interface's KClass string, so getSyncController and getFatalHangsCache
        // keep separate entries in the one shared map.
        val instanceClassName = SyncController::class.toString()
        var instance = getCachedInstance(instanceClassName)

        // Once no caller holds the previous instance and the GC has cleared it, a fresh one is
        // created, so the same instance is reused only while something still references it.
        if (instance == null) {
            instance = SyncControllerImpl()
            storeWeakInstance(instanceClassName, instance)
        }

        // The cast holds because only SyncControllerImpl is ever stored under this key.
        return instance as SyncController
    }

    fun getIoExecutor(): ThreadPoolExecutor =
        PoolProvider.getInstance().getIOExecutor()

    /**
     * A new NetworkManager is returned on every call; nothing is cached here.
     */
    fun getNetworkManager(): NetworkManager =
        NetworkManager()

    fun getReproConfigurationsProvider(): ReproConfigurationsProvider =
        CommonsLocator.getConfigurationsProvider()

    fun getReproScreenshotsCacheDir(): SpansCacheDirectory =
        CommonsLocator.getReproScreenshotsCacheDir()

    fun getSessionLinker(): SessionLinker =
        CommonsLocator.getSessionLinker()

    fun getInternalTrackingDelegate(): InstabugInternalTrackingDelegate =
        InstabugInternalTrackingDelegate.getInstance()

    /**
     * May be null, so callers must handle a missing context.
     */
    fun getApplicationContext(): Context? =
        Instabug.getApplicationContext()

    fun createThread(callback: () -> Unit): Thread =
        FatalHangsThread(callback)

    fun createFile(path: String): File =
        File(path)

    /**
     *  this method caches & returns an instance of [FatalHangsCache]
     */
    fun getFatalHangsCache(): FatalHangsCache {
        // Not synchronized, unlike getSyncController: two threads calling at once can each build a
        // FatalHangsCacheImpl, and the later store replaces the earlier reference.
        val instanceClassName = FatalHangsCache::class.toString()
        var instance = getCachedInstance(instanceClassName)

        if (instance == null) {
            instance = FatalHangsCacheImpl()
            storeWeakInstance(instanceClassName, instance)
        }

        return instance as FatalHangsCache
    }

    /**
     * the maximum number of the fatal hangs entries kept locally
     */
    val maxCount: Int
        get() = 100
}
