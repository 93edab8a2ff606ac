/*
 * Forwards each session call to common.AuthServer together with the refresh token that
 * CustomAttribute.getRefreshToken returns at the moment of the call; no token is stored here. Any
 * exception thrown by the server call reaches the caller unchanged.
 */
package o;

import common.AuthServer;

/**
 * The auth provider's data source on the auth server, for the signed-in user (its refresh token).
 */
public final class AuthServerDataSource implements AuthDataSource {
    private final AuthModuleProvider moduleProvider;

    public AuthServerDataSource(AuthModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public void checkSession(String preAuthSessionId) throws Exception {
        AuthServer.checkSession(preAuthSessionId, CustomAttribute.getRefreshToken());
    }

    @Override
    public String markConsent(String preAuthSessionId) throws Exception {
        return AuthServer.markConsent(preAuthSessionId, CustomAttribute.getRefreshToken());
    }
}
