package o;

/**
 * The auth provider's data source: the auth server's session check and consent.
 */
public interface AuthDataSource {
    /** Throws the server's error when the session can't be used. */
    void checkSession(String preAuthSessionId) throws Exception;

    /** The partner's redirect, with the auth code in its query. */
    String markConsent(String preAuthSessionId) throws Exception;
}
