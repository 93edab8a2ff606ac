package com.app.dream11.model;

import o.RequestThread;

/**
 * Request carrying a refresh token on top of the common request fields.
 */
public class TokenRequest extends CommonRequest {

    String refreshToken;

    public TokenRequest(RequestThread requestThread, IEventDataProvider dataProvider) {
        super(requestThread, dataProvider);
    }


    /**
     * The token is held as given, with no null or empty check.
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
