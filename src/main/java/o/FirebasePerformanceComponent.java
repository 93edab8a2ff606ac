/*
 * Dependency graph built from one FirebasePerformanceModule. initialize turns the module into
 * providers for the app, remote config, installations, transport, config store and performance
 * config, then feeds them, together with a session provider, into the factory for the
 * PerformanceInstance. getPerformance reads that last provider. Builder creates instances and
 * requires the module.
 */
package o;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

import javax.inject.Provider;

public final class FirebasePerformanceComponent implements TypedArrayUtils {
    /**
     * All fields are assigned once, in initialize, during construction.
     */
    private Provider<PerformanceConfig> configProvider;
    private Provider<ValueProvider<ColorKt>> remoteConfigProvider;
    private Provider<PerformanceInstance> performanceProvider;
    private Provider<FirebaseApp> firebaseAppProvider;
    private Provider<InstallationsService> installationsProvider;
    private Provider<ValueProvider<EventTransport>> transportProvider;
    private Provider<RemoteConfigStore> configStoreProvider;

    // The byte parameter only tells this constructor apart from the private one.
    FirebasePerformanceComponent(FirebasePerformanceModule firebasePerformanceModule, byte b) {
        this(firebasePerformanceModule);
    }

    public static final class Builder {
        private FirebasePerformanceModule module;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        /**
         * Stores the module after Dagger's checkNotNull; build() cannot succeed until this has
         * been called.
         */
        public Builder setModule(FirebasePerformanceModule firebasePerformanceModule) {
            this.module = dagger.internal.Preconditions.checkNotNull(firebasePerformanceModule);
            return this;
        }

        public TypedArrayUtils build() {
            // Fails if setModule was not called before building.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, FirebasePerformanceModule.class);
            return new FirebasePerformanceComponent(this.module, (byte) 0);
        }
    }

    private FirebasePerformanceComponent(FirebasePerformanceModule firebasePerformanceModule) {
        initialize(firebasePerformanceModule);
    }

    public static Builder builder() {
        // The byte argument only selects the package-visible Builder constructor.
        return new Builder((byte) 0);
    }

    private void initialize(FirebasePerformanceModule firebasePerformanceModule) {
        // These six assignments must come before the last one, which reads the fields they set;
        // reordering would pass null providers to the factory.
        this.firebaseAppProvider = FirebaseAppProviderFactory.create(firebasePerformanceModule);
        this.remoteConfigProvider = RemoteConfigProviderFactory.create(firebasePerformanceModule);
        this.installationsProvider = InstallationsProviderFactory.create(firebasePerformanceModule);
        this.transportProvider = TransportProviderFactory.create(firebasePerformanceModule);
        this.configStoreProvider = RemoteConfigStoreProviderFactory.create(firebasePerformanceModule);
        this.configProvider = PerformanceConfigProviderFactory.create(firebasePerformanceModule);
        // The session provider is created inline and not kept in a field; the result is wrapped
        // with NestedScrollingChild.cached.
        this.performanceProvider = NestedScrollingChild.cached(PerformanceInstanceFactory.create(this.firebaseAppProvider, this.remoteConfigProvider, this.installationsProvider, this.transportProvider, this.configStoreProvider, this.configProvider, SessionProviderFactory.create(firebasePerformanceModule)));
    }

    @Override
    public PerformanceInstance getPerformance() {
        // Each call goes to the provider wrapped in initialize.
        return this.performanceProvider.get();
    }
}
