/*
 * Two getters that AuthModuleProviderImpl answers with the values it was constructed with.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;

/**
 * What the auth provider's modules are built on: the core client and the plugin's config.
 */
public interface AuthModuleProvider {
    CoreClient client();

    Motion config();
}
