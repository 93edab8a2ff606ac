package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import o.BinderThread;
import o.addKeyAttribute;
import o.dispatchNestedPreFling;
import o.getPointerId;
import o.onKeyShortcut;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class ServiceProviderFactory implements getPointerId {
  private final NetworkModule module;
  private final Provider<addKeyAttribute> attributeProvider;
  private final Provider<BinderThread> threadProvider;

  /**
   * The parameter names differ from the fields: networkProvider fills attributeProvider and
   * headerProvider fills threadProvider.
   */
  public ServiceProviderFactory(
      NetworkModule module,
      Provider<addKeyAttribute> networkProvider,
      Provider<BinderThread> headerProvider) {
    this.module = module;
    this.attributeProvider = networkProvider;
    this.threadProvider = headerProvider;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public onKeyShortcut get() {
    // Both providers are asked on every call, so a fresh service is built each time unless the
    // module or the providers cache.
    return provide(module, attributeProvider.get(), threadProvider.get());
  }

  public static ServiceProviderFactory create(
      NetworkModule module,
      Provider<addKeyAttribute> networkProvider,
      Provider<BinderThread> headerProvider) {
    return new ServiceProviderFactory(module, networkProvider, headerProvider);
  }

  public static onKeyShortcut provide(
      NetworkModule instance, addKeyAttribute network, BinderThread header) {
    // Whatever the module returns is handed through dispatchNestedPreFling.values before it
    // reaches callers.
    return dispatchNestedPreFling.values(instance.provideService(network, header));
  }
}
