/*
 * Supplies a String derived from an Android Context. get pulls the Context from the provider on
 * every call and passes it to ContextModule.provideName. provide hands that same String to
 * ValueFactory callers.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements ValueFactory {
    private final Provider<Context> contextProvider;

    @Override
    public Object provide() {
        return get();
    }

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final String get() {
        return provideContext(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static String provideContext(Context context) {
        // A null name throws NullPointerException with this message instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(ContextModule.provideName(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
