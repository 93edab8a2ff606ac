package com.instabug.apm.di;

/** Provides one value on each call (a time, a handler, a logger ...), as the APM parts' providers do. */
public interface ScreenDisplayMetricProvider {
    Object invoke();
}
