/*
 * Assembles a dependency graph for ServiceFactory. builder() returns a Builder that collects a
 * ServiceModule, a NetworkModule and ServiceDependencies. It rejects nulls as they are set and
 * checks all three on build. ServiceComponentImpl then wires every provider once, in a fixed
 * order, inside initialize. Most providers are wrapped with ScopedProviders.cache. inject hands a
 * ServiceFactory eleven ScopedProviders.lazy wrappers, one per injected service.
 */
package o;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IEventDataProvider;

import javax.inject.Provider;

public final class ServiceComponent {
    /**
     * Each call returns a fresh, empty builder; nothing is shared between builders.
     */
    public static ServiceFactoryComponent.ComponentBuilder builder() {
        return new Builder();
    }

    /**
     * All seventeen provider fields are assigned in initialize during construction. Some, such as
     * context, keyFrames, transitionProperties, httpInterface, keyShortcut and eventData, are only
     * inputs to other providers and are never injected themselves.
     */
    static final class ServiceComponentImpl implements ServiceFactoryComponent {
        private Provider<SelectTabService> selectTabProvider;
        private Provider<TabCountService> tabCountProvider;
        private Provider<DisplayHomeService> displayHomeProvider;
        private Provider<KeyFramesService> keyFramesProvider;
        private Provider<KeyShortcutService> keyShortcutProvider;
        private Provider<TransitionPropertiesService> transitionPropertiesProvider;
        private Provider<Context> contextProvider;
        private Provider<FocusRequestService> requestFocusProvider;
        private Provider<LogoService> logoProvider;
        private Provider<DefaultDisplayHomeService> defaultDisplayHomeProvider;
        private Provider<BackgroundDrawableService> backgroundDrawableProvider;
        private Provider<SettingsService> settingsProvider;
        private Provider<DelegateService> delegateProvider;
        private Provider<HttpInterface> httpInterfaceProvider;
        private Provider<HideService> hideProvider;
        private Provider<BinderService> binderProvider;
        private Provider<IEventDataProvider> eventDataProvider;

        /**
         * The instance is cast to ServiceFactory, so passing any other type throws
         * ClassCastException.
         */
        @Override
        public void inject(final Object instance) {
            this.injectServiceFactory((ServiceFactory) instance);
        }

        private ServiceComponentImpl(final ServiceModule serviceModule, final NetworkModule networkModule, final ServiceDependencies dependencies) {
            this.initialize(serviceModule, networkModule, dependencies);
        }

        /**
         * Order matters here: each factory receives the current field values, so every provider
         * must be assigned on an earlier line than any provider that takes it. Moving a line above
         * its inputs would pass null.
         */
        private void initialize(final ServiceModule serviceModule, final NetworkModule networkModule, final ServiceDependencies dependencies) {
            // Context comes first because binder is built from it, and binder feeds most of the
            // services below.
            this.contextProvider = ScopedProviders.cache(ProvideContextFactory.create(networkModule));
            this.binderProvider = ScopedProviders.cache(ProvideBinderServiceFactory.create(networkModule, this.contextProvider));
            // The keyFrames provider is the adapter over dependencies and is not wrapped with
            // ScopedProviders.cache, so each get asks the dependencies again; transitionProperties
            // on the next line is likewise left unwrapped.
            final ContextBoundProvider boundProvider = new ContextBoundProvider(dependencies);
            this.keyFramesProvider = boundProvider;
            this.transitionPropertiesProvider = ProvideTransitionPropertiesFactory.create(networkModule, this.binderProvider, boundProvider);
            // The HTTP interface is built on an HTTP source provider created inline from
            // transitionProperties; that inner provider is not kept in a field.
            this.httpInterfaceProvider = ScopedProviders.cache(ProvideHttpInterfaceFactory.create(networkModule, ProvideHttpSourceFactory.create(networkModule, this.transitionPropertiesProvider)));
            // This nests three steps. A keyFrames source is built from keyFramesProvider. A
            // keyShortcut source is built from it, transitionProperties and binder. The
            // keyShortcut service is built from that source and binder. Only the outermost
            // provider is stored.
            this.keyShortcutProvider = ScopedProviders.cache(ProvideKeyShortcutServiceFactory.create(networkModule, ScopedProviders.cache(ProvideKeyShortcutSourceFactory.create(networkModule, ScopedProviders.cache(ProvideKeyFramesSourceFactory.create(networkModule, this.keyFramesProvider)), this.transitionPropertiesProvider, this.binderProvider)), this.binderProvider));
            // Options are built from a context source and DefaultOptionsFactory, and held in a raw
            // Provider local used only by displayHome.
            final Provider optionsProvider = ScopedProviders.cache(ProvideOptionsFactory.create(networkModule, ScopedProviders.cache(ProvideContextSourceFactory.create(networkModule, this.contextProvider)), DefaultOptionsFactory.create()));
            // displayHome combines httpInterface, keyShortcut and options; settings, selectTab,
            // tabCount and backgroundDrawable all take it, so it must be set before them.
            this.displayHomeProvider = ScopedProviders.cache(ProvideDisplayHomeServiceFactory.create(networkModule, DisplayHomeSourceFactory.create(this.httpInterfaceProvider, this.keyShortcutProvider, optionsProvider)));
            this.settingsProvider = ScopedProviders.cache(ProvideSettingsServiceFactory.create(serviceModule, this.displayHomeProvider, this.binderProvider));
            // Hide and, below, delegate take only the service module, so their position in this
            // sequence does not matter.
            this.hideProvider = ScopedProviders.cache(ProvideHideServiceFactory.create(serviceModule));
            this.defaultDisplayHomeProvider = ScopedProviders.cache(ProvideDefaultDisplayHomeServiceFactory.create(serviceModule, this.binderProvider));
            // eventData must exist before requestFocus, which takes it.
            this.eventDataProvider = ScopedProviders.cache(ProvideEventDataProviderFactory.create(networkModule));
            this.selectTabProvider = ScopedProviders.cache(ProvideSelectTabServiceFactory.create(serviceModule, this.binderProvider, this.settingsProvider, this.displayHomeProvider));
            // requestFocus depends on binder, eventData, settings, defaultDisplayHome and
            // selectTab, so it has to come after all of them.
            this.requestFocusProvider = ScopedProviders.cache(ProvideFocusRequestServiceFactory.create(serviceModule, this.binderProvider, this.eventDataProvider, this.settingsProvider, this.defaultDisplayHomeProvider, this.selectTabProvider));
            this.logoProvider = ScopedProviders.cache(ProvideLogoServiceFactory.create(serviceModule, this.binderProvider, this.settingsProvider));
            this.tabCountProvider = ScopedProviders.cache(ProvideTabCountServiceFactory.create(serviceModule, this.displayHomeProvider, this.binderProvider));
            this.delegateProvider = ScopedProviders.cache(ProvideDelegateServiceFactory.create(serviceModule));
            this.backgroundDrawableProvider = ScopedProviders.cache(ProvideBackgroundDrawableServiceFactory.create(serviceModule, this.displayHomeProvider, this.binderProvider));
        }

        public void injectServiceFactory(final ServiceFactory serviceFactory) {
            this.injectFields(serviceFactory);
        }

        /**
         * Passes ScopedProviders.lazy wrappers around the providers rather than service instances,
         * and returns the same ServiceFactory it was given.
         */
        private ServiceFactory injectFields(final ServiceFactory serviceFactory) {
            ServiceFactoryInjector.injectBinderService(serviceFactory, ScopedProviders.lazy(this.binderProvider));
            ServiceFactoryInjector.injectDisplayHomeService(serviceFactory, ScopedProviders.lazy(this.displayHomeProvider));
            ServiceFactoryInjector.injectSettingsService(serviceFactory, ScopedProviders.lazy(this.settingsProvider));
            ServiceFactoryInjector.injectHideService(serviceFactory, ScopedProviders.lazy(this.hideProvider));
            ServiceFactoryInjector.injectDefaultDisplayHomeService(serviceFactory, ScopedProviders.lazy(this.defaultDisplayHomeProvider));
            ServiceFactoryInjector.injectFocusRequestService(serviceFactory, ScopedProviders.lazy(this.requestFocusProvider));
            ServiceFactoryInjector.injectLogoService(serviceFactory, ScopedProviders.lazy(this.logoProvider));
            ServiceFactoryInjector.injectTabCountService(serviceFactory, ScopedProviders.lazy(this.tabCountProvider));
            ServiceFactoryInjector.injectDelegateService(serviceFactory, ScopedProviders.lazy(this.delegateProvider));
            ServiceFactoryInjector.injectBackgroundDrawableService(serviceFactory, ScopedProviders.lazy(this.backgroundDrawableProvider));
            ServiceFactoryInjector.injectSelectTabService(serviceFactory, ScopedProviders.lazy(this.selectTabProvider));
            return serviceFactory;
        }

        /**
         * Adapts ServiceDependencies.keyFramesService to Provider; each get asks the dependencies
         * again and passes the result through Dagger's checkNotNullFromProvides.
         */
        static final class ContextBoundProvider implements Provider {
            private final ServiceDependencies dependencies;

            @Override
            public Object get() {
                return this.getKeyFramesService();
            }

            ContextBoundProvider(final ServiceDependencies dependencies) {
                super();
                this.dependencies = dependencies;
            }

            public KeyFramesService getKeyFramesService() {
                return dagger.internal.Preconditions.checkNotNullFromProvides(this.dependencies.keyFramesService());
            }
        }
    }

    /**
     * All three inputs must be set, directly or through the interface methods, before build;
     * setting one again replaces the earlier value.
     */
    static final class Builder implements ServiceFactoryComponent.ComponentBuilder {
        private NetworkModule networkModule;
        private ServiceDependencies dependencies;
        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * The interface methods delegate to the typed setters and return this same builder, so
         * calls can be chained.
         */
        @Override
        public ServiceFactoryComponent.ComponentBuilder dependencies(final ServiceDependencies dependencies) {
            return this.setDependencies(dependencies);
        }

        @Override
        public ServiceFactoryComponent.ComponentBuilder networkModule(final NetworkModule networkModule) {
            return this.setNetworkModule(networkModule);
        }

        @Override
        public ServiceFactoryComponent.ComponentBuilder serviceModule(final ServiceModule serviceModule) {
            return this.setServiceModule(serviceModule);
        }

        /**
         * Each setter passes its input through Dagger's checkNotNull when called; build
         * separately checks that each was set.
         */
        public Builder setDependencies(final ServiceDependencies dependencies) {
            this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder setServiceModule(final ServiceModule serviceModule) {
            this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder setNetworkModule(final NetworkModule networkModule) {
            this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Checks dependencies, then serviceModule, then networkModule, and fails on the first one
         * missing; each successful build creates a separate ServiceComponentImpl with its own
         * providers.
         */
        @Override
        public ServiceFactoryComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.dependencies, ServiceDependencies.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.serviceModule, ServiceModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);
            return new ServiceComponentImpl(this.serviceModule, this.networkModule, this.dependencies);
        }
    }
}
