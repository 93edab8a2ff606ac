/*
 * Builds a ProvidedService from a ServiceModule, handing the module its two dependencies as Lazy
 * handles made from injected Providers. The obtain, get and static provideInstance methods all end
 * in module.provideService.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ServiceModuleFactory implements ObjectFactory {
	private final Provider<PrimaryServiceDependency> primaryDependencyProvider;
	private final Provider<SecondaryServiceDependency> secondaryDependencyProvider;
	private final ServiceModule module;

	@Override
	public Object obtain() {
		return this.get();
	}

	public ServiceModuleFactory(ServiceModule module, Provider<PrimaryServiceDependency> primaryDependencyProvider, Provider<SecondaryServiceDependency> secondaryDependencyProvider) {
		this.module = module;
		this.primaryDependencyProvider = primaryDependencyProvider;
		this.secondaryDependencyProvider = secondaryDependencyProvider;
	}

	public ProvidedService get() {
		// Fresh Lazy wrappers are made on each call, so every get asks the module again rather
		// than reusing an earlier service.
		return provideInstance(this.module, LazyProviders.lazy(this.primaryDependencyProvider), LazyProviders.lazy(this.secondaryDependencyProvider));
	}

	/**
	 * Static factory equivalent to calling the constructor.
	 */
	public static ServiceModuleFactory create(ServiceModule module, Provider<PrimaryServiceDependency> primaryDependencyProvider, Provider<SecondaryServiceDependency> secondaryDependencyProvider) {
		return new ServiceModuleFactory(module, primaryDependencyProvider, secondaryDependencyProvider);
	}

	/**
	 * Usable without a factory instance when the caller already holds Lazy handles.
	 */
	public static ProvidedService provideInstance(ServiceModule module, Lazy<PrimaryServiceDependency> primaryDependency, Lazy<SecondaryServiceDependency> secondaryDependency) {
		// The module's result passes through Dagger's checkNotNull before it is returned.
		return dagger.internal.Preconditions.checkNotNull(module.provideService(primaryDependency, secondaryDependency));
	}
}
