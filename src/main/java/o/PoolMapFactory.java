/*
 * Dagger factory that builds an ExperimentClient. Each get() call asks both providers for a
 * ResourcePool and a ClientProvider and hands them to DRSModule.provideExperimentClient.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

import javax.inject.Provider;

public final class PoolMapFactory implements InstanceFactory {
    private final Provider<ClientProvider> mapProvider;
    private final DRSModule module;
    private final Provider<ResourcePool> poolProvider;

    @Override
    public Object getInstance() {
        return get();
    }

    public PoolMapFactory(DRSModule module, Provider<ResourcePool> provider, Provider<ClientProvider> provider2) {
        this.module = module;
        this.poolProvider = provider;
        this.mapProvider = provider2;
    }

    public ExperimentClient get() {
        return provide(this.module, this.poolProvider.get(), this.mapProvider.get());
    }

    public static PoolMapFactory create(DRSModule module, Provider<ResourcePool> provider, Provider<ClientProvider> provider2) {
        return new PoolMapFactory(module, provider, provider2);
    }

    public static ExperimentClient provide(DRSModule module, ResourcePool pool, ClientProvider map) {
        // checkNotNullFromProvides throws when the module returns null, so get() never yields
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideExperimentClient(pool, map));
    }
}
