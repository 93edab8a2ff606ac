/*
 * Dependency graph built from one PluggerModule. initialize wraps the service, handler and
 * repository factories each in NestedScrollingChild.cached, and the three getters read from those
 * providers. The nested Builder checks that a module was given before it constructs the component.
 */
package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

import javax.inject.Provider;

public final class PluggerComponent implements PluggerGraph {
    private Provider<PluggerRepository> repositoryProvider;
    private Provider<PluggerService> serviceProvider;
    private Provider<PluggerHandler> handlerProvider;

    // The byte parameter only tells this constructor apart from the private one.
    PluggerComponent(PluggerModule module, byte b) {
        this(module);
    }

    private PluggerComponent(PluggerModule module) {
        initialize(module);
    }

    public static PluggerGraph.Builder builder() {
        // The byte argument only picks the package-visible Builder constructor.
        return new Builder((byte) 0);
    }

    private void initialize(PluggerModule module) {
        this.serviceProvider = NestedScrollingChild.cached(PluggerServiceFactory.create(module));
        this.handlerProvider = NestedScrollingChild.cached(PluggerHandlerFactory.create(module));
        this.repositoryProvider = NestedScrollingChild.cached(PluggerRepositoryFactory.create(module));
    }

    @Override
    public PluggerService getPluggerService() {
        // Getters only read providers, so initialize must have run, which the constructor ensures.
        return this.serviceProvider.get();
    }

    @Override
    public PluggerHandler getPluggerHandler() {
        return this.handlerProvider.get();
    }

    @Override
    public PluggerRepository getPluggerRepository() {
        return this.repositoryProvider.get();
    }

    static final class Builder implements PluggerGraph.Builder {
        private PluggerModule module;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override
        public PluggerGraph.Builder pluggerModule(PluggerModule module) {
            // The interface method only forwards here, so both setters share the null check.
            return setModule(module);
        }

        public Builder setModule(PluggerModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public PluggerGraph build() {
            // Fails if no module was set through either setter.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, PluggerModule.class);
            return new PluggerComponent(this.module, (byte) 0);
        }
    }
}
