/*
 * Turns activity lifecycle and memory-trim callbacks into session start and finish changes sent
 * through SessionStateDispatcher. It also forwards activity create, resume and destroy events to
 * the rating dialog detection handler, passing the activity itself on create and its simple class
 * name on resume and destroy. One static flag, needsSessionStart, controls starting: the first
 * resume after the class loads or after a finish dispatches a start and clears the flag, and each
 * finish sets it again. A session finishes when the activity counter reads zero on stop or destroy
 * and no foreground service is running, or when a trim callback reports the UI as hidden.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.ActivityLifecycleObserver;
import com.instabug.library.internal.lifecycle.ComponentCallbacksListener;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.SessionStateChange;
import com.instabug.library.sessionV3.di.SessionDependencies;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogDetectionHandler;
import com.instabug.library.tracking.ActivityCounter;

import kotlin.jvm.internal.Reflection;

/**
 * Starts and finishes sessions in response to activity lifecycle and memory callbacks.
 */
public final class SessionLifecycleObserver implements ActivityLifecycleObserver, ComponentCallbacksListener {

    public static final SessionLifecycleObserver instance = new SessionLifecycleObserver();

    private SessionLifecycleObserver() {
    }

    /**
     * Static and initially true, so the first resume after the class loads dispatches a start.
     */
    private static boolean needsSessionStart = true;

    @NonNull
    private ActivityCounter getActivityCounter() {
        return ActivityCounter.Companion.getInstance();
    }

    @NonNull
    private RatingDialogDetectionHandler getRatingDialogHandler() {
        return SessionDependencies.INSTANCE.getRatingDialogDetectionHandler();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Later resumes while the flag is false dispatch nothing; moving from one activity to
        // another resumes the second, but no new session starts.
        if (needsSessionStart) {
            startSession();
        }
        getRatingDialogHandler().onActivityResumed(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        getRatingDialogHandler().onActivityCreated(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        getRatingDialogHandler().onActivityDestroyed(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());
        // The rating handler is notified first, so it sees the destroy even when this call then
        // finishes the session; any count above zero leaves the session open.
        if (getActivityCounter().getCount() == 0) {
            finishSessionIfNoForegroundService();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ActivityLifecycleObserver.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        ActivityLifecycleObserver.DefaultImpls.onActivitySaveInstanceState(this, activity, outState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ActivityLifecycleObserver.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Only a count of zero can finish here; a count of one or more leaves the session open.
        if (getActivityCounter().getCount() == 0) {
            finishSessionIfNoForegroundService();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        ComponentCallbacksListener.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ComponentCallbacksListener.DefaultImpls.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Every other trim level is ignored; unlike the stop and destroy paths, this one finishes
        // even while a foreground service is running.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            finishSession();
        }
    }

    /**
     * Ensures that the session is started only once until it is finished again.
     * <p>
     * Session will remain started unless:
     * - No activity is counted after one stops or is destroyed while no foreground service is running.
     * - The app UI is hidden (TRIM_MEMORY_UI_HIDDEN).
     */
    private void startSession() {
        SessionStateDispatcher.INSTANCE.dispatch(new SessionStateChange.StartedChange());
        // Cleared only after the start is dispatched; from here until the next finish, resumes
        // skip startSession.
        needsSessionStart = false;
    }

    private void finishSession() {
        SessionStateDispatcher.INSTANCE.dispatch(new SessionStateChange.FinishedChange());
        // Nothing here checks whether a session is open, so two finish triggers in a row dispatch
        // two finish changes; setting the flag lets the next resume start a fresh session.
        needsSessionStart = true;
    }

    private void finishSessionIfNoForegroundService() {
        Context context = Instabug.getApplicationContext();
        // A null application context skips finishing entirely, leaving the session open until a
        // UI-hidden trim or a later stop or destroy that finds a context.
        if (context != null && !ServiceUtils.hasForegroundServiceRunning(context)) {
            finishSession();
        }
    }

}
