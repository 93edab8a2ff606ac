/*
 * Forwards each sent-crash notification to a user-registered callback, off the calling thread.
 * onCrashSent posts the work as an IO task; that task checks that crash reporting is enabled in
 * the crash configurations, fetches the user callback from the locator at that moment, and invokes
 * it if one is set. Any throwable raised while checking or calling is caught and logged instead of
 * propagating.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.configurations.CrashConfigurations;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import runtime.ResultKt;
import runtime.Unit;

public final class CrashSentDispatcher implements OnCrashSentCallback {
    public static final CrashSentDispatcher INSTANCE = new CrashSentDispatcher();

    private CrashSentDispatcher() {
    }

    private final CrashConfigurations getCrashConfigurations() {
        return CrashLocator.getCrashConfigurations();
    }

    private final OnCrashSentCallback getUserCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetadata) {
        Intrinsics.checkNotNullParameter(crashMetadata, "crashMetaData");
        // The callback runs on an IO pool thread, so user code does not run on the caller's
        // thread.
        PoolProvider.postIOTask(() -> {
            onCrashSent$lambda$1(crashMetadata);
        });
    }

    private static final void onCrashSent$lambda$1(CrashMetadata crashMetadata) {
        Intrinsics.checkNotNullParameter(crashMetadata, "$crashMetaData");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            CrashSentDispatcher crashSentDispatcher = INSTANCE;
            Unit unit = null;
            // Nulling the dispatcher when reporting is disabled skips the callback lookup; the
            // lookup happens on each notification, so a callback registered later is still picked
            // up.
            if (!crashSentDispatcher.getCrashConfigurations().isEnabled()) {
                crashSentDispatcher = null;
            }
            if (crashSentDispatcher != null) {
                OnCrashSentCallback userCallback = crashSentDispatcher.getUserCallback();
                if (userCallback != null) {
                    userCallback.onCrashSent(crashMetadata);
                    unit = Unit.INSTANCE;
                }
            }
            // The result wraps null when nothing ran; only a failure matters below.
            result = Result.constructor_impl(unit);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Failures, including exceptions thrown by the user callback, are logged under the crash
        // tag and swallowed.
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", error);
        }
    }
}
