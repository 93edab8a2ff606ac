/*
 * Hands back the context it was given at construction and holds that reference for its own
 * lifetime.
 */
package common;

import android.content.Context;

/**
 * Provides the context it was built with.
 */
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context provideContext() {
        return this.context;
    }
}
