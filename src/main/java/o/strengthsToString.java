/*
 * Factory over a javax.inject Provider. On each call, get() takes a fresh setFinalValue from the
 * provider, passes it to the module's values method and wraps the result with
 * dispatchNestedPreFling.values; valueOf() just calls get().
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class strengthsToString implements getPointerId
{
    private final FeatureFlagModule module;
    private final Provider<setFinalValue> valueProvider;
    
    @Override
    public Object valueOf() {
        return this.get();
    }
    
    public strengthsToString(final FeatureFlagModule module, final Provider<setFinalValue> valueProvider) {
        this.module = module;
        this.valueProvider = valueProvider;
    }
    
    public static strengthsToString create(final FeatureFlagModule featureFlagModule, final Provider<setFinalValue> provider) {
        return new strengthsToString(featureFlagModule, provider);
    }
    
    /**
     * Static form that needs no instance; get() calls it with the stored module.
     */
    public static isSmallerThan provide(final FeatureFlagModule featureFlagModule, final setFinalValue value) {
        return dispatchNestedPreFling.values(featureFlagModule.values(value));
    }
    
    public isSmallerThan get() {
        return provide(this.module, this.valueProvider.get());
    }
}
