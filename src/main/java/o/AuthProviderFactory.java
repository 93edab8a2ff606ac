/*
 * Supplies an AuthProviderInstance through the InstanceFactory get method, which calls
 * provideInstance; that asks the injected Provider for an AuthDependency and passes it, with the
 * module, to the static provide. The static create and provide let callers build the factory or
 * get an instance without going through get.
 */
package o;

import com.dream.sports.provider.di.AuthProviderModule;

import javax.inject.Provider;

public final class AuthProviderFactory implements InstanceFactory {
    private final AuthProviderModule module;
    private final Provider<AuthDependency> provider;

    public AuthProviderFactory(AuthProviderModule module, Provider<AuthDependency> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AuthProviderFactory create(AuthProviderModule module, Provider<AuthDependency> provider) {
        return new AuthProviderFactory(module, provider);
    }

    /**
     * The module's result goes through Dagger's checkNotNullFromProvides before being returned.
     */
    public static AuthProviderInstance provide(AuthProviderModule module, AuthDependency dependency) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provide(dependency));
    }

    public AuthProviderInstance provideInstance() {
        return provide(this.module, this.provider.get());
    }

    @Override
    public Object get() {
        return provideInstance();
    }
}
