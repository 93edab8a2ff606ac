/*
 * Builds an AuthProvider from an AuthProviderModule through a builder that requires the module
 * before build. initialize chains three factory providers, base into dependency into provider,
 * each wrapped by DoubleCheck.provider, and authProvider returns whatever the outer provider
 * yields.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class MotionProviderImpl implements MotionProvider {
    private Provider<AuthProvider> motionProvider;

    static final class Builder implements MotionProvider.Builder {
        private AuthProviderModule module;

        private Builder() {
        }

        @Override
        public MotionProvider.Builder authProviderModule(AuthProviderModule module) {
            return setModule(module);
        }

        public Builder setModule(AuthProviderModule module) {
            // A null module throws immediately. build checks again that a module was set, so
            // calling build without setModule fails.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MotionProvider build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, AuthProviderModule.class);
            return new MotionProviderImpl(this.module);
        }
    }

    public static MotionProvider.Builder builder() {
        return new Builder();
    }

    private MotionProviderImpl(AuthProviderModule authProviderModule) {
        initialize(authProviderModule);
    }

    private void initialize(AuthProviderModule authProviderModule) {
        // All three factories share the one module, and each factory's provider is the input to
        // the next.
        this.motionProvider = DoubleCheck.provider(AuthProviderModuleProviderFactory.create(authProviderModule,
                DoubleCheck.provider(AuthProviderModuleDependencyFactory.create(authProviderModule,
                DoubleCheck.provider(AuthProviderModuleBaseFactory.create(authProviderModule))))));
    }

    @Override
    public AuthProvider authProvider() {
        return this.motionProvider.get();
    }
}
