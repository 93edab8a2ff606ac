/*
 * Supplies the application Context held by a network module, for use wherever an instance provider
 * is expected. provide, getContext and the static provideContext all end in the module's
 * getAppContext, and a null context is rejected with an exception instead of being returned.
 */
package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

public final class ContextProvider implements InstanceProvider {
    private final NetworkModule module;

    @Override
    public Object provide() {
        return getContext();
    }

    public ContextProvider(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public Context getContext() {
        return provideContext(this.module);
    }

    /**
     * Factory that only wraps the module; nothing is read until provide or getContext runs.
     */
    public static ContextProvider create(NetworkModule networkModule) {
        return new ContextProvider(networkModule);
    }

    public static Context provideContext(NetworkModule networkModule) {
        return dagger.internal.Preconditions.checkNotNull(networkModule.getAppContext());
    }
}
