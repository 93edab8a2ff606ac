/*
 * Holds a core client and a Motion config that are fixed at construction. Every call returns those
 * same two instances, so all callers share them.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;

public final class AuthModuleProviderImpl implements AuthModuleProvider {
    private final CoreClient coreClient;
    private final Motion config;

    public AuthModuleProviderImpl(CoreClient coreClient, Motion config) {
        this.coreClient = coreClient;
        this.config = config;
    }

    @Override
    public CoreClient client() {
        return coreClient;
    }

    @Override
    public Motion config() {
        return config;
    }
}
