/*
 * Factory that asks the NetworkModule for its NetworkDependency on each get() or provide() call.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

public final class CenterXProvider implements ObjectFactory {
    private final NetworkModule module;

    public CenterXProvider(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public NetworkDependency get() {
        return centerXOf(this.module);
    }

    public static CenterXProvider of(NetworkModule networkModule) {
        return new CenterXProvider(networkModule);
    }

    public static NetworkDependency centerXOf(NetworkModule networkModule) {
        // Fails fast if the module returns null, instead of passing null on to consumers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkModule.provideNetworkDependency());
    }

    @Override
    public Object provide() {
        return get();
    }
}
