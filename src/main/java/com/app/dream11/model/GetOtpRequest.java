/*
 * OTP request that adds a mobile number and wlsSlug on top of BaseDeviceRequest; both stay null
 * until their setters are called.
 */
package com.app.dream11.model;

import common.DeviceHelper;

public class GetOtpRequest extends BaseDeviceRequest {
    private String wlsSlug;
    private String mobileNum;

    public GetOtpRequest(DeviceHelper deviceHelper, IEventDataProvider eventData) {
        super(deviceHelper, eventData);
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getMobileNum() {
        return this.mobileNum;
    }

    public String getWlsSlug() {
        return this.wlsSlug;
    }

    public void setWlsSlug(String wlsSlug) {
        this.wlsSlug = wlsSlug;
    }
}
