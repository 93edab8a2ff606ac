/*
 * Turns the Compose span feature on or off and keeps at most one listener registered with
 * ComposeEventDispatcher to match the stored enabled flag. setEnabled passes three availability
 * checks, stores the flag, then schedules a sync on the executor. The sync attaches a listener
 * when enabled, or detaches it and flushes the handler when disabled. Registration changes happen
 * under a lock on this instance.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventDispatcher;
import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfigurations;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanHandler;
import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.factory.Factory;

import java.util.concurrent.Executor;

public final class ComposeSpanFeatureImpl implements ComposeSpanFeature {

    /**
     * Non-null only while a factory-made listener is registered with the dispatcher; null means
     * none is registered.
     */
    private ComposeEventListener listener;

    private final ApmConfigurationProvider apmConfigurations;

    private final Executor executor;

    private final Factory listenerFactory;

    private final ComposeSpanConfigurations configurations;

    private final ComposeSpanHandler handler;

    public ComposeSpanFeatureImpl(ApmConfigurationProvider apmConfigurations, Executor executor, Factory listenerFactory, ComposeSpanConfigurations configurations, ComposeSpanHandler handler) {


        this.apmConfigurations = apmConfigurations;
        this.executor = executor;
        this.listenerFactory = listenerFactory;
        this.configurations = configurations;
        this.handler = handler;
    }

    private static final void syncListenerState(ComposeSpanFeatureImpl composeSpanFeatureImpl) {

        if (composeSpanFeatureImpl.configurations.isEnabled()) {

            composeSpanFeatureImpl.attachListener();
        } else {

            composeSpanFeatureImpl.detachListener();
            // The handler is flushed on every disabled sync, even when no listener was attached.
            composeSpanFeatureImpl.handler.flush();
        }
    }

    private static final void attachListenerNow(ComposeSpanFeatureImpl composeSpanFeatureImpl) {


        composeSpanFeatureImpl.attachListener();
    }

    private final void applyEnabled(boolean enabled) {
        // The flag is stored before the sync is scheduled, so the queued task reads the new value
        // when it runs.
        this.configurations.setEnabled(enabled);

        syncListenerAsync();
    }

    private final void attachListener() {
        Object object = this;
        synchronized (object) {
            // Both checks are needed. The null test stops a second listener from being registered
            // if attach runs twice, and the enabled re-check stops a queued attach from
            // registering after the flag was turned off.
            if (this.listener == null && this.configurations.isEnabled()) {
                // A new listener comes from the factory on each attach after a detach, rather than
                // the removed one being reused.
                ComposeEventListener newListener = (ComposeEventListener) this.listenerFactory.create();
                this.listener = newListener;

                ComposeEventDispatcher.INSTANCE.addListener(newListener);
            }
        }
    }

    private final void detachListener() {
        synchronized (this) {
            ComposeEventListener currentListener = this.listener;
            if (currentListener != null) {
                ComposeEventDispatcher.INSTANCE.removeListener(currentListener);
                this.listener = null;
            }
        }
    }

    @Override
    public void attachListenerAsync() {
        // Skips setEnabled's availability checks, but attachListener still declines when the
        // stored flag is off.
        this.executor.execute(() -> attachListenerNow(this));
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        String str;
        // Checks run in order (APM available for the company, APM enabled, feature available), and
        // only the first failing one is logged. On any failure the stored flag stays unchanged.
        if (!this.apmConfigurations.isFeatureAvailableForCompany()) {

            str = "setComposableSpansEnabled wasn’t called as the performance monitoring product (APM) seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else if (!this.apmConfigurations.isApmEnabled()) {

            str = "setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. Please make sure to enable it first by following the instructions at this link: https://docs.instabug.com/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm";
        } else if (!this.configurations.isAvailable()) {

            str = "setComposableSpansEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.";
        } else {
            applyEnabled(isEnabled);
            return;
        }

        APMLogger.e(str);
    }

    @Override
    public void syncListenerAsync() {
        this.executor.execute(() -> syncListenerState(this));
    }
}
