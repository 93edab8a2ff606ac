/*
 * Pairs a raw app token with its computed hash, so the hash can be reused until a different token
 * appears.
 */
package com.instabug.apm.networkinterception.external_network_trace;

final class HashedToken {

    private final String token;
    private final String hash;

    public HashedToken(String currentToken, String hashedToken) {
        this.token = currentToken;
        this.hash = hashedToken;

    }

    public String getToken() {
        return token;
    }

    public String getHash() {
        return hash;
    }
}
