/*
 * Builds access-kind auth tokens whose expiry is either given directly or derived from an issue
 * time plus a lifetime. The shorter constructors chain into the full one, which passes the kind
 * ACCESS to the parent.
 */
package o;

import java.util.Date;

import unnamed.AuthToken;

public class AccessToken extends AuthToken {
    public AccessToken() {
        this.kind = AuthToken.Kind.ACCESS;
    }

    /**
     * Uses the current time as the issue time.
     */
    public AccessToken(String token, String tokenType, String scope, long lifetimeMillis, byte[] data) {
        this(token, tokenType, scope, new Date(), lifetimeMillis, data);
    }

    public AccessToken(String token, String tokenType, String scope, Date issuedAt, long lifetimeMillis, byte[] data) {
        // Expiry is issue time plus lifetime in milliseconds, e.g. issued at 1000 with lifetime
        // 3600000 expires at 3601000.
        this(token, tokenType, scope, issuedAt, new Date(issuedAt.getTime() + lifetimeMillis), data);
    }

    public AccessToken(String token, String tokenType, String scope, Date issuedAt, Date expiresAt, byte[] data) {
        super(token, tokenType, scope, issuedAt, expiresAt, data, AuthToken.Kind.ACCESS);
    }
}
