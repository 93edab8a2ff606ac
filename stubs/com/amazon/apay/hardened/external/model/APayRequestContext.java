/*
 * Stand-in for Amazon Pay's SDK request context (com.amazon.apay.hardened.external.model
 * .APayRequestContext), which no public registry serves: the merchant and the custom tab that the
 * app's Amazon Pay pages open in.
 */
package com.amazon.apay.hardened.external.model;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

public final class APayRequestContext {
    private final Context context;
    private final String merchantId;
    private final CustomTabsIntent customTabsIntent;

    public APayRequestContext(Context context, String merchantId, CustomTabsIntent customTabsIntent) {
        this.context = context;
        this.merchantId = merchantId;
        this.customTabsIntent = customTabsIntent;
    }

    public Context getContext() {
        return context;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public CustomTabsIntent getCustomTabsIntent() {
        return customTabsIntent;
    }
}
