/*
 * Remembers the time of the latest custom rating dialog API call and, when rating data is built,
 * adds a "csr" field. The field's value comes from comparing the elapsed time since that call, up
 * to the dialog end timestamp, with the configured interval. recordInvocation and reset change
 * lastInvocationTime on the supplied executor, while applyRateMode reads it directly on the
 * caller's thread. Recording an invocation and applying the mode both require V3 sessions, rate
 * detection and custom rate mode to be enabled.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.sessionV3.manager.SessionStateDispatcher;
import com.instabug.library.sessionV3.providers.SessionAppDataProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.extenstions.IbgLogger;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Adds a custom store rate mode ("csr") to serialized rating dialog data,
 * based on the time elapsed since the most recent custom rating dialog API invocation.
 *
 * <ul>
 * <li>
 * Mode 1: the elapsed time does not exceed the configured {@code interval}.
 * </li>
 * <li>
 * Mode 2: the elapsed time exceeds the configured {@code interval}.
 * </li>
 * </ul>
 */
public final class RatingDialogCustomizer implements RatingDialogModifier {

    private final SessionAppDataProvider appDataProvider;
    private final RateDetectionConfigurations rateDetectionConfigs;
    private final SessionConfigurations sessionConfigs;
    private final Executor executor;

    /**
     * Null means no eligible invocation has been recorded since creation or the last reset, and
     * applyRateMode then returns the status unchanged.
     */
    private Long lastInvocationTime = null;

    public RatingDialogCustomizer(@NonNull SessionAppDataProvider appDataProvider,
                                  @NonNull RateDetectionConfigurations rateDetectionConfigurations,
                                  @NonNull SessionConfigurations sessionConfigurations,
                                  @NonNull Executor executor) {
        this.appDataProvider = appDataProvider;
        rateDetectionConfigs = rateDetectionConfigurations;
        sessionConfigs = sessionConfigurations;
        this.executor = executor;
    }

    @Override
    @Nullable
    public String applyRateMode(long endTimeStampMicros, @Nullable String ratingStatus) {
        if (lastInvocationTime != null && isEligible()) {
            int modeCode = getRateModeCode(endTimeStampMicros);
            String modifiedRatingStatus = appendCsrToJson(ratingStatus, modeCode);
            // appendCsrToJson already returns its input on failure, so this fallback only changes
            // anything when both values are null, and then null is returned.
            return modifiedRatingStatus != null ? modifiedRatingStatus : ratingStatus;
        }

        return ratingStatus;
    }

    @Override
    public void reset() {
        executor.execute(() -> lastInvocationTime = null);
    }

    @Override
    public void recordInvocation(long timestampMicros) {
        executor.execute(() -> {
            if (isEligible()) {
                // The invocation is kept only when app data is present and a current session
                // exists; otherwise the call is dropped without logging.
                RatingDialogCustomizer self = appDataProvider.hasAppData() ? this : null;
                if (self != null && SessionStateDispatcher.INSTANCE.getCurrentSession() != null) {
                    lastInvocationTime = timestampMicros;
                    IbgLogger.log("Custom Ratting Dialog API is invoked at " + timestampMicros, null, false);
                }
            }
        });
    }

    private int getRateModeCode(long currentTimestampMicros) {
        // Example: last invocation at 1,000,000 and interval 5,000,000; an end at 7,000,000 gives
        // 6,000,000 elapsed, which is mode 2, and an end at 6,000,000 gives exactly the interval,
        // which is mode 1.
        return hasExceededInterval(currentTimestampMicros) ? 2 : 1;
    }

    private boolean hasExceededInterval(long currentTimestampMicros) {
        // The 0 fallback applies only if a reset on the executor cleared the value after
        // applyRateMode checked it; the elapsed time then equals the end timestamp itself.
        long lastCheckpointMicros = lastInvocationTime != null ? lastInvocationTime : 0L;
        long micros = currentTimestampMicros - lastCheckpointMicros;
        // The interval is compared with no unit conversion, so it is read in the same microsecond
        // units as the timestamps.
        return micros > (long) rateDetectionConfigs.getInterval();
    }

    /**
     * Returns the JSON with the "csr" mode added, or the original string if that fails.
     */
    @Nullable
    private String appendCsrToJson(@Nullable String jsonString, int csr) {
        try {
            // A null input starts from an empty object, so the result is {"csr":n}; a malformed
            // string throws and is handled below.
            JSONObject jsonValue = orEmptyObject(jsonString != null ? new JSONObject(jsonString) : null);
            jsonValue.put("csr", csr);
            return jsonValue.toString();
        } catch (Throwable th) {
            String errorMessage = GenericExtKt.constructErrorMessage("Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data", th);
            InstabugCore.reportError(th, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, th);
            return jsonString;
        }
    }

    @NonNull
    private JSONObject orEmptyObject(@Nullable JSONObject jsonObject) {
        return jsonObject != null ? jsonObject : new JSONObject();
    }

    private boolean isEligible() {
        return sessionConfigs.isV3Enabled() && rateDetectionConfigs.isEnabled() && rateDetectionConfigs.isCustomRateModeEnabled();
    }

}
