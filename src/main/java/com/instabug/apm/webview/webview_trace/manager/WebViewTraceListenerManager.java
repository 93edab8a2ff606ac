/*
 * Controls whether web-view tracing is on and which trace listeners are attached to the shared
 * WebViewTraceDispatcher. Each public method only queues work on the executor, and the static
 * helpers run it there, reading configuration at that moment. Listeners are tracked in a set so
 * that turning tracing off, through setEnabled or refresh, can detach each of them and clear
 * stored traces through the saver obtained from the provider.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.ScreenDisplayMetricProvider;
import com.instabug.apm.logger.internal.InternalApmLogger;
import com.instabug.apm.webview.dispatch.WebViewTraceDispatchListener;
import com.instabug.apm.webview.dispatch.WebViewTraceDispatcher;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceListener;
import com.instabug.apm.webview.webview_trace.handler.WebViewTraceSaver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

//@formatter:off
public final class WebViewTraceListenerManager implements WebViewTraceManagerContract {

    private final WebViewTraceConfigurations configurations;
    private final ApmConfigurationProvider apmConfigurations;
    /**
     * Both providers are invoked on each use rather than cached; the logger result is cast to
     * InternalApmLogger and the handler result to WebViewTraceSaver.
     */
    private final ScreenDisplayMetricProvider handlerProvider;
    private final ScreenDisplayMetricProvider loggerProvider;
    private final Executor executor;

    private final Set listeners ;

    public WebViewTraceListenerManager(WebViewTraceConfigurations webViewTraceConfigurations,
                                       ApmConfigurationProvider apmConfigurations,
                                       ScreenDisplayMetricProvider handler,
                                       ScreenDisplayMetricProvider logger,
                                       Executor executor) {
        this.configurations = webViewTraceConfigurations;
        this.apmConfigurations = apmConfigurations;
        this.handlerProvider = handler;
        this.loggerProvider = logger;
        this.executor = executor;
        // Backed by a WeakHashMap, so a listener nothing else references can drop out of the set
        // without removeListener; the synchronized wrapper guards add, remove and clear across
        // threads.
        this.listeners = Collections.synchronizedSet(
                Collections.newSetFromMap(
                        new WeakHashMap()
                )
        );
    }


    private void clearIfDisabled() {
        if (!this.configurations.isEnabled()) {
            WebViewTraceSaver traceSaver = (WebViewTraceSaver) this.handlerProvider.invoke();
            // A null saver skips clearing stored traces, but listeners are still detached.
            if (traceSaver != null) traceSaver.clearTraces();
            for ( Object i: this.listeners) {
                WebViewTraceDispatchListener it = (WebViewTraceDispatchListener)i;
                WebViewTraceDispatcher.INSTANCE.removeListener(it);
            }
            // Emptying the set after detaching means enabling again starts with no listeners until
            // they are added anew.
            this.listeners.clear();
        }
    }


    private static final void unregisterListenerNow(WebViewTraceListener listener, WebViewTraceListenerManager manager) {
        WebViewTraceDispatcher.INSTANCE.removeListener(listener);
        // Removal runs regardless of the enabled flag, so a listener is detached even after
        // tracing was turned off.
        manager.listeners.remove(listener);
    }

    private static final void clearIfDisabledNow(WebViewTraceListenerManager manager) {
        manager.clearIfDisabled();
    }

    private static final void registerListenerNow(WebViewTraceListenerManager manager, WebViewTraceListener listener) {
        // A listener added while tracing is disabled is dropped, not held back, so it stays
        // unattached when tracing is enabled later.
        if (manager.configurations.isEnabled()) {
            WebViewTraceDispatcher.INSTANCE.addListener(listener);
            manager.listeners.add(listener);
        }
    }

    private static final void setEnabledNow(WebViewTraceListenerManager manager, boolean enabled) {
        // Gates are checked in order, and the first one that fails logs a warning and returns
        // without touching the configuration; for example, with APM enabled, auto UI traces on and
        // the screen-loading feature unavailable, the last else branch warns and the flag keeps
        // its old value.
        if (!manager.apmConfigurations.isApmFeatureAvailable()) {
            ((InternalApmLogger)manager.loggerProvider.invoke())
                    .warn("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.");
        } else if (!manager.apmConfigurations.isApmEnabled()) {
            ((InternalApmLogger)manager.loggerProvider.invoke())
                    .warn("setWebViewsEnabled wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm");
        } else if (!manager.apmConfigurations.isAutoUiTraceEnabled()) {
            ((InternalApmLogger)manager.loggerProvider.invoke())
                    .warn("setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace");
        } else if (manager.apmConfigurations.isScreenLoadingFeatureAvailable()) {
            if (!manager.apmConfigurations.isScreenLoadingEnabled()) {
                ((InternalApmLogger)manager.loggerProvider.invoke())
                        .warn("setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading");
            } else if (manager.configurations.isAllowed()) {
                // Reached only when every earlier check passes and the web-view configuration
                // reports the feature as allowed.
                manager.applyEnabled(enabled);
            } else {
                ((InternalApmLogger)manager.loggerProvider.invoke()) 
                        .warn("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
            }
        } else {
            ((InternalApmLogger)manager.loggerProvider.invoke())
                    .warn("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
        }
    }

    private final void applyEnabled(boolean enabled) {
        this.configurations.setEnabled(enabled);
        // Setting false also detaches all listeners and clears saved traces, while setting true
        // leaves existing listeners untouched.
        clearIfDisabled();
    }

    @Override
    public void addListener(WebViewTraceListener listener) {
        executor.execute(()->registerListenerNow(this,listener));
    }

    @Override
    public void setEnabled(boolean enabled) {
        executor.execute(()->setEnabledNow(this,enabled));
    }

    @Override
    public void refresh() {
        // Re-reads the enabled flag, which may have been changed elsewhere, and tears everything
        // down if it is now off.
        executor.execute(()->clearIfDisabledNow(this));
    }

    @Override
    public void removeListener(WebViewTraceListener listener) {
        executor.execute(()->unregisterListenerNow(listener,this));
    }

}
