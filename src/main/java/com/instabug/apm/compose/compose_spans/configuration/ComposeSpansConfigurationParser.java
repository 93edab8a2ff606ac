/*
 * Reads the "composables" section of a remote configuration JSON object into the shared
 * ComposeSpanConfigurations, and resets that configuration when the section is missing or
 * disabled.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.configuration.ConfigurationParser;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import org.json.JSONObject;

public final class ComposeSpansConfigurationParser implements ConfigurationParser {
    private final ComposeSpanConfigurations provider;

    public ComposeSpansConfigurationParser(@NonNull ComposeSpanConfigurations
                                                   composeConfigurationProvider) {
        provider = composeConfigurationProvider;
    }

    @Override
    public void parseConfiguration(@Nullable JSONObject configurationObject) {
        // A null object is ignored and leaves the current configuration unchanged.
        if (configurationObject != null) {
            try {
                if (configurationObject.has("composables")) {
                    parseComposables(configurationObject);
                } else {
                    onNullConfiguration();
                }
            } catch (Throwable th) {
                String msg = GenericExtKt.constructErrorMessage(null, th);
                InstabugCore.reportError(th, msg);
                InstabugSDKLogger.e("IBG-Core", msg, th);
            }
        }
    }
    @Override
    public void reset() {
        provider.reset();
    }
private void onNullConfiguration() {
        APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.");
        reset();
    }

    /**
     * If "composables" exists but is not a JSON object, optJSONObject returns null and nothing
     * changes, neither set nor reset.
     */
    private void parseComposables(@NonNull JSONObject jsonObject) {
        JSONObject spans = jsonObject.optJSONObject("composables");
        if (spans != null) {
                boolean Untriggered = spans.optBoolean("enabled", false);
                // The enabled flag is stored before the branch, so a disabled feature is recorded
                // as false and then reset.
                provider.setFeatureEnabled(Untriggered);
                if (Untriggered) {
                    parseSpanLimits(spans);
                } else {
                    reset();
                }
        }}

    /**
     * Missing keys fall back to their defaults: compose layout enabled true, 200 per request and a
     * store limit of 1000. For example, {"enabled":true} alone sets those three defaults.
     */
    private void parseSpanLimits(@NonNull JSONObject jsonObject) {
        provider.setComposeLayoutBeEnabled(jsonObject.optBoolean("custom_ibg_compose_layout_enabled", true));
        provider.setRequestLimit(jsonObject.optInt("limit_per_request", 200));
        provider.setStoreLimit(jsonObject.optInt("store_limit", 1000));
    }

}
