/*
 * Parses a features JSON string and, only when it holds a "crashes" object with a "bg_anr" key,
 * hands that flag to the provider. Parsing runs inside a Kotlin Result so that any Throwable, such
 * as a JSONException from malformed input, is caught rather than thrown. A failure is reported to
 * InstabugCore and logged under the "IBG-CR" tag. A reset of configurations changes nothing.
 */
package com.instabug.bganr;

import com.instabug.commons.configurations.AnrSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import runtime.Failures;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * Reads the BG ANR feature flag from the features response and passes it to the
 * [BgAnrConfigurationProvider].
 */
public final class BgAnrConfigurationsListener implements AnrSettings {
    private final BgAnrConfigurationProvider provider;

    public BgAnrConfigurationsListener(BgAnrConfigurationProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override // com.instabug.commons.configurations.AnrSettings
    public void parseConfigurations(String featuresJsonString) {
        // Holds either a success wrapping Unit or null, or a failure wrapping the caught
        // Throwable; only the failure case is acted on below.
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Unit unit = null;
            // A null string skips parsing and counts as success, so the provider keeps whatever
            // value it had.
            if (featuresJsonString != null) {
                JSONObject json = new JSONObject(featuresJsonString);
                JSONObject crashFeatures = json.optJSONObject("crashes");
                if (crashFeatures != null) {
                    // Absence of "bg_anr" leaves the provider untouched instead of disabling the
                    // feature: {"crashes":{}} makes no call, while {"crashes":{"bg_anr":true}}
                    // sets it to true.
                    JSONObject isBgAnrsEnabledJson = crashFeatures.has("bg_anr") ? crashFeatures : null;
                    if (isBgAnrsEnabledJson != null) {
                        // optBoolean reads a value that is neither a boolean nor a "true"/"false"
                        // string as false.
                        boolean isBgAnrsEnabled = isBgAnrsEnabledJson.optBoolean("bg_anr");
                        this.provider.setBgAnrEnabled(isBgAnrsEnabled);
                        unit = Unit.INSTANCE;
                    }
                }
            }
            result = Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(Failures.createFailure(th));
        }
        // Only failures get here; a successful parse with no flag produces no report or log.
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            Throwable th2 = exceptionOrNull;
            String constructErrorMessage = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", th2);
            InstabugCore.reportError(th2, constructErrorMessage);
            InstabugSDKLogger.e("IBG-CR", constructErrorMessage, th2);
        }
    }

    @Override // com.instabug.commons.configurations.AnrSettings
    public void onConfigurationsReset() {
    }
}
