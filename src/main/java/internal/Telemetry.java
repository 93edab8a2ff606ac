/*
 * One shared instance, Default, since the constructor is private; install passes
 * context.getApplicationContext() rather than the given context to the analytics companion's init.
 */
package internal;

import android.content.Context;

import o.PaymentAnalytics;

/**
 * The payments SDK's telemetry, which AlraLin.init installs after Bootstrap: it starts the
 * payments analytics (PaymentAnalytics) with the application's context.
 */
public final class Telemetry {
    public static final Telemetry Default = new Telemetry();

    private Telemetry() {
    }

    public void install(Context context) {
        PaymentAnalytics.Companion.init(context.getApplicationContext());
    }
}
