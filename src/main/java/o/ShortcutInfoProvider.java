/*
 * Provider that builds a new ContextBoundService on each get. It takes the Context from one
 * provider and the ServiceDependency from another, so every call returns a fresh instance.
 */
package o;

import android.content.Context;

public final class ShortcutInfoProvider implements InstanceProvider
{
    private final InstanceProvider contextProvider;
    private final InstanceProvider dataProvider;
    
    @Override
    public final Object get() {
        // contextProvider must be a ContextProvider and dataProvider must yield a
        // ServiceDependency; otherwise these casts throw ClassCastException.
        final Context context = ((ContextProvider)this.contextProvider).getContext();
        final Object data = this.dataProvider.get();
        return new ContextBoundService(context, (ServiceDependency)data);
    }
    
    public ShortcutInfoProvider(final InstanceProvider contextProvider, final InstanceProvider dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }
}
