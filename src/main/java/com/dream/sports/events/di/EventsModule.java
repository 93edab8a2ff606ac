/*
 * Builds the events object graph from the CoreClient and EventsConfig passed to the constructor.
 * ModuleProvider sits at the root, and DrsDataSource wraps it. EventsGlobalPropsManager combines
 * that data source with the config, EventsMediator takes all three, and EventsController wraps the
 * mediator. Each factory method is marked @Singleton, so a scoped injector reuses one instance of
 * each.
 */
package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import common.DrsDataSource;
import common.DrsDataSourceImpl;
import common.EventsConfig;
import common.EventsController;
import common.EventsControllerImpl;
import common.EventsGlobalPropsManager;
import common.EventsMediator;
import common.ModuleProvider;
import common.ModuleProviderImpl;

import javax.inject.Singleton;

public final class EventsModule {
    private final CoreClient coreClient;
    private final EventsConfig config;

    public EventsModule(CoreClient coreClient, EventsConfig config) {
        this.coreClient = coreClient;
        this.config = config;
    }

    @Singleton
    public final ModuleProvider moduleProvider() {
        return new ModuleProviderImpl(coreClient, config);
    }

    @Singleton
    public final DrsDataSource drsDataSource(ModuleProvider moduleProvider) {
        return new DrsDataSourceImpl(moduleProvider);
    }

    /**
     * Parameter order differs from constructor order: the props manager is passed second and the
     * module provider third.
     */
    @Singleton
    public final EventsMediator mediator(DrsDataSource drsDataSource, ModuleProvider moduleProvider, EventsGlobalPropsManager eventsGlobalPropsManager) {
        return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
    }

    @Singleton
    public final EventsGlobalPropsManager eventsGlobalPropsManager(DrsDataSource drsDataSource) {
        return new EventsGlobalPropsManager(drsDataSource, config);
    }

    @Singleton
    public final EventsController controller(EventsMediator mediator) {
        return new EventsControllerImpl(mediator);
    }
}
