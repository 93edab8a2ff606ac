/*
 * Supplies attribution data; BaseRequest accepts a null return and then leaves its attribution
 * fields null.
 */
package com.app.dream11.model;

import common.AppsFlyerData;

public interface IEventDataProvider {
    AppsFlyerData getAppsFlyerData();
}
