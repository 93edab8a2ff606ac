/*
 * Supplies the current wall-clock time in milliseconds as a boxed Long, both directly and through
 * the provider's generic invoke call.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.di.ScreenDisplayMetricProvider;

public final class TimestampProvider implements ScreenDisplayMetricProvider {
    public Long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Long invoke() {
        return currentTimeMillis();
    }
}
