package o;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.IEventDataProvider;

import o.dispatchNestedPreFling;
import o.getPointerId;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class EventDataProviderFactory implements getPointerId {
  private final NetworkModule module;

  public EventDataProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public IEventDataProvider get() {
    // Calls the module on every get; nothing is cached in this factory.
    return provide(module);
  }

  public static EventDataProviderFactory create(NetworkModule module) {
    return new EventDataProviderFactory(module);
  }

  public static IEventDataProvider provide(NetworkModule instance) {
    // The module's result is passed through dispatchNestedPreFling.values before being returned.
    return dispatchNestedPreFling.values(instance.provideEventDataProvider());
  }
}
