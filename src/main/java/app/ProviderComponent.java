/*
 * Nothing is cached: each getAuthProvider call reruns the module's chain. The package-private
 * constructor leaves creation to code in this package, such as ProviderComponentFactory's builder.
 */
package app;

import com.dream.sports.provider.di.AuthProviderModule;

/**
 * The auth provider's component: its provider, built by the module's chain (module provider, data
 * source, provider).
 */
public final class ProviderComponent {
    private final AuthProviderModule module;

    ProviderComponent(AuthProviderModule module) {
        this.module = module;
    }

    public AuthProvider getAuthProvider() {
        return module.provideMotion(module.provideDrsDataSource(module.provideModuleProvider()));
    }
}
