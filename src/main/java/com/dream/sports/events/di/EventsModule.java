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

import o.ListViewCompat;

public final class EventsModule {
    private final CoreClient coreClient;
    private final EventsConfig config;

    /**
     * Holds the core client and config that the providers below pass into the objects they build.
     */
    public EventsModule(CoreClient coreClient, EventsConfig config) {
        this.coreClient = coreClient;
        this.config = config;
    }

    @ListViewCompat
    public final ModuleProvider moduleProvider() {
        return new ModuleProviderImpl(coreClient, config);
    }

    @ListViewCompat
    public final DrsDataSource drsDataSource(ModuleProvider moduleProvider) {
        return new DrsDataSourceImpl(moduleProvider);
    }

    @ListViewCompat
    public final EventsMediator mediator(DrsDataSource drsDataSource, ModuleProvider moduleProvider, EventsGlobalPropsManager eventsGlobalPropsManager) {
        return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
    }

    @ListViewCompat
    public final EventsGlobalPropsManager eventsGlobalPropsManager(DrsDataSource drsDataSource) {
        return new EventsGlobalPropsManager(drsDataSource, config);
    }

    @ListViewCompat
    public final EventsController controller(EventsMediator mediator) {
        return new EventsControllerImpl(mediator);
    }
}
