/*
 * Exposes an AuthProvider from a component whose factory takes an AuthProviderModule via create,
 * then build.
 */
package app;

import com.dream.sports.provider.di.AuthProviderModule;

@ComponentSpec
public interface AuthProviderComponent {
    AuthProvider authProvider();

    public interface Factory {
        Factory create(AuthProviderModule authProviderModule);

        AuthProviderComponent build();
    }
}
