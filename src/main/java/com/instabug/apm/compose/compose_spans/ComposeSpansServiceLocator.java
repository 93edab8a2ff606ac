/*
 * Lazily builds, caches and hands out the parts of the compose span feature, pulling each
 * dependency from the shared ServiceLocator. A missing dependency at any level makes the builder
 * return null, and that null passes up the chain. The chain runs from getEventHandler through
 * createSpanFactory, createSpanRequestFactory and getComposeSpansHandler to createSpansHandler,
 * which needs the database handler and getComposeConfigurations. The configuration and the event
 * feature are kept strongly in volatile fields behind double-checked locking on the ServiceLocator
 * lock. The handler is kept only through a weak reference. Nested getters take that same lock
 * again inside held sections, which works because Java monitors are reentrant.
 */
package com.instabug.apm.compose.compose_spans;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.common.concurrent.NamedOrderedExecutor;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfigurations;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfigurationsImpl;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurationParser;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansCacheHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansManager;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanParser;
import com.instabug.apm.compose.compose_spans.model.transform.LimitedSpanMapper;
import com.instabug.apm.compose.compose_spans.model.transform.SpanJsonMapper;
import com.instabug.apm.compose.compose_spans.model.transform.SpanListMapper;
import com.instabug.apm.compose.compose_spans.model.transform.SpanModelMapper;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.configuration.ConfigurationParser;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.networking.mapping.sessions.SessionCacheUpdater;
import com.instabug.apm.networking.mapping.sessions.SessionFeatureJsonMapper;
import com.instabug.library.factory.Factory;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ComposeSpansServiceLocator {
    /**
     * Single shared instance; the private constructor below stops other instances being made, and
     * the builders call through this field.
     */
    public static final ComposeSpansServiceLocator instance = new ComposeSpansServiceLocator();
    /**
     * Volatile so that the unlocked first check in the getters sees a fully built object published
     * by another thread.
     */
    private static volatile ComposeSpanFeature cachedEventHandler;
    private static volatile ComposeSpanConfigurations cachedConfiguration;
    /**
     * Weak, so the locator does not keep the handler alive; the feature, repository and syncer
     * hold it strongly, and once it is collected the next request builds a new one.
     */
    private static volatile WeakReference<ComposeSpanHandler> cachedHandlerRef;

    /**
     * Returns null without recording anything if the metadata handler, database handler or
     * configurations are missing; only a successfully built manager is recorded in the weak
     * reference.
     */
    @Nullable
    private ComposeSpansManager createSpansHandler() {
        SessionMetaDataCacheHandler metaDataHandler = ServiceLocator.getSessionMetaDataCacheHandler();
        if (metaDataHandler == null)
            return null;
        ComposeSpansCacheHandler composeSpansCacheHandler = instance.createSpanDatabaseHandler();
        if (composeSpansCacheHandler == null)
            return null;
        ComposeSpanConfigurations configurations = instance.getComposeConfigurations();
        if (configurations == null)
            return null;
        ComposeSpansManager handler = new ComposeSpansManager(composeSpansCacheHandler, metaDataHandler, configurations, ServiceLocator.getApmLogger());
        cachedHandlerRef = new WeakReference<>(handler);
        return handler;
    }

    @Nullable
    private ComposeSpanFeature createEventHandler() {
        Factory factory = instance.createSpanFactory();
        if (factory == null) {
            return null;
        }
        ComposeSpanConfigurations configurations = instance.getComposeConfigurations();
        if (configurations == null) {
            return null;
        }
        ComposeSpanHandler handler = instance.getComposeSpansHandler();
        if (handler == null) {
            return null;
        }
        // Stores into the cache here as well as returning, so getEventHandler's own assignment
        // writes the same object.
        return cachedEventHandler = new ComposeSpanFeatureImpl(ServiceLocator.getApmConfigurationProvider(), instance.createExecutor(), factory, configurations, handler);
    }

    @Nullable
    private ComposeSpanConfigurationsImpl createComposeConfiguration() {
        ApmConfigurations primaryConfigurations = ServiceLocator.getPrimaryApmConfigurations();
        if (primaryConfigurations == null) {
            return null;
        }
        ApmConfigurations secondaryConfigurations = ServiceLocator.getSecondaryApmConfigurations();
        if (secondaryConfigurations == null) {
            return null;
        }
        cachedConfiguration = new ComposeSpanConfigurationsImpl(ServiceLocator.getApmConfigurationProvider(), ServiceLocator.getLimitConstraintApplier(), primaryConfigurations, secondaryConfigurations);
        // The cast cannot fail, because the field was just assigned a
        // ComposeSpanConfigurationsImpl.
        return (ComposeSpanConfigurationsImpl) cachedConfiguration;
    }

    private ComposeSpansServiceLocator() {
    }

    private Mapper createLimitedSpanMapper() {
        return new LimitedSpanMapper(150, ServiceLocator.getApmLogger());
    }
    private Mapper createSpanListMapper() {
        return new SpanListMapper();
    }

    private Mapper createSpanModelMapper() {
        return new SpanModelMapper();
    }

    private Parser createSpanParser() {
        return new ComposeSpanParser();
    }

    /**
     * Builds a new database handler on every call and returns null when no DatabaseManager is
     * available yet.
     */
    @Nullable
    public ComposeSpansCacheHandler createSpanDatabaseHandler() {
        DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();

        if (databaseManager == null) {
            return null;
        }
        return new ComposeSpansDatabaseHandler(
                databaseManager,
                instance.createSpanModelMapper(),
                instance.createSpanParser(),
                ServiceLocator.getApmLogger()
        );

    }

    public Mapper createSpanJsonMapper() {
        return new SpanJsonMapper();
    }

    /**
     * The parser writes into the cached configuration object, so parsed values reach the manager
     * and the feature that share that same instance.
     */
    public @Nullable ConfigurationParser createComposeConfigurationProvider() {
        ComposeSpanConfigurations configurations = getComposeConfigurations();
        if (configurations == null) {
            return null;
        }
        return new ComposeSpansConfigurationParser(configurations);
    }

    @Nullable
    public Factory createSpanFactory() {
        ComposeSpanRepository repository = createSpanRequestFactory();
        if (repository == null) {
            return null;
        }
        return new ComposeSpansFactory(repository);
    }

    /**
     * A null result is not cached, so a later call tries creation again once the missing
     * dependencies exist.
     */
    @Nullable
    public ComposeSpanFeature getEventHandler() {
        // first check (no locking)
        if (cachedEventHandler == null) {
            // second check (locked)
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                if (cachedEventHandler == null) {
                    cachedEventHandler = instance.createEventHandler();
                }
            }
        }
        return cachedEventHandler;
    }

    @Nullable
    public SessionCacheUpdater createSessionCacheUpdater() {
        ComposeSpanHandler handler = getComposeSpansHandler();
        if (handler == null) {
            return null;
        }
        return new ComposeSpansSessionSyncer(handler);
    }

    @Nullable
    public ComposeSpanConfigurations getComposeConfigurations() {
        // first check (no locking)
        if (cachedConfiguration == null) {
            // second check (locked)
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                if (cachedConfiguration == null) {
                    cachedConfiguration = instance.createComposeConfiguration();
                }
            }
        }
        return cachedConfiguration;
    }

    @NonNull
    public Executor createExecutor(){
        // Each call returns a new named wrapper around the shared ordered executor from
        // PoolProvider.
        return new NamedOrderedExecutor("ComposeEventDispatcher", PoolProvider.getInstance().getOrderedExecutor());
    }

    /**
     * The fast path reads the weak reference without locking and returns a live handler directly.
     */
    @Nullable
    public ComposeSpanHandler getComposeSpansHandler(){
        if (cachedHandlerRef != null) {
            ComposeSpanHandler handler = cachedHandlerRef.get();
            if (handler != null) {
                return handler;
            }
        }
        synchronized (ServiceLocator.getServiceLocatorLock()) {
            // Reads the reference again under the lock, in case another thread built a handler
            // after the unlocked check; createSpansHandler records any newly built one.
            ComposeSpanHandler handler = cachedHandlerRef != null ? cachedHandlerRef.get() : null;
            if (handler == null) {
                handler = instance.createSpansHandler();
            }
            return handler;
        }
    }

    /**
     * Needs both the span handler and the session handler; either one missing yields null, and so
     * does the factory built from it.
     */
    @Nullable
    public ComposeSpanRepository createSpanRequestFactory() {
        ComposeSpanHandler composeSpansHandler = getComposeSpansHandler();
        if (composeSpansHandler == null) {
            return null;
        }
        SessionHandler sessionHandler = ServiceLocator.getSessionHandler();
        if (sessionHandler == null) {
            return null;
        }
        return new ComposeSpanRepositoryImpl(composeSpansHandler, sessionHandler, instance.createSpanListMapper(), instance.createLimitedSpanMapper());
    }

    /**
     * Never null, because the JSON mapper it wraps has no dependencies.
     */
    @NonNull
    public SessionFeatureJsonMapper createSessionJsonMapper() {
        return new ComposeSpansSessionMapper(createSpanJsonMapper());
    }

}
