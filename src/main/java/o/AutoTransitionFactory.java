package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

import o.dispatchNestedPreFling;
import o.getAutoTransition;
import o.getKeyFrames;
import o.getPointerId;

/**
 * This is used to provide the final provided dependency to calling classes.
 * Also, the contract is maintained via implementing {@link getPointerId} so that,
 * a certain set of dependency is provided to the calling methods.
 */
public final class AutoTransitionFactory implements getPointerId {
  private final NetworkModule module;
  private final Provider<getKeyFrames> frameProvider;

  public AutoTransitionFactory(
      NetworkModule module,
      Provider<getKeyFrames> frameProvider) {
    this.module = module;
    this.frameProvider = frameProvider;
  }

  @Override
  public Object valueOf() {
    // Routes the untyped getPointerId access to the typed get.
    return get();
  }

  public getAutoTransition get() {
    // frameProvider is asked each call, so a fresh getKeyFrames is used unless its provider is
    // scoped.
    return provide(module, frameProvider.get());
  }

  public static AutoTransitionFactory create(
      NetworkModule module,
      Provider<getKeyFrames> frameProvider) {
    return new AutoTransitionFactory(module, frameProvider);
  }

  public static getAutoTransition provide(NetworkModule instance, getKeyFrames frame) {
    // The module builds the result from the frames, and it passes through
    // dispatchNestedPreFling.values.
    return dispatchNestedPreFling.values(instance.provideAutoTransition(frame));
  }
}
