/*
 * Builds a new ContextService on every get call from three providers, which supply a
 * ServiceConfig, ServiceDefaults and a Context.
 */
package common;

import android.content.Context;

public final class ContextServiceFactory implements ValueProvider {
    private final ValueProvider defaultsProvider;
    private final ValueProvider configProvider;
    private final ValueProvider contextProvider;

    @Override
    public final Object get() {
        Object config = this.configProvider.get();
        ServiceDefaults defaults = (ServiceDefaults) this.defaultsProvider.get();
        // The context provider is cast to ContextProvider, so any other ValueProvider passed in
        // fails here with ClassCastException; all three providers are queried again on each call.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new ContextService((ServiceConfig) config, defaults, context);
    }

    public ContextServiceFactory(ValueProvider configProvider, ValueProvider defaultsProvider, ValueProvider contextProvider) {
        this.configProvider = configProvider;
        this.defaultsProvider = defaultsProvider;
        this.contextProvider = contextProvider;
    }
}
