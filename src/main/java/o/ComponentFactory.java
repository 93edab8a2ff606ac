/*
 * Hand-built dependency-injection graph: create() returns a FactoryImpl, whose create() builds a
 * ComponentImpl over a new CoreModule, and that component serves CoreService from a factory
 * wrapped in a ScopedProvider.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

public final class ComponentFactory {
  public static CoreComponent.Factory create() {
    return new FactoryImpl();
  }

  static final class ComponentImpl implements CoreComponent {
    private Provider<CoreService> coreServiceProvider;

    /**
     * initialize must run here because getCoreService dereferences coreServiceProvider, which
     * stays null until it is assigned.
     */
    private ComponentImpl(CoreModule module) {
      this.initialize(module);
    }

    private void initialize(CoreModule module) {
      ScopedProvider.wrap(CoreModuleProviderFactory.create(module));
      ScopedProvider.wrap(CoreModuleBindingFactory.create(module));
      ScopedProvider.wrap(CoreModuleInstanceFactory.create(module));
      ScopedProvider.wrap(CoreModuleScopedFactory.create(module));
      this.coreServiceProvider = ScopedProvider.wrap(CoreServiceFactory.create(module));
    }

    @Override
    public CoreService getCoreService() {
      return this.coreServiceProvider.get();
    }
  }

  static final class FactoryImpl implements CoreComponent.Factory {
      private FactoryImpl() {}

      @Override
      public CoreComponent create() {
          // Each call makes a fresh CoreModule and a component with its own provider chain.
          return new ComponentImpl(new CoreModule());
      }
  }
}
