/*
 * Builds one shared ContentInstance on first use, under the class lock. Only the first caller's
 * Context reaches ProviderFactory, and later calls return the cached object whatever context they
 * pass.
 */
package o;

import android.content.Context;

public final class CachedInstance {

    private static ContentInstance instance;

    static ContentInstance get(Context context) {
        synchronized (CachedInstance.class) {
            if (instance == null) {
                InstanceBuilder builder = new InstanceBuilder((byte) 0);
                builder.setProvider(new ProviderHolder(ProviderFactory.fromContext(context)));
                instance = builder.build();
            }
            return instance;
        }
    }

}
