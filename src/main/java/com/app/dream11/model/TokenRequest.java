/*
 * Adds a refresh token to the common request. The constructor hands the device helper and event
 * data provider straight to CommonRequest, and the token is set afterwards.
 */
package com.app.dream11.model;

import common.DeviceHelper;

public class TokenRequest extends CommonRequest {

    String refreshToken;

    public TokenRequest(DeviceHelper deviceHelper, IEventDataProvider dataProvider) {
        super(deviceHelper, dataProvider);
    }


    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
