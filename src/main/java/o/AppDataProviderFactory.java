package o;

import com.app.dream11.di.CoreModule;
import com.app.dream11.model.IAppDataProvider;

import o.dispatchNestedPreFling;
import o.getPointerId;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class AppDataProviderFactory implements getPointerId {
  private final CoreModule module;

  public AppDataProviderFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public IAppDataProvider get() {
    // Asks the CoreModule on each call; this factory holds no instance of its own.
    return provide(module);
  }

  public static AppDataProviderFactory create(CoreModule module) {
    return new AppDataProviderFactory(module);
  }

  public static IAppDataProvider provide(CoreModule instance) {
    // The module's result is passed through dispatchNestedPreFling.values before being returned.
    return dispatchNestedPreFling.values(instance.provideAppDataProvider());
  }
}
