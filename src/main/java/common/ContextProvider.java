/*
 * Supplies the Context from a ContextModule and fails when the module yields null; getContext
 * returns it typed, and get runs the same lookup but returns an Object.
 */
package common;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextProvider implements ValueProvider {
    private final ContextModule module;

    public final Context getContext() {
        Context context = this.module.provideContext();
        Preconditions.checkNotNull(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = this.module.provideContext();
        Preconditions.checkNotNull(context);
        return context;
    }

    public ContextProvider(ContextModule module) {
        this.module = module;
    }
}
