/*
 * Stores the device helper and event provider given at construction and hands them back unchanged.
 * Both fields are final, so a request keeps the pair it was built with.
 */
package com.app.dream11.model;

import common.DeviceHelper;

/**
 * Base of the requests sent on behalf of the device; keeps the device helper and the event data
 * that the request was built with (neither is part of the request body).
 */
public class BaseDeviceRequest {
    /**
     * Marked transient, so serializers that honour the modifier skip both fields.
     */
    private final transient DeviceHelper deviceHelper;
    private final transient IEventDataProvider eventData;

    public BaseDeviceRequest(DeviceHelper deviceHelper, IEventDataProvider eventData) {
        this.deviceHelper = deviceHelper;
        this.eventData = eventData;
    }

    public DeviceHelper getDeviceHelper() {
        return this.deviceHelper;
    }

    public IEventDataProvider getEventData() {
        return this.eventData;
    }
}
