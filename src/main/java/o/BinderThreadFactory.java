package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import o.BinderThread;
import o.dispatchNestedPreFling;
import o.getPointerId;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class BinderThreadFactory implements getPointerId {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public BinderThreadFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public BinderThread get() {
    // The Context is taken from its provider on each call, not captured when the factory is built.
    return provide(module, contextProvider.get());
  }

  public static BinderThreadFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new BinderThreadFactory(module, contextProvider);
  }

  public static BinderThread provide(NetworkModule instance, Context context) {
    // The module's result for this context passes through dispatchNestedPreFling.values before
    // return.
    return dispatchNestedPreFling.values(instance.provideBinderThread(context));
  }
}
