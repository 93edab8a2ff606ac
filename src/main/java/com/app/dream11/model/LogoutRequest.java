/*
 * Logout request that adds a wlsSlug field, read and written through its accessors, on top of
 * BaseDeviceRequest.
 */
package com.app.dream11.model;

import common.DeviceHelper;

public class LogoutRequest extends BaseDeviceRequest {
    private String wlsSlug;

    public LogoutRequest(DeviceHelper deviceHelper, IEventDataProvider eventData) {
        super(deviceHelper, eventData);
        this.wlsSlug = this.wlsSlug;
    }

    public String getWlsSlug() {
        return this.wlsSlug;
    }

    public void setWlsSlug(String wlsSlug) {
        this.wlsSlug = wlsSlug;
    }
}
