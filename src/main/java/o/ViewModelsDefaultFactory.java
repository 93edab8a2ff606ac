package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import o.dispatchNestedPreFling;
import o.getPointerId;
import o.viewModels$default;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class ViewModelsDefaultFactory implements getPointerId {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public ViewModelsDefaultFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public viewModels$default get() {
    // The Context is taken from its provider on each call, not captured when the factory is built.
    return provide(module, contextProvider.get());
  }

  public static ViewModelsDefaultFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new ViewModelsDefaultFactory(module, contextProvider);
  }

  public static viewModels$default provide(NetworkModule instance, Context context) {
    // The module's result for this context passes through dispatchNestedPreFling.values before
    // return.
    return dispatchNestedPreFling.values(instance.provideViewModelsDefault(context));
  }
}
