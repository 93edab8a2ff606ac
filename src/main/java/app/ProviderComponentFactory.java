/*
 * Builder entry point: builder() returns a fresh Builder, authProviderModule stores the module and
 * returns the same Builder for chaining, and build passes the module through Checks.checkNotNull
 * into a new ProviderComponent.
 */
package app;

import com.dream.sports.provider.di.AuthProviderModule;

/**
 * Builds the auth provider's component from its module.
 */
public final class ProviderComponentFactory {
    private ProviderComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AuthProviderModule module;

        public Builder authProviderModule(AuthProviderModule module) {
            this.module = module;
            return this;
        }

        public ProviderComponent build() {
            return new ProviderComponent(Checks.checkNotNull(module));
        }
    }
}
