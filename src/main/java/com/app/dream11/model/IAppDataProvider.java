/*
 * Supplies the DeviceHelper and IEventDataProvider that the request constructors here take.
 */
package com.app.dream11.model;

import common.DeviceHelper;

public interface IAppDataProvider {
    DeviceHelper getDevice();

    IEventDataProvider getEventData();
}
