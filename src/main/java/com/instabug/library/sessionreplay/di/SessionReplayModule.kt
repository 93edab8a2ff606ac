/*
 * Wires the session replay feature together as process-wide singletons, each created on first
 * request through a Kotlin lazy delegate and reused afterwards. Getters call one another inside
 * their initializers, so asking for one object builds whatever it needs first. For example, the
 * recorder builds the log writer, which builds the directory manager, the storage-limit controller
 * and the monitoring logger. The monitoring data store is shared by the logger, the replay monitor
 * and the session data host, so all three write through one instance. ReplayDependencies hands the
 * replay manager its remaining collaborators, mostly these same shared instances.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.internal.filestore.FileOperation
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.logscollection.LogsCollector
import com.instabug.library.networkv2.INetworkManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionV3.di.SessionDependencies
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
import com.instabug.library.sessionreplay.ListenerRegistry
import com.instabug.library.sessionreplay.OfflineSyncScheduler
import com.instabug.library.sessionreplay.OrderedLogWriter
import com.instabug.library.sessionreplay.ReplayFileProcessor
import com.instabug.library.sessionreplay.ReplayListenerHub
import com.instabug.library.sessionreplay.ScreenshotStorer
import com.instabug.library.sessionreplay.SessionDirectoryManager
import com.instabug.library.sessionreplay.SessionEventListener
import com.instabug.library.sessionreplay.SessionManager
import com.instabug.library.sessionreplay.SessionMetadataRepository
import com.instabug.library.sessionreplay.SessionMetadataStore
import com.instabug.library.sessionreplay.SessionReplayDependencies
import com.instabug.library.sessionreplay.SessionReplayManager
import com.instabug.library.sessionreplay.SessionReplaySyncJob
import com.instabug.library.sessionreplay.SessionWriter
import com.instabug.library.sessionreplay.StateListener
import com.instabug.library.sessionreplay.StorageLimitController
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.configurations.SessionReplayOptions
import com.instabug.library.sessionreplay.bitmap.ImageCompressor
import com.instabug.library.sessionreplay.bitmap.MaxSizeBitmapScaler
import com.instabug.library.sessionreplay.monitoring.MonitoringController
import com.instabug.library.sessionreplay.monitoring.MonitoringDataStore
import com.instabug.library.sessionreplay.monitoring.MonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.MonitoringLogMapper
import com.instabug.library.sessionreplay.monitoring.MonitoringSessionDataController
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHolder
import com.instabug.library.sessionreplay.monitoring.SessionDataStore
import com.instabug.library.sessionreplay.monitoring.SessionMonitor
import com.instabug.library.sessionreplay.monitoring.SessionMonitoringLogger
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.sessionreplay.monitoring.SessionsGarbageCollector
import com.instabug.library.tracking.Tracker
import com.instabug.library.tracking.TrackerBase
import com.instabug.library.util.Throttler
import com.instabug.library.util.threading.OrderedExecutorService
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproCapturingProxy

object SessionReplayModule {
    private val sessionStoreLazy = lazy {
        // Building the manager builds a ReplayDependencies, whose field initializers at once pull
        // in the configurations, metadata store, network manager, directory manager, storage-limit
        // controller and listener hub.
        SessionReplayManager(dependenciesOf(this))
    }
    @JvmStatic
    fun getSessionStore(): SessionReplayManager = sessionStoreLazy.value

    private val sessionManagerLazy = lazy {
        // The writer shares its directory manager, storage-limit controller and monitoring logger
        // with the recorder, because both resolve them through the same lazy getters.
        OrderedLogWriter(
            loadOrderedExecutor(),
            getFileStore(),
            getReplayHandler(),
            getMonitor()
        )
    }
    fun getSessionManager(): OrderedLogWriter = sessionManagerLazy.value

    private val fileStoreLazy = lazy {
        // Context and the internal directory are passed as function references, so they are looked
        // up when the manager calls them, not when this singleton is created.
        SessionDirectoryManager(
            loadOrderedExecutor(),
            Instabug::getApplicationContext,
            DiskUtils::getInstabugInternalDirectory
        )
    }
    fun getFileStore(): SessionDirectoryManager = fileStoreLazy.value

    private val replayHandlerLazy = lazy {
        StorageLimitController(
            getConfigurations()
        )
    }
    /**
     * Typed as SessionWriter; ReplayDependencies hands this same instance out as its pending-logs
     * writer.
     */
    fun getReplayHandler(): SessionWriter = replayHandlerLazy.value

    private val monitoringLazy = lazy {
        // The garbage collector is built here and not cached elsewhere, so it lives only inside
        // this monitor; it shares the monitoring data store with the monitor.
        SessionReplayMonitor(
            loadOrderedExecutor(),
            getMonitor(),
            getScheduler(),
            storageProvidersOf(this),
            getConfigurations(),
            SessionsGarbageCollector(SessionDependencies.getSessionCacheManager(), getScheduler())
        )
    }
    @JvmStatic
    fun getMonitoring(): SessionMonitor = monitoringLazy.value

    private val databaseLazy = lazy {
        SessionMetadataStore(IBGDbManager.getInstance())
    }
    fun getReplayDatabase(): SessionMetadataRepository = databaseLazy.value

    private val configurationsLazy = lazy { SessionReplayConfigurations.factory.create() }
    /**
     * Created once by the configurations factory; getConfigurationsHolder returns this same object
     * typed as SessionReplayOptions.
     */
    fun getConfigurations(): SessionReplayConfigurations = configurationsLazy.value

    private val networkManagerLazy = lazy { NetworkManager() }
    fun getNetworkManager(): INetworkManager = networkManagerLazy.value

    private val trackerLazy = lazy { Tracker() }
    /**
     * One Tracker backs both getTracker and getLogsCollector, so both views see the same state.
     */
    private fun loadTracker(): Tracker = trackerLazy.value
    @JvmStatic
    fun getTracker(): TrackerBase = loadTracker()

    private val recorderLazy = lazy {
        // A fresh bitmap scaler and compressor are built for the recorder; the compressor reads
        // the shared configurations.
        ScreenshotStorer(
            getSessionManager(),
            MaxSizeBitmapScaler(),
            getFileStore(),
            ImageCompressor(getConfigurations()),
            loadOrderedExecutor(),
            getReplayHandler(),
            getMonitor()
        )
    }
    @JvmStatic
    fun getRecorder(): SessionEventListener = recorderLazy.value

    private val schedulerLazy = lazy {
        // The store's work passes through a Throttler running on the scheduled executor from
        // PoolProvider.
        MonitoringDataStore(
            executorOf(this),
            Throttler(PoolProvider.getInstance().scheduledExecutor),
            storageProvidersOf(this)
        )
    }
    fun getScheduler(): SessionDataStore = schedulerLazy.value

    /**
     * The writer and recorder report to this logger, not to SessionReplayMonitor; both monitoring
     * objects write into the same data store.
     */
    private val monitorLazy = lazy { SessionMonitoringLogger(getScheduler()) }
    fun getMonitor(): MonitoringController = monitorLazy.value

    private val sessionDataHostLazy = lazy {
        SessionDataControllerHolder(
            MonitoringSessionDataController(
                getScheduler(),
                MonitoringLogMapper()
            )
        )
    }
    fun getSessionDataHost(): FeatureSessionDataControllerHost = sessionDataHostLazy.value

    private val defaultsLazy = lazy { ReplayListenerHub() }
    fun getReplayDefaults(): ListenerRegistry = defaultsLazy.value

    /**
     * Not cached here: each call asks CoreServiceLocator again.
     */
    private fun loadOrderedExecutor(): OrderedExecutorService = CoreServiceLocator.getOrderedExecutor()

    @JvmStatic
    fun getLogsCollector(): LogsCollector = loadTracker()

    @JvmStatic
    fun getConfigurationsHolder(): SessionReplayOptions = getConfigurations()

    /**
     * Each call builds a new Provider, so the data store and the replay monitor hold separate
     * instances built from the same callable references.
     */
    private fun storageProvidersOf(module: SessionReplayModule): MonitoringDirectory.Provider =
        module.createStorageProviders()

    private fun createStorageProviders() = MonitoringDirectory.Provider(
        Instabug::getApplicationContext,
        AttachmentManager::getAttachmentInternalDirectory
    )

    /**
     * Only ever called with this object; it forwards to the member method.
     */
    private fun executorOf(module: SessionReplayModule): OrderedExecutorService =
        module.loadOrderedExecutor()

    private fun dependenciesOf(module: SessionReplayModule): ReplayDependencies =
        module.createDependencies()

    private fun createDependencies() = ReplayDependencies()

    /**
     * Field initializers run in declaration order when the instance is created, so every module
     * getter they call is resolved at that moment.
     */
    class ReplayDependencies : SessionReplayDependencies {

        // Module-level getters are qualified where this class declares a member of the same name.
        private val sessionStorage = OfflineSyncScheduler(
            SessionReplayModule.getConfigurations(),
            getReplayDatabase()
        )
        fun getSessionStorage() = sessionStorage

        // Inside this class getTracker() means this member, so getFileStorage returns this
        // ReplayFileProcessor, not the module's Tracker.
        private val tracker = ReplayFileProcessor()
        fun getTracker() = tracker

        // The same sync job is returned by both getSyncJob and getNetworkJob.
        private val networkJob = SessionReplaySyncJob(
            getNetworkManager(),
            getReplayDatabase(),
            getFileStore(),
            SessionReplayModule.getConfigurations()
        )
        fun getSyncJob() = networkJob

        // Returns the module's shared directory manager, held in the field below.
        override fun getSpanRepository(): SessionDirectoryManager = fileStore

        private val fileStore: SessionDirectoryManager = getFileStore()
        override fun getNetworkJob(): InstabugNetworkJob = getSyncJob()

        // Holds the module's StorageLimitController, exposed through getPendingLogs.
        private val monitoring = getReplayHandler()
        override fun getPendingLogs(): SessionWriter = monitoring

        override fun getFileStorage(): FileOperation = getTracker()

        // Not cached: each call fetches the composite proxy from CoreServiceLocator.
        override fun getCapturingProxy(): ReproCapturingProxy = CoreServiceLocator.getReproCompositeProxy()

        // Resolves to this class's getSessionStorage, the OfflineSyncScheduler, not the module's
        // OrderedLogWriter that carries the same getter name.
        override fun getSessionManager(): SessionManager = getSessionStorage()

        private val executor = loadOrderedExecutor()
        override fun getExecutor() = executor

        private val replayStorage = getReplayDatabase()
        override fun getSessionsRepository(): SessionMetadataRepository = replayStorage

        // Qualified because this class declares its own getConfigurations; the result is the
        // module's single configurations instance.
        private val configurations = SessionReplayModule.getConfigurations()
        override fun getConfigurations(): SessionReplayConfigurations = configurations

        // getMonitoring is called on each invocation, so constructing these dependencies does not
        // itself build the SessionReplayMonitor.
        override fun getMonitor(): SessionMonitor = getMonitoring()

        private val defaults = getReplayDefaults()
        // The module's shared ReplayListenerHub, exposed here as a StateListener.
        override fun getFeatureFlags(): StateListener = defaults
    }
}
