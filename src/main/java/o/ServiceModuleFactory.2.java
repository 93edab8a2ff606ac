/*
 * Builds a ServiceApi by passing ServiceModule the ApiClient provider wrapped by
 * LazyProviders.asLazy. create and get are thin entry points around provideInstance, which holds
 * the real work.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * dependency injection file.
 */

@SuppressWarnings({"PMD"})
public final class ServiceModuleFactory implements InjectionFactory {
  private final ServiceModule module;

  private final Provider<ApiClient> provider;

  public ServiceModuleFactory(ServiceModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return getInstance();
  }

  public ServiceApi getInstance() {
    return provideInstance(module, LazyProviders.asLazy(provider));
  }

  public static ServiceModuleFactory create(ServiceModule module,
      Provider<ApiClient> provider) {
    return new ServiceModuleFactory(module, provider);
  }

  public static ServiceApi provideInstance(ServiceModule module,
      Lazy<ApiClient> retrofit) {
    // checkNotNullFromProvides throws if provideServiceApi returns null, so get never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideServiceApi(retrofit));
  }
}
