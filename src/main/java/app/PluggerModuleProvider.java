/*
 * Supplies a dependency as an injection factory: get and provideDependency both ask the held
 * module for it through createFrom, which rejects a null result, so each call asks the module
 * again rather than caching.
 */
package app;

import com.dream.sports.pluggermodule.di.PluggerModule;
import dagger.internal.Preconditions;

public final class PluggerModuleProvider implements InstanceProvider {
  private final PluggerModule module;

  public PluggerModuleProvider(PluggerModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideDependency();
  }

  public PluggerDependency provideDependency() {
    return createFrom(module);
  }

  public static PluggerModuleProvider of(PluggerModule module) {
    return new PluggerModuleProvider(module);
  }

  public static PluggerDependency createFrom(PluggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePluggerDependency());
  }
}
