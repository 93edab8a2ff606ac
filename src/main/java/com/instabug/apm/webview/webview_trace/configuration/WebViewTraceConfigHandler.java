package com.instabug.apm.webview.webview_trace.configuration;

import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import support.UnitValue;

import org.json.JSONObject;

/**
 * Handles the parsing and application of WebView trace configuration.
 */
public final class WebViewTraceConfigHandler implements ConfigurationHandler {
    private final WebViewTraceConfigurations provider;

    public WebViewTraceConfigHandler(WebViewTraceConfigurations configurationProvider) {
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");

        this.provider = configurationProvider;
    }

    /**
     * Parses the provided configuration JSON and applies it to the provider.
     * If parsing fails, it reports and logs the error.
     *
     * @param jsonObject The configuration JSON to be applied.
     */
    @Override
    public void handleConfiguration(JSONObject jsonObject) {
        // The expected shape is {"ui": {"webviews": {...}}}; a missing level at any depth counts
        // as missing config.
        JSONObject webViewsJson = jsonObject == null ? null : jsonObject.optJSONObject("ui");

        JSONObject webViewTraceConfigJson = webViewsJson == null ? null : webViewsJson.optJSONObject("webviews");

        if (webViewTraceConfigJson == null) {
            // Missing config resets the provider to defaults rather than keeping earlier values.
            handleMissingConfig();
            return;
        }

        Object result;
        try {
            // Failures are reported and logged but not rethrown, so whatever settings were applied
            // before the throw remain.
            applyEnabledConfig(webViewTraceConfigJson);
            result = Result.constructor_impl(UnitValue.INSTANCE);
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            String logReport = GenericExtKt.constructErrorMessage(null, error);
            InstabugCore.reportError(error, logReport);
            InstabugSDKLogger.e("IBG-Core", logReport, error);
        }
    }

    /**
     * Resets the configuration to default values.
     */
    @Override
    public void reset() {
        provider.reset();
    }

    /**
     * Handles the case when the configuration is missing.
     */
    private void handleMissingConfig() {
        APMLogger.logSDKProtected("Can't parse WebViews configurations, object is null.");
        reset();
    }

    /**
     * Applies the enabled configuration based on the "enabled" field.
     *
     * @param webViewTraceConfig The configuration JSON.
     */
    private void applyEnabledConfig(JSONObject webViewTraceConfig) {
        // A missing "enabled" field disables the feature.
        boolean isEnabled = webViewTraceConfig.optBoolean("enabled", false);
        // Enabled is set before reset() runs in the disabled branch, so the disabled state depends
        // on reset() not restoring it.
        provider.setEnabled(isEnabled);

        if (isEnabled) {
            applyConfig(webViewTraceConfig);
        } else {
            reset();
        }
    }

    /**
     * Applies the WebView trace configuration parameters.
     *
     * @param webViewTraceConfig The configuration JSON.
     */
    private void applyConfig(JSONObject webViewTraceConfig) {
        // Defaults if a key is absent: 200 per request, 1000 stored, 2000 ms threshold, partial
        // off at 0.75.
        provider.setLimitPerRequest(webViewTraceConfig.optInt("limit_per_request", 200));
        provider.setStoreLimit(webViewTraceConfig.optInt("store_limit", 1000));
        provider.setMaxCallbackThresholdMs(webViewTraceConfig.optInt("max_callback_threshold_ms", 2000));
        provider.setPartialEnabled(webViewTraceConfig.optBoolean("partial_enabled", false));
        provider.setPartialPercentage((float) webViewTraceConfig.optDouble("partial_percentage", 0.75d));
    }
}
