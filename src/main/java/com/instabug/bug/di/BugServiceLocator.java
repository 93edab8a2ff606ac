/*
 * Supplies the bug-reporting module's shared objects through static accessors. Caches, the
 * reporting presenter and the user-consent presenter are built lazily on first request and then
 * reused. Configuration objects come from singleton holders, and the hub data watcher and repro
 * objects are delegated to CoreServiceLocator. The first createReportingComponent call builds a
 * chain: getReportingPresenter needs getUserConsentPresenter, which needs
 * getConfigurationsProvider. Network managers and task debouncers are new on every call.
 */
package com.instabug.bug.di;

import com.instabug.bug.cache.BugCache;
import com.instabug.bug.cache.BugCacheManager;
import com.instabug.bug.cache.FileBugCache;
import com.instabug.bug.cache.InMemoryBugCache;
import com.instabug.bug.configurations.ConfigurationsProvider;
import com.instabug.bug.configurations.ConfigurationsProviderImpl;
import com.instabug.bug.configurations.FeatureConfigs;
import com.instabug.bug.configurations.FeatureConfigsHolder;
import com.instabug.bug.userConsent.UserConsentContract;
import com.instabug.bug.userConsent.UserConsentPresenterImpl;
import com.instabug.bug.userConsent.UserConsentRepository;
import com.instabug.bug.view.reporting.ReportingComponent;
import com.instabug.bug.view.reporting.ReportingPresenter;
import com.instabug.bug.view.reporting.ReportingPresenterImpl;
import com.instabug.bug.view.reporting.ReportingTarget;
import com.instabug.library.WatchableSpansCacheDirectory;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.logscollection.DataWatcher;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.visualusersteps.ReproCapturingProxy;

public abstract class BugServiceLocator {


    /**
     * Each of these starts null and is assigned on the first call to its getter. Nothing in this
     * class resets them, so every later call returns that same instance.
     */
    private static BugCacheManager cacheManager;
    private static BugCache bugCache;
    private static ReportingPresenter reportingPresenter;
    private static UserConsentContract userConsentPresenter;
    private static BugCache welcomeMessageCache;

    /**
     * This in-memory cache is separate from the file-backed one returned by getBugCache, so
     * welcome-message data does not share storage with bug data.
     */
    public static BugCache getWelcomeMessageCache() {
        if (welcomeMessageCache == null)
            welcomeMessageCache = new InMemoryBugCache();
        return welcomeMessageCache;
    }

    /**
     * Every call asks the single shared presenter for a new component bound to the given target.
     */
    public static ReportingComponent createReportingComponent(ReportingTarget reportingTarget) {
        return getReportingPresenter().createComponent(reportingTarget);
    }

    public static BugCacheManager getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new BugCacheManager();
        }
        return cacheManager;
    }

    public static BugCache getBugCache() {
        if (bugCache == null) {
            bugCache = new FileBugCache();
        }
        return bugCache;
    }

    public static FeatureConfigs getFeatureConfigs() {
        return FeatureConfigsHolder.INSTANCE;
    }

    public static ConfigurationsProvider getConfigurationsProvider() {
        return ConfigurationsProviderImpl.INSTANCE;
    }

    public static DataWatcher getHubDataWatcher() {
        return CoreServiceLocator.getHubDataWatcher();
    }

    /**
     * Unlike the cached getters, this returns a fresh instance each call.
     */
    public static NetworkManager createNetworkManager() {
        return new NetworkManager();
    }

    private static ReportingPresenter getReportingPresenter() {
        if (reportingPresenter == null) {
            // The presenter is built with the same consent presenter that getUserConsentPresenter
            // hands out elsewhere, so both views of consent stay one object.
            reportingPresenter = new ReportingPresenterImpl(getUserConsentPresenter());
        }
        return reportingPresenter;
    }

    public static ReproCapturingProxy getReproCapturingProxy() {
        return CoreServiceLocator.getReproCompositeProxy();
    }

    public static WatchableSpansCacheDirectory getReproScreenshotsCacheDir() {
        return CoreServiceLocator.getReproScreenshotsCacheDir();
    }

    public static TaskDebouncer createTaskDebouncer() {
        // The window is 3000 ms. Each call yields an independent debouncer, so callers do not
        // share timing state.
        return new TaskDebouncer(3000L);
    }

    public static UserConsentContract getUserConsentPresenter() {
        if (userConsentPresenter == null) {
            // The presenter and its repository both receive the same singleton configurations
            // provider.
            userConsentPresenter = new UserConsentPresenterImpl(getConfigurationsProvider(), new UserConsentRepository(getConfigurationsProvider()));
        }
        return userConsentPresenter;
    }

}
