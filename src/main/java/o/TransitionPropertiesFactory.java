package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import o.BinderThread;
import o.dispatchNestedPreFling;
import o.getKeyFrames;
import o.getPointerId;
import o.setTransitionProperties;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class TransitionPropertiesFactory implements getPointerId {
  private final NetworkModule module;
  private final Provider<BinderThread> threadProvider;
  private final Provider<getKeyFrames> frameProvider;

  /**
   * Parameter names differ from the fields: headerProvider fills threadProvider and
   * debugLoggingProvider fills frameProvider.
   */
  public TransitionPropertiesFactory(
      NetworkModule module,
      Provider<BinderThread> headerProvider,
      Provider<getKeyFrames> debugLoggingProvider) {
    this.module = module;
    this.threadProvider = headerProvider;
    this.frameProvider = debugLoggingProvider;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public setTransitionProperties get() {
    // Order matters only in that the thread comes first and the frames second, matching provide's
    // parameters.
    return provide(module, threadProvider.get(), frameProvider.get());
  }

  public static TransitionPropertiesFactory create(
      NetworkModule module,
      Provider<BinderThread> headerProvider,
      Provider<getKeyFrames> debugLoggingProvider) {
    return new TransitionPropertiesFactory(module, headerProvider, debugLoggingProvider);
  }

  public static setTransitionProperties provide(
      NetworkModule instance, BinderThread header, getKeyFrames debugLogging) {
    // The module's result passes through dispatchNestedPreFling.values before return.
    return dispatchNestedPreFling.values(instance.provideTransitionProperties(header, debugLogging));
  }
}
