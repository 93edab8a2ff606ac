/*
 * Holds the result of an authorization: token, authorization code, client id and redirect URI read
 * from a Bundle by AuthKeys parameter keys, plus an optional Amazon User. All five fields are set
 * once in the constructors and read through getters. equals and hashCode both use all five fields,
 * and a null field matches only another null.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.api.authorization.User;

import unnamed.AuthKeys;

public final class AuthorizeResult {
    private String authorizationCode;
    private String clientId;
    private String redirectUri;
    private String token;
    private User user;

    /**
     * Builds a result with no user, so the user field stays null.
     */
    AuthorizeResult(Bundle bundle) {
        this(bundle, null);
    }

    AuthorizeResult(Bundle bundle, User amazonUser) {
        // A key missing from the bundle leaves its field null, because Bundle.getString returns
        // null for an absent key.
        this.token = bundle.getString(AuthKeys.Param.TOKEN.key);
        this.authorizationCode = bundle.getString(AuthKeys.Param.AUTHORIZATION_CODE.key);
        this.clientId = bundle.getString(AuthKeys.Param.CLIENT_ID.key);
        this.redirectUri = bundle.getString(AuthKeys.Param.REDIRECT_URI.key);
        this.user = amazonUser;
    }

    public String getAuthorizationCode() {
        return this.authorizationCode;
    }

    public String getRedirectUri() {
        return this.redirectUri;
    }

    /**
     * Fields are compared in the order token, code, user, client id, redirect URI, and the first
     * mismatch returns false; two results with every field null are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AuthorizeResult authorizeResult = (AuthorizeResult) obj;
        if (this.token == null) {
            if (authorizeResult.token != null) {
                return false;
            }
        } else if (!this.token.equals(authorizeResult.token)) {
            return false;
        }
        if (this.authorizationCode == null) {
            if (authorizeResult.authorizationCode != null) {
                return false;
            }
        } else if (!this.authorizationCode.equals(authorizeResult.authorizationCode)) {
            return false;
        }
        if (this.user == null) {
            if (authorizeResult.user != null) {
                return false;
            }
        } else if (!this.user.equals(authorizeResult.user)) {
            return false;
        }
        if (this.clientId == null) {
            if (authorizeResult.clientId != null) {
                return false;
            }
        } else if (!this.clientId.equals(authorizeResult.clientId)) {
            return false;
        }
        if (this.redirectUri == null) {
            if (authorizeResult.redirectUri != null) {
                return false;
            }
            return true;
        } else if (this.redirectUri.equals(authorizeResult.redirectUri)) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int i = 0;
        // Uses the usual 31-multiplier scheme starting from 1, with a null field adding 0 and int
        // overflow wrapping. With every field null the value is 31*31*31*31*31 = 28629151, and the
        // redirect URI then adds 0.
        int hashCode = (((((this.token == null ? 0 : this.token.hashCode()) + 31) * 31 + (this.authorizationCode == null ? 0 : this.authorizationCode.hashCode())) * 31 + (this.user == null ? 0 : this.user.hashCode())) * 31 + (this.clientId == null ? 0 : this.clientId.hashCode())) * 31;
        if (this.redirectUri != null) {
            i = this.redirectUri.hashCode();
        }
        return hashCode + i;
    }

    public String getClientId() {
        return this.clientId;
    }
}
