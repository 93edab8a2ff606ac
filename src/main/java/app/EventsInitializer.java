/*
 * Builds the event-reporting object graph when init is called. It keeps the supplied config only
 * if it is an events config, creates a core component from the context and that config, and
 * injects the component's core client. It then builds an events component from the same client and
 * config and stores its event service. The three fields are filled in that order, and
 * getBaseEventService works only after init has finished.
 */
package app;

import android.content.Context;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import kotlin.jvm.internal.Intrinsics;

public final class EventsInitializer implements ModuleInitializer {
    private EventsConfig eventsConfig;
    private CoreComponent daggerCoreComponent;
    private BaseEventService baseEventService;

    @Override
    public void init(Context context, ModuleConfig pluggerConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pluggerConfig, "config");
        // The config has to be stored first because initComponents reads eventsConfig. If the
        // passed config is not an EventsConfig, that field stays null and the next step throws.
        setEventsConfig(pluggerConfig);
        initComponents(context);
    }

    private void initComponents(Context context) {
        final CoreComponentFactory.Companion companion = CoreComponentFactory.Companion;
        EventsConfig config = this.eventsConfig;
        EventsComponent eventsComponent = null;
        if (config == null) {
            // This call always throws, so the null assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            config = null;
        }
        daggerCoreComponent = companion.create(context, config);
        CoreComponent coreComponent = this.daggerCoreComponent;
        if (coreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            coreComponent = null;
        }
        // The core client is injected through its own component before it is handed on, so the
        // events module receives an injected client.
        coreComponent.inject(coreComponent.coreClient());
        final EventsComponent.Builder builder = DaggerEventsComponent.builder();
        CoreComponent clientComponent = this.daggerCoreComponent;
        if (clientComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            clientComponent = null;
        }
        final CoreClient client = clientComponent.coreClient();
        EventsConfig moduleConfig = this.eventsConfig;
        if (moduleConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            moduleConfig = null;
        }
        // The events module gets the same core client and config as the core component, so both
        // components share one client instance.
        final EventsComponent equations = builder.eventsModule(new EventsModule(client, moduleConfig)).build();
        if (equations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerEventsComponent");
        } else {
            eventsComponent = equations;
        }
        baseEventService = eventsComponent.baseEventService();
    }

    /**
     * A config of any other type is ignored without error, which leaves eventsConfig unset.
     */
    private void setEventsConfig(ModuleConfig pluggerConfig) {
        if (pluggerConfig instanceof EventsConfig) {
            eventsConfig = (EventsConfig) pluggerConfig;
        }
    }

    /**
     * Returns the service built during init, or throws an uninitialized-property exception if init
     * has not completed.
     */
    public final BaseEventService getBaseEventService() {
        BaseEventService baseEventService = this.baseEventService;
        if (baseEventService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseEventService");
            baseEventService = null;
        }
        return baseEventService;
    }
}
