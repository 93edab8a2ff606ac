/*
 * Adds nothing to BaseRequest; it only passes the device helper and event provider to the parent
 * constructor.
 */
package com.app.dream11.model;

import common.DeviceHelper;

public class CommonRequest extends BaseRequest {
    public CommonRequest(DeviceHelper deviceHelper, IEventDataProvider eventDataProvider) {
        super(deviceHelper, eventDataProvider);
    }
}
