/*
 * Decides when to show the onboarding welcome message and launches OnboardingActivity to show it.
 * checkAutoShowWelcomeMessage schedules a check 10 seconds later, and that check forwards to
 * showWelcomeMessage when the state and invocation events allow it. showWelcomeMessage either
 * shows at once or subscribes to core events. It then retries when a session starts (app in
 * background) or the foreground becomes available (foreground busy). One subscription field stops
 * duplicate listeners and is disposed once a waiting path finishes. Display goes through
 * PresentationManager into launchOnboardingActivity, which reports a non-fatal if the intent
 * cannot be resolved.
 */
package com.instabug.bug.onboardingbugreporting.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.instabug.bug.invocation.InvocationManager;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.bug.settings.BugReportingSettings;
import com.instabug.library.Instabug;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.core.eventbus.eventpublisher.Subscriber;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

public final class WelcomeMessagePresenter implements WelcomeMessageDisplay {

    /**
     * At most one pending core-event subscription. Null means nothing is waiting, and the branches
     * in showWelcomeMessage rely on that to avoid stacking listeners.
     */
    private IBGDisposable subscription;

    @Override
    public void checkAutoShowWelcomeMessage() {
        final boolean shouldAutoShowOnboarding = SettingsManager.getInstance().shouldAutoShowOnboarding();

        InstabugSDKLogger.v("IBG-BR",
                "Checking if should show welcome message, Should show "
                        + shouldAutoShowOnboarding
                        + ", Welcome message state "
                        + BugReportingSettings.getInstance().getWelcomeMessageState());

        if (!shouldAutoShowOnboarding) {
            return;
        }

        // myLooper() is null on threads without a looper, so the main looper is used there to keep
        // the Handler constructible.
        final Looper looper = Looper.myLooper();
        final Looper resolvedLooper = looper != null ? looper : Looper.getMainLooper();

        // After the 10000 ms delay, the lambda reads settings and invocation events at run time,
        // not at scheduling time.
        new Handler(resolvedLooper).postDelayed(() -> showWelcomeMessageIfNeeded(this), 10000L);
    }

    private static void showWelcomeMessageIfNeeded(final WelcomeMessagePresenter presenter) {
        // State 2 is the value showWelcomeMessage logs as DISABLED, so nothing further happens.
        if (BugReportingSettings.getInstance().getWelcomeMessageState() == 2)
            return;

        // An empty array must be stopped here, because hasInvocationEvents only rejects null or a
        // lone NONE and returns true for an empty array.
        if (InvocationManager.getInstance().getInvocationEvents() == null || InvocationManager.getInstance().getInvocationEvents().length == 0)
            return;

        if (presenter.hasInvocationEvents()) {
            // check if there is invocation events available to show the onboarding activity
            InstabugSDKLogger.v("IBG-BR", "get welcome message "
                    + BugReportingSettings.getInstance().getWelcomeMessageState());

            // The state is read fresh from settings rather than captured when the check was
            // scheduled.
            presenter.showWelcomeMessage(BugReportingSettings.getInstance().getWelcomeMessageState());
        }
    }

    @Override
    public void showWelcomeMessage(final int welcomeMessageState) {
        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show intro message while SDK is Disabled");
            return;
        }

        if (welcomeMessageState == 2) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while WelcomeMessageState is DISABLED");

            return;
        }

        // These checks are repeated here because callers can reach this method directly, not only
        // through the delayed check.
        if (InvocationManager.getInstance().getInvocationEvents() == null
                || InvocationManager.getInstance().getInvocationEvents().length == 0
                || !hasInvocationEvents()
        ) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show onboarding message while invocation event is NONE");

            return;
        }

        // Branches are tried in order. If the app is in the background with no pending
        // subscription, it waits for a session. If a subscription already exists, it falls through
        // to the busy check and may show at once. If the foreground is busy and nothing is
        // pending, it waits for ForegroundAvailable.
        if (!InstabugCore.isAppOnForeground() && subscription == null) {
            // app is in background, wait for a session to start
            final Subscriber<IBGSdkCoreEvent> sessionStartedSubscriber = coreEvent ->
                    onSessionEvent(this, welcomeMessageState, coreEvent);
            subscription = IBGCoreEventSubscriber.subscribe(sessionStartedSubscriber);
        } else if (!InstabugCore.isForegroundBusy()) { // foreground is free
            showWelcomeMessageNow(welcomeMessageState);
        } else if (subscription == null) {
            // app is in foreground but busy, wait until it becomes available
            final Subscriber<IBGSdkCoreEvent> foregroundAvailableSubscriber
                    = coreEvent -> onForegroundAvailable(welcomeMessageState, coreEvent);
            subscription = IBGCoreEventSubscriber.subscribe(foregroundAvailableSubscriber);
        }
    }

    public void onForegroundAvailable(int welcomeMessageState, IBGSdkCoreEvent coreEvent) {
        if (coreEvent instanceof IBGSdkCoreEvent.ForegroundAvailable) {
            // Rechecking 1000 ms later on the pool gives the foreground time to settle. The
            // subscription stays active until that recheck finds the foreground free.
            PoolProvider.postDelayedTask(() -> showWelcomeMessageWhenForegroundFree(welcomeMessageState), 1000);
        }
    }

    private static void onSessionEvent(final WelcomeMessagePresenter presenter, int welcomeMessageState, IBGSdkCoreEvent ibgSdkCoreEvent) {
        // Any session-type event disposes the subscription. Only SessionStarted with a free
        // foreground shows the message, so a session event while busy drops this request.
        if ("session".equals(ibgSdkCoreEvent.getType())) {
            if (ibgSdkCoreEvent instanceof IBGSdkCoreEvent.Session.SessionStarted && !InstabugCore.isForegroundBusy()) {
                presenter.showWelcomeMessageNow(welcomeMessageState);
            }
            presenter.disposeSubscription();
        }
    }

    public void showWelcomeMessageWhenForegroundFree(int welcomeMessageState) {
        // If the foreground is still busy, nothing happens and the subscription remains, so a
        // later ForegroundAvailable event retries.
        if (!InstabugCore.isForegroundBusy()) {
            // Shown on the main thread. Disposing right after posting means further
            // ForegroundAvailable events are ignored.
            PoolProvider.postMainThreadTask(() -> showWelcomeMessageWhenForeground(this, welcomeMessageState));
            disposeSubscription();
        }
    }

    private static void showWelcomeMessageWhenForeground(final WelcomeMessagePresenter presenter, int welcomeMessageState) {
        presenter.showWelcomeMessageNow(welcomeMessageState);
    }

    public boolean hasInvocationEvents() {
        final InstabugInvocationEvent[] invocationEvents = InvocationManager.getInstance().getInvocationEvents();

        // For example, {NONE} gives false, {NONE, SHAKE} gives true, and an empty array gives
        // true.
        return invocationEvents != null && !(invocationEvents.length == 1 && invocationEvents[0] == InstabugInvocationEvent.NONE);
    }

    public void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
        }
        // The field is cleared even when dispose was skipped, so the null guards in
        // showWelcomeMessage allow a new subscription.
        subscription = null;
    }

    public void showWelcomeMessageNow(final int welcomeMessageState) {
        // PresentationManager decides when the runnable runs, and the target activity is looked up
        // only at that moment.
        PresentationManager.getInstance().show(() -> launchOnboardingActivity(welcomeMessageState, WelcomeMessagePresenter.this));
    }

    private static void launchOnboardingActivity(final int welcomeMessageState, final WelcomeMessagePresenter presenter) {
        Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        // With no target activity, or one that is finishing, nothing is shown and no error is
        // reported.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            Intent intent = OnboardingActivity.createIntent(currentActivity, welcomeMessageState);

            // API 33 and up use the ResolveInfoFlags overload; older versions use the int-flags
            // overload, which is deprecated from API 33.
            boolean isResolvable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ? currentActivity.getPackageManager().resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0)) != null
                    : currentActivity.getPackageManager().resolveActivity(intent, 0) != null;

            // An unresolvable intent is reported instead of started, since startActivity would
            // throw ActivityNotFoundException for it.
            if (isResolvable) {
                currentActivity.startActivity(intent);
            } else presenter.reportWelcomeMessageError(welcomeMessageState);
        }
    }

    private void reportWelcomeMessageError(int welcomeMessageState) {
        final String message = "Failed to show welcome message with state: "
                + welcomeMessageState
                + "\ndue to error at: ";

        // The exception is created only to carry a message and stack trace to diagnostics; it is
        // never thrown.
        final ActivityNotFoundException illegalAccessException
                = new ActivityNotFoundException("OnboardingActivity");

        final String exceptionMessage = illegalAccessException.getMessage();
        // For state 1 the details read "Failed to show welcome message with state: 1", newline,
        // "due to error at: ", newline, "OnboardingActivity".
        String exceptionDetails = message
                + '\n'
                + (exceptionMessage == null ? "" : exceptionMessage);

        IBGDiagnostics.reportNonFatal(illegalAccessException, exceptionDetails);
    }
}
