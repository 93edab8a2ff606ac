/*
 * A Dagger factory that builds a LocationEnabledChecker. Each get resolves a config from its
 * provider and wraps the loader and listener providers as Lazy handles instead of resolving them.
 * The checker itself comes from MqttCodecModule.InstrumentAction, and a null result is rejected
 * with an exception rather than returned.
 */
package o;

import com.hivemq.client.internal.mqtt.codec.MqttCodecModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class LocationEnabledProvider implements ProviderFactory {
    private final Provider<LocationRequestConfig> requestProvider;
    private final Provider<LocationLoader> loaderProvider;
    private final Provider<LocationUpdateListener> listenerProvider;

    @Override
    public Object provide() {
        return get();
    }

    public LocationEnabledProvider(Provider<LocationRequestConfig> request, Provider<LocationLoader> loader, Provider<LocationUpdateListener> listener) {
        this.requestProvider = request;
        this.loaderProvider = loader;
        this.listenerProvider = listener;
    }

    public LocationEnabledChecker get() {
        // Each get call resolves the config again and calls the module method again.
        return provideLocationEnabled(requestProvider.get(),
                LazyProviders.lazyOf(loaderProvider),
                LazyProviders.lazyOf(listenerProvider));
    }

    public static LocationEnabledProvider create(Provider<LocationRequestConfig> request, Provider<LocationLoader> loader, Provider<LocationUpdateListener> listener) {
        return new LocationEnabledProvider(request, loader, listener);
    }

    public static LocationEnabledChecker provideLocationEnabled(LocationRequestConfig request, Lazy<LocationLoader> loader, Lazy<LocationUpdateListener> listener) {
        // checkNotNull throws with the given message if the module method returns null, so callers
        // never receive null from here.
        return dagger.internal.Preconditions.checkNotNull(
                MqttCodecModule.InstrumentAction(request, loader, listener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
